/*
 * Runs a three-step job form, description, location and skills, by swapping fragments into one
 * container, with Next and Back buttons moving between steps. currentFragmentTag holds the step on
 * screen; push, pop and the back handler update it and then call handleInnerNavigation to set the
 * step title and which buttons show. Next advances only when the current step's hasValidInputs
 * passes. An EmpJob passed in the intent puts the activity's view model into edit mode.
 */
package com.brivozo.tabshramik1.job_create;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.ActivityCreateJobBinding;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.job_create.viewmodels.CreateJobActivityViewModel;
import com.brivozo.tabshramik1.utils.ShramikUtils;

public class CreateJobActivity extends BaseActivity {
    /**
     * Intent extra key for a Serializable EmpJob; when it is absent the screen creates a new job
     * instead of editing one.
     */
    public static final String JOB = "job_to_edit";

    /**
     * Each tag names a step's fragment, its back-stack entry and its case in the step switches.
     */
    public static final String TAG_DESCRIPTION = "Job_Description_Fragment";
    public static final String TAG_LOCATION = "Job_Location_Fragment";
    public static final String TAG_SKILLS = "Job_Skills_Fragment";

    private String currentFragmentTag = TAG_DESCRIPTION;
    private FragmentManager fragmentManager;
    private ActivityCreateJobBinding binding;
    private CreateJobActivityViewModel viewModel;

    /**
     * Kept so didTapNext can call hasValidInputs; jobLocationFragment stays null until the first
     * step is passed or the fragment is found again after recreation.
     */
    private JobDescriptionFragment jobDescriptionFragment;
    private JobLocationFragment jobLocationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Employer mode uses the employer theme
        if(ShramikUtils.getAppMode(getApplicationContext()) == ShramikUtils.EMPLOYER_MODE) {
            setTheme(R.style.EmployerAppTheme);
        }
        // The theme is applied before the binding inflates the layout, so the views pick up its
        // colors.
        binding = ActivityCreateJobBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(CreateJobActivityViewModel.class);

        // Check if the activity is created for editing
        EmpJob jobToEdit = (EmpJob) getIntent().getSerializableExtra(JOB);
        if(jobToEdit != null) {
            viewModel.initJobToEdit(jobToEdit);
        } else {
            viewModel.setEditJob(false);
        }

        setup();
    }

    private void setup() {
        // Custom Toolbar
        ActionBar actionBar = getSupportActionBar();
        actionBar.setElevation(3);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Create New Job");
        if(viewModel.isEditJob()) {
            actionBar.setTitle(R.string.job_edit_title);
        }
        actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24);

        // First fragment is job description. A recreated activity gets its steps back from the
        // fragment manager and stays on the step it showed.
        fragmentManager = getSupportFragmentManager();
        jobDescriptionFragment = (JobDescriptionFragment) fragmentManager.findFragmentByTag(TAG_DESCRIPTION);
        jobLocationFragment = (JobLocationFragment) fragmentManager.findFragmentByTag(TAG_LOCATION);
        if (jobDescriptionFragment == null) {
            jobDescriptionFragment = new JobDescriptionFragment();
            // The first step is not added to the back stack, so back on it reaches
            // super.onBackPressed and closes the screen.
            push(jobDescriptionFragment, TAG_DESCRIPTION, false);
        } else {
            // The fragment in the container gives the step that was on screen before recreation.
            currentFragmentTag = fragmentManager.findFragmentById(R.id.act_create_job_container).getTag();
            handleInnerNavigation();
        }

        binding.actCreateJobNext.setOnClickListener(v -> didTapNext());
        binding.actCreateJobBack.setOnClickListener(v -> didTapBack());
    }

    private void push(Fragment fragment, String tag, boolean addToBackStack) {
        hideKeyboard();
        if(fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Forward moves slide in from the right; the last two animations play when the entry is
        // popped.
        transaction.setCustomAnimations(R.anim.fragment_enter_from_right, R.anim.fragment_exit_to_left, R.anim.fragment_enter_from_left, R.anim.fragment_exit_to_right);
        transaction.replace(R.id.act_create_job_container, fragment, tag);

        if(addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
        // commit runs later, so the tag is recorded here instead of being read back from the
        // manager.
        currentFragmentTag = tag;
        handleInnerNavigation();
    }

    private void pop(String tag) {
        if(fragmentManager != null) {
            // An inclusive pop removes the named entry and any above it; popping TAG_LOCATION from
            // the skills step would leave only the description.
            fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            int count = fragmentManager.getFragments().size();
            // After the immediate pop, the last fragment the manager lists is taken as the step
            // now showing.
            currentFragmentTag = fragmentManager.getFragments().get(count - 1).getTag();
            handleInnerNavigation();
        }
    }

    private void didTapNext() {
        switch (currentFragmentTag) {
            case TAG_DESCRIPTION: {
                // A fresh location fragment is made each time the description passes its check.
                if(jobDescriptionFragment.hasValidInputs()) {
                    jobLocationFragment = new JobLocationFragment();
                    push(jobLocationFragment, TAG_LOCATION, true);
                }
                break;
            }
            case TAG_LOCATION: {
                if(jobLocationFragment.hasValidInputs()) {
                    push(new JobSkillsFragment(), TAG_SKILLS, true);
                }
                break;
            }
        }

    }

    private void didTapBack() {
        // The description step has no case here; its Back button is hidden anyway.
        switch (currentFragmentTag) {
            case TAG_LOCATION: {
                pop(TAG_LOCATION);
                break;
            }
            case TAG_SKILLS: {
                pop(TAG_SKILLS);
                break;
            }
        }
    }

    // Handle inner nav menu
    private void handleInnerNavigation() {
        // Next is hidden on the last step and Back on the first.
        switch (currentFragmentTag) {
            case TAG_DESCRIPTION: {
                binding.actCreateJobTitle.setText(R.string.job_desc_label);
                binding.actCreateJobNext.setVisibility(View.VISIBLE);
                binding.actCreateJobBack.setVisibility(View.INVISIBLE);
                break;
            }
            case TAG_LOCATION: {
                binding.actCreateJobTitle.setText(R.string.job_where_when);
                binding.actCreateJobNext.setVisibility(View.VISIBLE);
                binding.actCreateJobBack.setVisibility(View.VISIBLE);
                break;
            }
            case TAG_SKILLS: {
                binding.actCreateJobTitle.setText(R.string.job_required_skills);
                binding.actCreateJobNext.setVisibility(View.INVISIBLE);
                binding.actCreateJobBack.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar close icon ends the whole flow at once instead of stepping back.
        if(item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Respond to the fragment backstacks here.
        if(fragmentManager != null) {
            // Back steps through the stack one entry at a time: from skills (two entries) it goes
            // to location, then description, then the screen closes.
            if(fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
                int count = fragmentManager.getFragments().size();
                currentFragmentTag = fragmentManager.getFragments().get(count - 1).getTag();
                handleInnerNavigation();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Kept while the screen is only made again (a rotation), so the form keeps its data.
        if (isFinishing())
            viewModel.cleanupRepo();
    }
}
