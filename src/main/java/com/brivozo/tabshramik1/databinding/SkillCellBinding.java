/*
 * Binds the skill_cell layout, giving typed access to two text views and a remove image button
 * under a LinearLayout root. The inflate overloads create the layout and call bind, which finds
 * skill_cell_experience, skill_cell_remove_button and skill_cell_skill_name in that order. All
 * three must be present: the first null ends the search and is reported by id in a
 * NullPointerException.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class SkillCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skillCellExperience;

  /**
   * Assigning findViewById's generic result to ImageButton inserts a cast, so bind throws
   * ClassCastException if the view with this id is of some other type.
   */
  @NonNull
  public final ImageButton skillCellRemoveButton;

  @NonNull
  public final TextView skillCellSkillName;

  private SkillCellBinding(@NonNull LinearLayout rootView, @NonNull TextView skillCellExperience,
      @NonNull ImageButton skillCellRemoveButton, @NonNull TextView skillCellSkillName) {
    this.rootView = rootView;
    this.skillCellExperience = skillCellExperience;
    this.skillCellRemoveButton = skillCellRemoveButton;
    this.skillCellSkillName = skillCellSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching with addView after inflating, rather than passing true to the inflater, keeps the
   * returned view the layout's own root instead of the parent.
   */
  @NonNull
  public static SkillCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.skill_cell_experience;
      TextView skillCellExperience = rootView.findViewById(id);
      if (skillCellExperience == null) {
        break missingId;
      }

      id = R.id.skill_cell_remove_button;
      ImageButton skillCellRemoveButton = rootView.findViewById(id);
      if (skillCellRemoveButton == null) {
        break missingId;
      }

      id = R.id.skill_cell_skill_name;
      TextView skillCellSkillName = rootView.findViewById(id);
      if (skillCellSkillName == null) {
        break missingId;
      }

      return new SkillCellBinding((LinearLayout) rootView, skillCellExperience,
          skillCellRemoveButton, skillCellSkillName);
    }
    // getResourceName turns the id into its package:type/entry form for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
