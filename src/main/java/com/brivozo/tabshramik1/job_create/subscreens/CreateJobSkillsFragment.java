/*
 * Shows a bottom sheet that hosts the category list and the skill picker one at a time in its own
 * container, swapping them through its child fragment manager. It builds one callback object and
 * hands it to both screens: tapping a category pushes the skill picker onto the back stack,
 * didTapSave pops back to the list, and didTapDone closes the sheet.
 */
package com.brivozo.tabshramik1.job_create.subscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.FragmentCreateJobSkillsBinding;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;

public class CreateJobSkillsFragment extends BottomSheetDialogFragment {

    /**
     * Tags name the fragment in the container and the back stack entry for the skill picker.
     */
    public static final String TAG_LIST_CATEGORY = "Category_List_Fragment";
    public static final String TAG_SELECT_SKILLS = "Skills_Select_Fragment";

    private FragmentCreateJobSkillsBinding          binding;
    private CreateJobSkillsInterface                createJobSkillsInterface;
    private FragmentManager fragmentManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) // made again by the framework, without the screens' callbacks
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateJobSkillsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setup();
        // With cancelling off, a back press or a tap outside does not close the sheet; it closes
        // through didTapDone.
        setCancelable(false);
    }

    private void setup() {

        this.createJobSkillsInterface = new CreateJobSkillsInterface() {
            @Override
            public void didTapCategory(SkillCategoryDTO category) {
                // Each tap builds a new picker with the category's id and name, added to the back
                // stack so pop() can return to the list.
                CreateJobSkillsFragment.this.push(new SkillsSelectFragment(createJobSkillsInterface, category.id,category.name), TAG_SELECT_SKILLS, true);
            }

            @Override
            public void didTapDone() {
                //  action : field pr done click hone p go ahead bhejdo
                CreateJobSkillsFragment.this.dismiss();
            }

            @Override
            public void didTapSave() {
                //  action : field pr save click hone p pichle screen par jaikekro be aage nahi bhejana hai
                CreateJobSkillsFragment.this.pop();
            }
        };
        // The list goes in without a back stack entry, so it is the screen left after the picker
        // is popped, and popping while it shows has nothing to undo.
        push(new CategoryListFragment(createJobSkillsInterface), TAG_LIST_CATEGORY, false);
    }


    private void push(Fragment fragment, String tag, boolean addToBackStack) {
        // The child manager is fetched on the first push; pop() checks this field, so before any
        // push it does nothing.
        if (fragmentManager == null)
            fragmentManager = getChildFragmentManager();

        FragmentTransaction transaction = this.fragmentManager.beginTransaction();

        // The four animations are for enter and exit on a push, then enter and exit when the back
        // stack is popped.
        transaction.setCustomAnimations(
                R.anim.fragment_enter_from_right,
                R.anim.fragment_exit_to_left,
                R.anim.fragment_enter_from_left,
                R.anim.fragment_exit_to_right
        );

        transaction.replace(R.id.frag_create_job_skills_container, fragment, tag);
        if (addToBackStack)
            transaction.addToBackStack(tag);
        transaction.commit();
    }

    private void pop() {
        if (this.fragmentManager != null)
            this.fragmentManager.popBackStackImmediate();
    }


    //  action : interface for 2 fragments
    public interface CreateJobSkillsInterface {
        void didTapCategory(SkillCategoryDTO category);
        void didTapDone();
        void didTapSave();
    }



}
