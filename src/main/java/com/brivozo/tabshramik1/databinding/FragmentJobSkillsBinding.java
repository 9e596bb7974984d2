/*
 * Resolves the fragment_job_skills layout into typed fields: two Spinners, an
 * ExtendedFloatingActionButton, a LinearLayout, a Button, a RecyclerView and three TextViews.
 * inflate turns the layout into a tree and hands it to bind, and bind can also be used on an
 * existing tree. Only after all nine lookups succeed does bind call the private constructor, so
 * every field of an instance is non-null. A missing view ends binding with a NullPointerException
 * carrying that view's resource name.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.brivozo.tabshramik1.R;

public final class FragmentJobSkillsBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot hands it out typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner fragEducationalSpinner;

  @NonNull
  public final Spinner fragGenderSpinner;

  /**
   * Material extended floating action button; the view in the layout must match this field type or
   * bind fails with ClassCastException when assigning it.
   */
  @NonNull
  public final ExtendedFloatingActionButton fragJobSkillAdd;

  @NonNull
  public final LinearLayout fragJobSkillContainer;

  @NonNull
  public final Button fragJobSkillCreateButton;

  @NonNull
  public final TextView fragJobSkillNoData;

  /**
   * Only the RecyclerView itself is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView fragJobSkillRecyclerView;

  @NonNull
  public final TextView textEducationRequirementLabel;

  @NonNull
  public final TextView textGenderRequirementLabel;

  private FragmentJobSkillsBinding(@NonNull ScrollView rootView,
      @NonNull Spinner fragEducationalSpinner, @NonNull Spinner fragGenderSpinner,
      @NonNull ExtendedFloatingActionButton fragJobSkillAdd,
      @NonNull LinearLayout fragJobSkillContainer, @NonNull Button fragJobSkillCreateButton,
      @NonNull TextView fragJobSkillNoData, @NonNull RecyclerView fragJobSkillRecyclerView,
      @NonNull TextView textEducationRequirementLabel, @NonNull TextView textGenderRequirementLabel) {
    this.rootView = rootView;
    this.fragEducationalSpinner = fragEducationalSpinner;
    this.fragGenderSpinner = fragGenderSpinner;
    this.fragJobSkillAdd = fragJobSkillAdd;
    this.fragJobSkillContainer = fragJobSkillContainer;
    this.fragJobSkillCreateButton = fragJobSkillCreateButton;
    this.fragJobSkillNoData = fragJobSkillNoData;
    this.fragJobSkillRecyclerView = fragJobSkillRecyclerView;
    this.textEducationRequirementLabel = textEducationRequirementLabel;
    this.textGenderRequirementLabel = textGenderRequirementLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is always the layout's top view; attaching, if
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_job_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobSkillsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null result breaks out with id holding the id just tried. E.g. if the
    // spinners and the button are found but frag_job_skill_container is not, the five later
    // lookups are skipped and the container id is reported.
    missingId: {
      id = R.id.frag_educational_spinner;
      Spinner fragEducationalSpinner = rootView.findViewById(id);
      if (fragEducationalSpinner == null) {
        break missingId;
      }

      id = R.id.frag_gender_spinner;
      Spinner fragGenderSpinner = rootView.findViewById(id);
      if (fragGenderSpinner == null) {
        break missingId;
      }

      id = R.id.frag_job_skill_add;
      ExtendedFloatingActionButton fragJobSkillAdd = rootView.findViewById(id);
      if (fragJobSkillAdd == null) {
        break missingId;
      }

      id = R.id.frag_job_skill_container;
      LinearLayout fragJobSkillContainer = rootView.findViewById(id);
      if (fragJobSkillContainer == null) {
        break missingId;
      }

      id = R.id.frag_job_skill_create_button;
      Button fragJobSkillCreateButton = rootView.findViewById(id);
      if (fragJobSkillCreateButton == null) {
        break missingId;
      }

      id = R.id.frag_job_skill_no_data;
      TextView fragJobSkillNoData = rootView.findViewById(id);
      if (fragJobSkillNoData == null) {
        break missingId;
      }

      id = R.id.frag_job_skill_recycler_view;
      RecyclerView fragJobSkillRecyclerView = rootView.findViewById(id);
      if (fragJobSkillRecyclerView == null) {
        break missingId;
      }

      id = R.id.textEducationRequirementLabel;
      TextView textEducationRequirementLabel = rootView.findViewById(id);
      if (textEducationRequirementLabel == null) {
        break missingId;
      }

      id = R.id.textGenderRequirementLabel;
      TextView textGenderRequirementLabel = rootView.findViewById(id);
      if (textGenderRequirementLabel == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast requires the layout's top view to be a ScrollView.
      return new FragmentJobSkillsBinding((ScrollView) rootView, fragEducationalSpinner,
          fragGenderSpinner, fragJobSkillAdd, fragJobSkillContainer, fragJobSkillCreateButton,
          fragJobSkillNoData, fragJobSkillRecyclerView, textEducationRequirementLabel,
          textGenderRequirementLabel);
    }
    // Resource ids are turned into names only on this failure path, so the success path does no
    // resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
