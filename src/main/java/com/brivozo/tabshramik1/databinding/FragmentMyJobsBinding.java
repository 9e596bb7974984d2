/*
 * Holds direct references to the three views of the fragment_my_jobs layout under a LinearLayout
 * root: an empty-state TextView, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree
 * and passes it to bind. bind finds each view by id and constructs the holder only when all three
 * exist; otherwise it throws a NullPointerException naming the missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentMyJobsBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myJobsFragmentNoData;

  @NonNull
  public final RecyclerView myjobsrecyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentMyJobsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView myJobsFragmentNoData, @NonNull RecyclerView myjobsrecyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.myJobsFragmentNoData = myJobsFragmentNoData;
    this.myjobsrecyclerview = myjobsrecyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below, and only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyJobsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: empty-state text, list, refresh layout. If both the list and the
    // refresh layout are absent, only myjobsrecyclerview is reported, since the first break ends
    // the search.
    missingId: {
      id = R.id.my_jobs_fragment_no_data;
      TextView myJobsFragmentNoData = rootView.findViewById(id);
      if (myJobsFragmentNoData == null) {
        break missingId;
      }

      id = R.id.myjobsrecyclerview;
      RecyclerView myjobsrecyclerview = rootView.findViewById(id);
      if (myjobsrecyclerview == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      return new FragmentMyJobsBinding((LinearLayout) rootView, myJobsFragmentNoData,
          myjobsrecyclerview, swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
