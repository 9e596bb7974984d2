/*
 * Binds the category_list_cell layout, a LinearLayout root with an ImageButton and a TextView for
 * a category name. inflate builds the tree and hands its root to bind. bind finds both children by
 * id and throws if either is missing, naming the first one not found.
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

/**
 * bind is the only constructor path, so neither public field can be null in an instance.
 */
public final class CategoryListCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton categoryListButton;

  @NonNull
  public final TextView categoryListCatName;

  private CategoryListCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton categoryListButton, @NonNull TextView categoryListCatName) {
    this.rootView = rootView;
    this.categoryListButton = categoryListButton;
    this.categoryListCatName = categoryListCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root comes back; attaching, if asked, happens on the
    // next line and fails with NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.category_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryListCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The button is looked up first, so with both views absent the error names
    // category_list_button.
    missingId: {
      id = R.id.category_list_button;
      ImageButton categoryListButton = rootView.findViewById(id);
      if (categoryListButton == null) {
        break missingId;
      }

      id = R.id.category_list_cat_name;
      TextView categoryListCatName = rootView.findViewById(id);
      if (categoryListCatName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new CategoryListCellBinding((LinearLayout) rootView, categoryListButton,
          categoryListCatName);
    }
    // id holds the failed lookup, so the message carries that view's resource name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
