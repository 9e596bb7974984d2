/*
 * Binds the three views of the category list screen under a LinearLayout root. inflate builds
 * R.layout.fragment_category_list and passes the root to bind, which looks up each child in a
 * fixed order and throws on the first ID missing.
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

public final class FragmentCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryListDone;

  @NonNull
  public final TextView categoryListNoDataLabel;

  @NonNull
  public final RecyclerView categoryListRecyclerView;

  private FragmentCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryListDone, @NonNull TextView categoryListNoDataLabel,
      @NonNull RecyclerView categoryListRecyclerView) {
    this.rootView = rootView;
    this.categoryListDone = categoryListDone;
    this.categoryListNoDataLabel = categoryListNoDataLabel;
    this.categoryListRecyclerView = categoryListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's own root, the view bind
    // must search.
    View root = inflater.inflate(R.layout.fragment_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryListBinding bind(@NonNull View rootView) {
    // Outlives the labeled block so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.category_list_done;
      TextView categoryListDone = rootView.findViewById(id);
      if (categoryListDone == null) {
        break missingId;
      }

      id = R.id.category_list_no_data_label;
      TextView categoryListNoDataLabel = rootView.findViewById(id);
      if (categoryListNoDataLabel == null) {
        break missingId;
      }

      id = R.id.category_list_recycler_view;
      RecyclerView categoryListRecyclerView = rootView.findViewById(id);
      if (categoryListRecyclerView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast assumes the layout's root element is a
      // LinearLayout.
      return new FragmentCategoryListBinding((LinearLayout) rootView, categoryListDone,
          categoryListNoDataLabel, categoryListRecyclerView);
    }
    // Names the missing view by its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
