/*
 * Binds the category_cell layout, a LinearLayout root with an add-skill Button, three TextViews
 * and a nested RecyclerView. inflate creates the tree and passes its root to bind. bind looks up
 * the five children by id in field order and returns a binding only when all exist; otherwise it
 * throws, naming the first absent id. The binding only hands out the RecyclerView reference and
 * sets no adapter or layout manager on it.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

/**
 * The private constructor leaves bind as the only way in, so all five public fields are non-null
 * once an instance exists.
 */
public final class CategoryCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button categoryCellAddSkill;

  @NonNull
  public final TextView categoryCellCategoryName;

  @NonNull
  public final TextView categoryCellDeleteCategory;

  @NonNull
  public final TextView categoryCellNoDataTextView;

  /**
   * A RecyclerView nested inside this cell; bind only finds it, so anything it should show must be
   * set up by the caller.
   */
  @NonNull
  public final RecyclerView categoryCellRecyclerView;

  private CategoryCellBinding(@NonNull LinearLayout rootView, @NonNull Button categoryCellAddSkill,
      @NonNull TextView categoryCellCategoryName, @NonNull TextView categoryCellDeleteCategory,
      @NonNull TextView categoryCellNoDataTextView,
      @NonNull RecyclerView categoryCellRecyclerView) {
    this.rootView = rootView;
    this.categoryCellAddSkill = categoryCellAddSkill;
    this.categoryCellCategoryName = categoryCellCategoryName;
    this.categoryCellDeleteCategory = categoryCellDeleteCategory;
    this.categoryCellNoDataTextView = categoryCellNoDataTextView;
    this.categoryCellRecyclerView = categoryCellRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets layout parameters resolve against it, while false makes the inflater
    // return the cell root rather than the parent.
    View root = inflater.inflate(R.layout.category_cell, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookup order fixes which id is reported when several views are absent: the add-skill
    // button is checked first.
    missingId: {
      id = R.id.category_cell_add_skill;
      Button categoryCellAddSkill = rootView.findViewById(id);
      if (categoryCellAddSkill == null) {
        break missingId;
      }

      id = R.id.category_cell_category_name;
      TextView categoryCellCategoryName = rootView.findViewById(id);
      if (categoryCellCategoryName == null) {
        break missingId;
      }

      id = R.id.category_cell_delete_category;
      TextView categoryCellDeleteCategory = rootView.findViewById(id);
      if (categoryCellDeleteCategory == null) {
        break missingId;
      }

      id = R.id.category_cell_no_data_textView;
      TextView categoryCellNoDataTextView = rootView.findViewById(id);
      if (categoryCellNoDataTextView == null) {
        break missingId;
      }

      // Checked last, so a missing RecyclerView is named only when the four views before it were
      // found.
      id = R.id.category_cell_recycler_view;
      RecyclerView categoryCellRecyclerView = rootView.findViewById(id);
      if (categoryCellRecyclerView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout, after all five
      // lookups pass.
      return new CategoryCellBinding((LinearLayout) rootView, categoryCellAddSkill,
          categoryCellCategoryName, categoryCellDeleteCategory, categoryCellNoDataTextView,
          categoryCellRecyclerView);
    }
    // Resolves the failed id to its resource name, for example the entry for
    // category_cell_recycler_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
