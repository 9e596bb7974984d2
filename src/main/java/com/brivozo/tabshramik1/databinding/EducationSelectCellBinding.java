/*
 * Inflates the education_select_cell layout, or wraps one already inflated, and holds its checkbox
 * and name text view for a selectable row. Both inflate overloads pass the new root to bind. bind
 * finds both views or throws, so an instance never holds a null view, and it keeps no state beyond
 * these references.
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

public final class EducationSelectCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox eduSelectCheckbox;

  @NonNull
  public final TextView eduSelectName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private EducationSelectCellBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox eduSelectCheckbox, @NonNull TextView eduSelectName) {
    this.rootView = rootView;
    this.eduSelectCheckbox = eduSelectCheckbox;
    this.eduSelectName = eduSelectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationSelectCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationSelectCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root the parent's layout params but keeps
    // it detached until the optional addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.education_select_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationSelectCellBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.edu_select_checkbox;
      CheckBox eduSelectCheckbox = rootView.findViewById(id);
      if (eduSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.edu_select_name;
      TextView eduSelectName = rootView.findViewById(id);
      if (eduSelectName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new EducationSelectCellBinding((LinearLayout) rootView, eduSelectCheckbox,
          eduSelectName);
    }
    // If the checkbox is found but the name view is not, id still equals edu_select_name, so the
    // message reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
