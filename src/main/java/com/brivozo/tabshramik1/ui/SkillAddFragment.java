/*
 * Shows a bottom sheet of the sub-skills in one category. They are loaded page by page from the
 * network and turned into Skill entities, whose selection and experience live in the view model's
 * LiveData. The adapter is given this fragment as its listener. A deselection in didSelectSkill
 * goes straight to the caller's callback. A selection opens SkillEditFragment, whose save comes
 * back through didEditSkill and is then forwarded with this fragment's category id. After each
 * forward the matching Skill in the LiveData list is updated and the list is set again so the
 * adapter redraws. The soft keyboard is hidden on save, at the start of a list drag, on stop and
 * on destroy.
 */
package com.brivozo.tabshramik1.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivozo.tabshramik1.databinding.FragmentSkillAddBinding;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.ui.adapters.SkillAddAdapter;
import com.brivozo.tabshramik1.ui.interfaces.SkillEditInterface;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;
import com.brivozo.tabshramik1.ui.viewmodels.SkillAddFragmentViewModel;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillAddFragment extends BottomSheetDialogFragment
    implements ProfileActivity.SkillSelectInterface, SkillEditInterface {

  private FragmentSkillAddBinding binding;
  private SkillAddFragmentViewModel viewModel;
  private ProfileActivity.SkillSelectInterface skillSelectInterface;
  private SkillAddAdapter skillAddAdapter;
  private PageableService<SubskillDTO> subSkillService;
  /**
   * Category whose sub-skills are listed; 0 when the no-argument constructor was used.
   */
  private int catId;
  private String catName;

  public SkillAddFragment(int catId, String catName,
      ProfileActivity.SkillSelectInterface skillSelectInterface) {
    this.catId = catId;
    this.catName = catName;
    this.skillSelectInterface = skillSelectInterface;
  }

  /** For the framework, which makes it again after a rotation; without its caller's callback it closes. */
  public SkillAddFragment() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) // made again by the framework, without its caller's callback
      dismiss();
    viewModel = new ViewModelProvider(this).get(SkillAddFragmentViewModel.class);
    // The category id is stored in the view model, and setup reads it back from there for the
    // adapter.
    viewModel.setCatId(this.catId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentSkillAddBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    dataObservers();
    setup();
    // Started after the observer and the adapter exist, so the first page has somewhere to go.
    getService().fetchFirstPageAsync();
  }

  private void setup() {
    binding.skillSelectCategoryName.setText(catName);
    skillAddAdapter = new SkillAddAdapter(getContext(), new ArrayList<>(), viewModel.getCatId(),
        this, getService());
    binding.skillSelectRecyclerView.setAdapter(skillAddAdapter);
    binding.skillSelectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.skillSelectSave.setOnClickListener(view -> {
      hideKeyboard();
      dismiss();
    });
    hideKeyboardOnScroll();
  }

  private void dataObservers() {
    this.viewModel.getSkillListLiveData().observe(getViewLifecycleOwner(), skills -> {
      refreshScreen(skills.size());
      this.skillAddAdapter.setSkills(skills);
    });
  }

  public void hideKeyboard() {
    // The focused view of the whole activity window, not just this sheet; with nothing focused, no
    // keyboard call is made.
    View view = getActivity().getCurrentFocus();
    if (view != null) {
      InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
          Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    hideKeyboard();
  }

  private void hideKeyboardOnScroll() {
    binding.skillSelectRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only the start of a finger drag hides the keyboard; the settling and idle states do not.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          hideKeyboard();
        }
      }
    });
  }

  private void refreshScreen(int size) {
    if (size > 0) {
      binding.skillSelectNoDataLabel.setVisibility(View.GONE);
      binding.skillSelectRecyclerView.setVisibility(View.VISIBLE);
    } else {
      binding.skillSelectNoDataLabel.setVisibility(View.VISIBLE);
      binding.skillSelectRecyclerView.setVisibility(View.GONE);
    }
  }

  // Deselection is passed on directly; selection opens the experience editor first
  @Override
  public void didSelectSkill(int categoryId, Skill skill, int experience, boolean edit) {
    if (!edit) {
      skillSelectInterface.didSelectSkill(categoryId, skill, experience, edit);
      // Finds the skill by id, stores the experience and clears its selection. setValue on the
      // main thread then makes the observer redraw the list.
      List<Skill> skills = viewModel.getSkillListLiveData().getValue();
      for (Skill tempSkill : skills) {
        if (skill.getId() == tempSkill.getId()) {
          tempSkill.setExperience(experience);
          tempSkill.setSelected(false);
          break;
        }
      }
      this.viewModel.getSkillListLiveData().setValue(skills);
    } else {
      // This fragment is the editor's listener, so a save in the editor lands in didEditSkill.
      new SkillEditFragment(skill, this).show(getChildFragmentManager(), "");
    }
  }

  @Override
  public void didEditSkill(Skill skill, int experience, boolean edit) {
    // Uses this fragment's catId, since the editor does not report a category.
    skillSelectInterface.didSelectSkill(catId, skill, experience, edit);
    List<Skill> skills = viewModel.getSkillListLiveData().getValue();
    for (Skill temp : skills) {
      if (skill.getId() == temp.getId()) {
        temp.setExperience(experience);
        // Selection follows the edit flag, which the editor sends as true on save.
        temp.setSelected(edit);
        break;
      }
    }
    viewModel.getSkillListLiveData().setValue(skills);
  }

  @Override
  public void onStop() {
    super.onStop();
    hideKeyboard();
  }

  public PageableService <SubskillDTO> getService() {
    if(subSkillService == null)
      setService();
    return subSkillService;
  }

  // Each fetched page is converted to skills and appended, marking the ones already chosen
  private void setService() {
    this.subSkillService = new PageableService<>(
        (args, page) -> NetworkService.fetchSubSkillsByPageForCatId(this.catId, page,
            ShramikUtils.getToken(getContext())), page -> {
      List<Skill> skills = viewModel.getSkillListLiveData().getValue();
      if (skills == null) {
        skills = new ArrayList<>();
      }
      for (SubskillDTO subskillDTO : page.content) {
        // The DTO id is text and is parsed to an int; each skill also gets this fragment's catId
        // and the DTO's name.
        Skill skill = new Skill(Integer.parseInt(subskillDTO.id),catId,subskillDTO.name,0);
        skills.add(skill);
      }
      // markExistingSkills runs over the whole list, earlier pages included, before the list is
      // posted.
      viewModel.getSkillListLiveData().postValue(viewModel.markExistingSkills(skills));
    });
  }
}
