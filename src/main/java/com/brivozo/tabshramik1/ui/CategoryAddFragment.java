/*
 * Shows a bottom sheet of skill categories loaded page by page from the network. A
 * PageableService, built on first use, fetches each page with the stored token. Its page handler
 * appends the results to the list held in the view model's LiveData. The fragment observes that
 * LiveData, switches between the list and an empty label, and feeds the adapter. The caller's
 * callback and the service are handed to the adapter and are not called here. The save button only
 * closes the sheet.
 */
package com.brivozo.tabshramik1.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivozo.tabshramik1.databinding.FragmentCategoryAddBinding;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.ui.adapters.CategoryAddAdapter;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;
import com.brivozo.tabshramik1.ui.viewmodels.CategoryAddFragmentViewModel;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAddFragment extends BottomSheetDialogFragment {

  private FragmentCategoryAddBinding binding;
  private CategoryAddFragmentViewModel viewModel;
  /**
   * Null when the framework made this fragment through the no-argument constructor.
   */
  private ProfileActivity.CategorySelectInterface categorySelectInterface;
  private CategoryAddAdapter categoryAddAdapter;
  /**
   * Created on first use by getService, so setup and onViewCreated share one instance.
   */
  private PageableService<SkillCategoryDTO> skillCategoryService;

  public CategoryAddFragment(
          ProfileActivity.CategorySelectInterface categorySelectInterface) {
    this.categorySelectInterface = categorySelectInterface;
  }

  /** For the framework, which makes it again after a rotation; without its caller's callback it closes. */
  public CategoryAddFragment() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) // made again by the framework, without its caller's callback
      dismiss();
    viewModel = new ViewModelProvider(this).get(CategoryAddFragmentViewModel.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentCategoryAddBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    dataObservers();
    setup();
    // The first fetch starts last, once the observer and the adapter exist, so the first page has
    // somewhere to go.
    getService().fetchFirstPageAsync();
  }

  private void setup() {
    categoryAddAdapter = new CategoryAddAdapter(new ArrayList<>(), categorySelectInterface,
        getService());
    binding.categorySelectRecyclerView.setAdapter(categoryAddAdapter);
    binding.categorySelectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // Saving only closes the sheet; this fragment does nothing further with the selection.
    binding.categorySelectSave.setOnClickListener(view -> dismiss());
  }

  private void dataObservers() {
    this.viewModel.getCategoryListLiveData().observe(getViewLifecycleOwner(), categories -> {
      // The label-or-list switch runs before the adapter gets the new list; an empty list shows
      // the label and hides the list.
      refreshScreen(categories.size());
      categoryAddAdapter.setCategoryModels(categories);
    });
  }

  private void refreshScreen(int size) {
    if (size > 0) {
      binding.categorySelectNoDataLabel.setVisibility(View.GONE);
      binding.categorySelectRecyclerView.setVisibility(View.VISIBLE);
    } else {
      binding.categorySelectNoDataLabel.setVisibility(View.VISIBLE);
      binding.categorySelectRecyclerView.setVisibility(View.GONE);
    }
  }

  public PageableService <SkillCategoryDTO> getService(){
    if(skillCategoryService == null)
      setService();
    return skillCategoryService;
  }

  // Each fetched page is appended to the categories already loaded
  private void setService() {
    skillCategoryService = new PageableService<>(
        (args, page) -> NetworkService.fetchCategoriesByPage(ShramikUtils.getToken(getContext()), page),
        page -> {
          // The value is null before the first page arrives, so a new list starts the collection;
          // later pages add to that same list object.
          List<SkillCategoryDTO> categories = viewModel.getCategoryListLiveData().getValue();
          if (categories == null) {
            categories = new ArrayList<>();
          }
          categories.addAll(page.content);
          // postValue lets this handler run off the main thread; observers receive the list on the
          // main thread.
          viewModel.getCategoryListLiveData().postValue(categories);
        });
  }
}
