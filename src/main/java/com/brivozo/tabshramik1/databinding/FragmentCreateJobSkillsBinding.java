/*
 * Binds a layout whose only bound view is its LinearLayout root, exposed both through getRoot and
 * as fragCreateJobSkillsContainer. bind does no ID lookup; it checks for null and casts the root.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentCreateJobSkillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, so adding children to it changes getRoot() as well.
   */
  @NonNull
  public final LinearLayout fragCreateJobSkillsContainer;

  private FragmentCreateJobSkillsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragCreateJobSkillsContainer) {
    this.rootView = rootView;
    this.fragCreateJobSkillsContainer = fragCreateJobSkillsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateJobSkillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateJobSkillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_job_skills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateJobSkillsBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView, since no lookup here would
    // fail first and report a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root element is not a LinearLayout.
    LinearLayout fragCreateJobSkillsContainer = (LinearLayout) rootView;

    return new FragmentCreateJobSkillsBinding((LinearLayout) rootView,
        fragCreateJobSkillsContainer);
  }
}
