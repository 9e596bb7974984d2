/*
 * Binds the category_add_cell layout, a LinearLayout root holding a TextView for a category name
 * and a CheckBox. inflate builds the tree and calls bind. bind finds both children by id and
 * throws if either is absent, naming the first missing one.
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

/**
 * Built only by bind, so both public view fields are non-null in any instance.
 */
public final class CategoryAddCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categorySelectCatName;

  @NonNull
  public final CheckBox categorySelectCheckbox;

  private CategoryAddCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categorySelectCatName, @NonNull CheckBox categorySelectCheckbox) {
    this.rootView = rootView;
    this.categorySelectCatName = categorySelectCatName;
    this.categorySelectCheckbox = categorySelectCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryAddCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryAddCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the row's root; attaching is done on the
    // next line only when asked.
    View root = inflater.inflate(R.layout.category_add_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryAddCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The name TextView is checked first, so if both views are absent the error names
    // category_select_cat_name.
    missingId: {
      id = R.id.category_select_cat_name;
      TextView categorySelectCatName = rootView.findViewById(id);
      if (categorySelectCatName == null) {
        break missingId;
      }

      id = R.id.category_select_checkbox;
      CheckBox categorySelectCheckbox = rootView.findViewById(id);
      if (categorySelectCheckbox == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new CategoryAddCellBinding((LinearLayout) rootView, categorySelectCatName,
          categorySelectCheckbox);
    }
    // id still holds the lookup that failed, giving the exception a readable resource name instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
