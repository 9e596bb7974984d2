/*
 * Lists the sub-skills of one category for picking, paging them in from the network, and keeps the
 * picks in the job request held by the view model. Each page is appended to the view model's skill
 * list with already picked skills marked, and the observer passes the list to the adapter and
 * toggles the no-data label. Row taps go through a callback that adds or removes the skill from
 * the request, with at most two picks, and says whether the row stays checked. The Save and Back
 * buttons call the sheet's didTapDone and didTapSave.
 */
package com.brivozo.tabshramik1.job_create.subscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.FragmentSkillsSelectBinding;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.job_create.adapters.SkillsSelectAdapter;
import com.brivozo.tabshramik1.job_create.viewmodels.SkillsSelectFragmentViewModel;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillsSelectFragment extends Fragment {

    private FragmentSkillsSelectBinding            binding;
    private SkillsSelectFragmentViewModel          viewModel;
    private SkillsSelectAdapter                    skillsSelectAdapter;
    private PageableService<SubskillDTO>           subSkillService;
    private SkillSelectInterface                   skillSelectInterface;
    private CreateJobSkillsFragment.CreateJobSkillsInterface createJobSkillsInterface;
    private int    catId;
    private String catName;

    public SkillsSelectFragment(CreateJobSkillsFragment.CreateJobSkillsInterface createJobSkillsInterface, String catId,String catName) {
        this.createJobSkillsInterface = createJobSkillsInterface;
        // The id arrives as a string and is parsed here; a value that is not a whole number throws
        // NumberFormatException while the picker is being built.
        this.catId = Integer.parseInt(catId);
        this.catName = catName;
    }

    /** For the framework, which makes it again with its sheet; the restored sheet closes. */
    public SkillsSelectFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SkillsSelectFragmentViewModel.class);
        // The fetch reads the category id from the view model, so it is copied there before the
        // view and the service exist.
        viewModel.setCatId(catId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSkillsSelectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setup();
        observer();
        // The fetch starts after observer() is attached so the first page reaches the adapter.
        getService().fetchFirstPageAsync();
    }

    private void setup() {
        binding.fragSkillsSelectTitle.setText(this.catName);
        // Returns whether the tapped row should stay checked. With two skills already picked,
        // picking a third shows the error toast, leaves the list at two and returns false;
        // unchecking removes the skill through List.remove, which matches by equals, and also
        // returns false.
        skillSelectInterface = (subSkill, isSelected) -> {
            boolean staysSelected = true;

            JobRequestDTO dataRequestDTO = viewModel.getJobRequest().getValue();
            if (isSelected) {
                if (dataRequestDTO.selectedJobSubSkills.size() < 2) {
                    dataRequestDTO.selectedJobSubSkills.add(subSkill);
                } else {
                    Toast.makeText(getContext(), R.string.error_max_skill2, Toast.LENGTH_LONG).show();
                    staysSelected = false;
                }
            } else {
                dataRequestDTO.selectedJobSubSkills.remove(subSkill);
                staysSelected = false;
            }
            // The same request object is set again so observers of the job request hear of the
            // change; setValue must run on the main thread.
            viewModel.getJobRequest().setValue(dataRequestDTO);
            return staysSelected;
        };

        skillsSelectAdapter = new SkillsSelectAdapter(skillSelectInterface, getService(), new ArrayList<>());
        binding.fragSkillsSelectRecyclerView.setAdapter(skillsSelectAdapter);
        binding.fragSkillsSelectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        refreshScreen(0);

        //  action : save button se skills sheet band hoti hai
        binding.fragSkillsSelectSave.setOnClickListener(v -> {
            createJobSkillsInterface.didTapDone();
        });

        //  action : Back p tap krte hai to pichle screen par wapas jata hun
        binding.fragSkillsSelectBack.setOnClickListener(v -> {
            createJobSkillsInterface.didTapSave();
        });
    }

    private void observer() {
        viewModel.getSkills().observe(getViewLifecycleOwner(), list -> {
            skillsSelectAdapter.setSkills(list);
            refreshScreen(list.size());
        });
    }

    private PageableService getService() {
        if (subSkillService == null)
            initSubSkillsService();
        return subSkillService;
    }

    private void initSubSkillsService() {
        // The request ignores pageSize and sends the category id, the page index and the token.
        subSkillService = new PageableService<>((pageSize, pageIndex) ->
                NetworkService.fetchSubSkillsByPageForCatId(
                        viewModel.getCatId(),
                        pageIndex,
                        ShramikUtils.getToken(getContext())),
                page -> {
                    List<SubskillDTO> currentList = viewModel.getSkills().getValue();
                    if (currentList == null)
                        currentList = new ArrayList<>();
                    currentList.addAll(page.content);

                    //  action : mark the already selected skills
                    JobRequestDTO requestDTO = viewModel.getJobRequest().getValue();
                    // Picked skills are matched by id against the whole accumulated list and
                    // flagged so their rows show as checked; the inner loop stops at the first
                    // match. With picks of ids 4 and 9 and a list holding ids 3, 4 and 5, only the
                    // row with id 4 is marked.
                    for (SubskillDTO selected : requestDTO.selectedJobSubSkills) {
                        for (SubskillDTO active : currentList) {
                            if (active.id.equals(selected.id)) {
                                active.isSelected = true;
                                break;
                            }
                        }
                    }
                    viewModel.getSkills().postValue(currentList);
                });
    }

    private void refreshScreen(int skillCount) {
        // Zero skills, as before the first page arrives or for a category with none, shows the
        // no-data label instead of the list.
        if (skillCount > 0) {
            binding.fragSkillsSelectNoDataLabel.setVisibility(View.GONE);
            binding.fragSkillsSelectRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.fragSkillsSelectNoDataLabel.setVisibility(View.VISIBLE);
            binding.fragSkillsSelectRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented in setup(); the returned boolean says whether the row stays selected after the
     * tap.
     */
    public interface SkillSelectInterface {
        boolean didSelectSkill(SubskillDTO subSkill, boolean isSelected);
    }
}
