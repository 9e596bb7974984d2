/*
 * Binds the three views of the category add screen, whose root is a LinearLayout. inflate builds
 * R.layout.fragment_category_add and passes the root to bind, which finds each child by ID in
 * order and throws on the first one missing.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentCategoryAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categorySelectNoDataLabel;

  @NonNull
  public final RecyclerView categorySelectRecyclerView;

  @NonNull
  public final TextView categorySelectSave;

  private FragmentCategoryAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categorySelectNoDataLabel,
      @NonNull RecyclerView categorySelectRecyclerView, @NonNull TextView categorySelectSave) {
    this.rootView = rootView;
    this.categorySelectNoDataLabel = categorySelectNoDataLabel;
    this.categorySelectRecyclerView = categorySelectRecyclerView;
    this.categorySelectSave = categorySelectSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than parent,
    // which is what bind must search.
    View root = inflater.inflate(R.layout.fragment_category_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryAddBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup's value and skips the return, so the lines after this
    // block run only on failure.
    missingId: {
      id = R.id.category_select_no_data_label;
      TextView categorySelectNoDataLabel = rootView.findViewById(id);
      if (categorySelectNoDataLabel == null) {
        break missingId;
      }

      id = R.id.category_select_recycler_view;
      RecyclerView categorySelectRecyclerView = rootView.findViewById(id);
      if (categorySelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.category_select_save;
      TextView categorySelectSave = rootView.findViewById(id);
      if (categorySelectSave == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // LinearLayout.
      return new FragmentCategoryAddBinding((LinearLayout) rootView, categorySelectNoDataLabel,
          categorySelectRecyclerView, categorySelectSave);
    }
    // Builds the message from the resource name of the ID that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
