/*
 * Binds the skills_select_cell layout, exposing a check box and a text view in a LinearLayout
 * root. inflate builds the view tree, adds it to the parent only when asked, and calls bind. bind
 * finds skills_select_checkbox and then skills_select_skill_name, and builds the binding only if
 * both exist.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class SkillsSelectCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once in the constructor, so the binding always refers to the view found when
   * bind ran.
   */
  @NonNull
  public final CheckBox skillsSelectCheckbox;

  @NonNull
  public final TextView skillsSelectSkillName;

  private SkillsSelectCellBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox skillsSelectCheckbox, @NonNull TextView skillsSelectSkillName) {
    this.rootView = rootView;
    this.skillsSelectCheckbox = skillsSelectCheckbox;
    this.skillsSelectSkillName = skillsSelectSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillsSelectCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillsSelectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the returned view is the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.skills_select_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillsSelectCellBinding bind(@NonNull View rootView) {
    int id;
    // If skills_select_checkbox is absent, id equals R.id.skills_select_checkbox at the break and
    // the skill-name view is not looked up at all.
    missingId: {
      id = R.id.skills_select_checkbox;
      CheckBox skillsSelectCheckbox = rootView.findViewById(id);
      if (skillsSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.skills_select_skill_name;
      TextView skillsSelectSkillName = rootView.findViewById(id);
      if (skillsSelectSkillName == null) {
        break missingId;
      }

      return new SkillsSelectCellBinding((LinearLayout) rootView, skillsSelectCheckbox,
          skillsSelectSkillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
