/*
 * Shows the skill categories in a list inside the skills sheet and passes the sheet's callbacks to
 * the adapter and the Done button. A PageableService fetches pages of categories from the network;
 * each page is appended to the view model's list, and the observer hands that list to the adapter
 * and switches between the list and the no-data label. Because the list lives in the view model, a
 * recreated view reuses it instead of fetching again.
 */
package com.brivozo.tabshramik1.job_create.subscreens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivozo.tabshramik1.databinding.FragmentCategoryListBinding;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;
import com.brivozo.tabshramik1.job_create.adapters.CategoryListAdapter;
import com.brivozo.tabshramik1.job_create.viewmodels.CategoryListFragmentViewModel;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends Fragment {

    private FragmentCategoryListBinding      binding;
    private CategoryListFragmentViewModel    viewModel;
    private CategoryListAdapter              categoryListAdapter;
    private PageableService<SkillCategoryDTO> skillCategoryService;
    /**
     * Handed to the adapter and used by the Done button, which closes the sheet through
     * didTapDone.
     */
    private CreateJobSkillsFragment.CreateJobSkillsInterface createJobSkillsInterface;

    public CategoryListFragment(CreateJobSkillsFragment.CreateJobSkillsInterface createJobSkillsInterface) {
        this.createJobSkillsInterface = createJobSkillsInterface;
    }

    /** For the framework, which makes it again with its sheet; the restored sheet closes. */
    public CategoryListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so its category list outlives a destroyed
        // view while the fragment itself is kept.
        viewModel = new ViewModelProvider(this).get(CategoryListFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setup();
        observer();
        // The fetch starts after observer() is attached, so the first page reaches the screen. A
        // view made again (back from a category's skills) shows the list the view model kept.
        if (viewModel.getCategoryList().getValue() == null)
            getService().fetchFirstPageAsync();
    }

    private void setup(){
        categoryListAdapter = new CategoryListAdapter(createJobSkillsInterface,getService(), new ArrayList<>());
        binding.categoryListRecyclerView.setAdapter(categoryListAdapter);
        binding.categoryListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts with the no-data label shown until the observer delivers a non-empty list; a
        // first page of 8 categories calls refreshScreen(8) and swaps to the list.
        refreshScreen(0);

        binding.categoryListDone.setOnClickListener(v -> {
            createJobSkillsInterface.didTapDone();
        });
    }

    private void observer(){
        viewModel.getCategoryList().observe(getViewLifecycleOwner(), list -> {
            // Visibility follows the list size, so an empty first page keeps the label shown.
            refreshScreen(list.size());
            categoryListAdapter.setSkillCategoryDTOList(list);
        });
    }

    private void refreshScreen(int catCount) {
        if (catCount > 0) {
            binding.categoryListNoDataLabel.setVisibility(View.GONE);
            binding.categoryListRecyclerView.setVisibility(View.VISIBLE);
        } else {
            binding.categoryListNoDataLabel.setVisibility(View.VISIBLE);
            binding.categoryListRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Built on first use so setup() and onViewCreated share one service.
     */
    private PageableService getService(){
        if (skillCategoryService == null )
            initSkillCategoryService();
        return skillCategoryService;
    }

    private void initSkillCategoryService() {
        // The request ignores pageSize and sends only the token and the page index.
        skillCategoryService = new PageableService<>((pageSize, pageIndex) ->
                NetworkService.fetchCategoriesByPage(
                        ShramikUtils.getToken(getContext()),
                        pageIndex
                ),
                page -> {
                    // Each page is added to the same list object and posted again, so the list
                    // grows page by page: pages of 10 and then 5 give a list of 15. postValue
                    // delivers it on the main thread, where the observer runs.
                    List<SkillCategoryDTO> currentList = viewModel.getCategoryList().getValue();
                    if( currentList == null)
                        currentList = new ArrayList<>();
                    currentList.addAll(page.content);
                    viewModel.getCategoryList().postValue(currentList);
                });
    }
}
