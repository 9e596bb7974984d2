/*
 * Shows a bottom sheet with a fixed list of education levels and reports the chosen one to the
 * caller. The adapter gets the level list, the caller's current value and this fragment as its
 * listener. didSelectEducation forwards the choice to the caller's callback and then closes the
 * sheet.
 */
package com.brivozo.tabshramik1.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivozo.tabshramik1.databinding.FragmentEducationSelectBinding;
import com.brivozo.tabshramik1.ui.adapters.EducationSelectAdapter;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class EducationSelectFragment extends BottomSheetDialogFragment implements ProfileActivity.EducationSelectInterface
{

  private FragmentEducationSelectBinding binding;
  private EducationSelectAdapter educationSelectAdapter;
  private ArrayList<String> education = new ArrayList<>();
  /**
   * Fixed options, copied in this order into education in onCreate.
   */
  private String[] edu = {"Select Education","Uneducated","Below 10th","10th Pass","12th Pass","Diploma","Graduate","Post Graduate"};
  private String currentEducation;
  /**
   * Null when the framework made this fragment through the no-argument constructor.
   */
  private ProfileActivity.EducationSelectInterface educationSelectInterface;

  public EducationSelectFragment(String currentEducation, ProfileActivity.EducationSelectInterface educationSelectInterface) {
    this.currentEducation = currentEducation;
    this.educationSelectInterface = educationSelectInterface;
  }

  /** For the framework, which makes it again after a rotation; without its caller's callback it closes. */
  public EducationSelectFragment() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) // made again by the framework, without its caller's callback
      dismiss();
    // onCreate runs once per instance, so the list holds the eight options once.
    education.addAll(Arrays.asList(edu));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentEducationSelectBinding.inflate(inflater,container,false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setup();

  }

  private void setup() {
    // The adapter receives this fragment, not the caller's callback, so every pick passes through
    // didSelectEducation below.
    educationSelectAdapter = new EducationSelectAdapter(education,currentEducation,this);
    binding.fragEduSelectRecyclerView.setAdapter(educationSelectAdapter);
    binding.fragEduSelectRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  @Override
  public void didSelectEducation(String education) {
    // The caller gets the value before the sheet starts to close.
    educationSelectInterface.didSelectEducation(education);
    dismiss();
  }
}
