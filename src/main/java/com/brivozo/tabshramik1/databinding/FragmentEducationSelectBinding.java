/*
 * Binds the education selection screen, whose LinearLayout root holds a single required
 * RecyclerView. inflate builds R.layout.fragment_education_select and passes the root to bind,
 * which finds frag_edu_select_recycler_view or throws an exception naming that ID.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentEducationSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fragEduSelectRecyclerView;

  private FragmentEducationSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fragEduSelectRecyclerView) {
    this.rootView = rootView;
    this.fragEduSelectRecyclerView = fragEduSelectRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards rather than in the inflater keeps the returned view this layout's root,
    // which bind searches.
    View root = inflater.inflate(R.layout.fragment_education_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup the failed ID is always this one, so the error message always names
      // frag_edu_select_recycler_view.
      id = R.id.frag_edu_select_recycler_view;
      RecyclerView fragEduSelectRecyclerView = rootView.findViewById(id);
      if (fragEduSelectRecyclerView == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded; the cast assumes the layout's root element is a
      // LinearLayout.
      return new FragmentEducationSelectBinding((LinearLayout) rootView,
          fragEduSelectRecyclerView);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
