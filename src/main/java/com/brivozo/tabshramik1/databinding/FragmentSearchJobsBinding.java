/*
 * Binds the fragment_search_jobs layout: a LinearLayout root holding a search widget, a near-me
 * LinearLayout, a ProgressBar, a RecyclerView and a summary TextView. The search widget is not
 * kept as a view but wrapped in its own SearchWidgetBinding, so callers reach its views through
 * jobSearchWidget. inflate builds the tree and calls bind, which constructs the holder only when
 * every lookup succeeds.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentSearchJobsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested holder rather than a View, built by SearchWidgetBinding.bind from the view with id
   * job_search_widget.
   */
  @NonNull
  public final SearchWidgetBinding jobSearchWidget;

  @NonNull
  public final LinearLayout searchNearMe;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final RecyclerView searchedjobsrecyclerview;

  @NonNull
  public final TextView textSearchresultSummary;

  private FragmentSearchJobsBinding(@NonNull LinearLayout rootView,
      @NonNull SearchWidgetBinding jobSearchWidget, @NonNull LinearLayout searchNearMe,
      @NonNull ProgressBar searchProgressBar, @NonNull RecyclerView searchedjobsrecyclerview,
      @NonNull TextView textSearchresultSummary) {
    this.rootView = rootView;
    this.jobSearchWidget = jobSearchWidget;
    this.searchNearMe = searchNearMe;
    this.searchProgressBar = searchProgressBar;
    this.searchedjobsrecyclerview = searchedjobsrecyclerview;
    this.textSearchresultSummary = textSearchresultSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchJobsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's top view; with attachToParent true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_search_jobs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchJobsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.job_search_widget;
      // Found as a plain View because it is handed to SearchWidgetBinding.bind rather than stored
      // directly.
      View jobSearchWidget = rootView.findViewById(id);
      if (jobSearchWidget == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested holder is built even if a later view
      // turns out to be missing. Any exception thrown inside SearchWidgetBinding.bind is not
      // caught here and passes out of this method as is.
      SearchWidgetBinding binding_jobSearchWidget = SearchWidgetBinding.bind(jobSearchWidget);

      id = R.id.search_near_me;
      LinearLayout searchNearMe = rootView.findViewById(id);
      if (searchNearMe == null) {
        break missingId;
      }

      id = R.id.search_progress_bar;
      ProgressBar searchProgressBar = rootView.findViewById(id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.searchedjobsrecyclerview;
      RecyclerView searchedjobsrecyclerview = rootView.findViewById(id);
      if (searchedjobsrecyclerview == null) {
        break missingId;
      }

      id = R.id.text_searchresult_summary;
      TextView textSearchresultSummary = rootView.findViewById(id);
      if (textSearchresultSummary == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentSearchJobsBinding((LinearLayout) rootView, binding_jobSearchWidget,
          searchNearMe, searchProgressBar, searchedjobsrecyclerview, textSearchresultSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
