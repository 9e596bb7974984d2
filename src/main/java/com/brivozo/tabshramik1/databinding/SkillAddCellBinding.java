/*
 * Binds the skill_add_cell layout, exposing a check box and two text views, one for a skill name
 * and one named for experience. inflate creates the layout without letting the inflater attach it,
 * adds it to the parent only when asked, and hands it to bind. bind looks the three views up in a
 * fixed order and either builds the binding or throws a NullPointerException that names the first
 * missing id.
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

public final class SkillAddCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox skillSelectCheckbox;

  @NonNull
  public final TextView skillSelectExp;

  @NonNull
  public final TextView skillSelectSkillName;

  /**
   * Private; its only caller is bind, after each view has passed its null check.
   */
  private SkillAddCellBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox skillSelectCheckbox, @NonNull TextView skillSelectExp,
      @NonNull TextView skillSelectSkillName) {
    this.rootView = rootView;
    this.skillSelectCheckbox = skillSelectCheckbox;
    this.skillSelectExp = skillSelectExp;
    this.skillSelectSkillName = skillSelectSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillAddCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillAddCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_add_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillAddCellBinding bind(@NonNull View rootView) {
    int id;
    // Order is checkbox, exp, skill name: if both text views were missing, only skill_select_exp
    // would be reported, because the block is left at the first null.
    missingId: {
      id = R.id.skill_select_checkbox;
      CheckBox skillSelectCheckbox = rootView.findViewById(id);
      if (skillSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.skill_select_exp;
      TextView skillSelectExp = rootView.findViewById(id);
      if (skillSelectExp == null) {
        break missingId;
      }

      id = R.id.skill_select_skill_name;
      TextView skillSelectSkillName = rootView.findViewById(id);
      if (skillSelectSkillName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new SkillAddCellBinding((LinearLayout) rootView, skillSelectCheckbox, skillSelectExp,
          skillSelectSkillName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
