/*
 * Holds typed references into the search widget layout, whose ConstraintLayout root contains a
 * SearchView, a Switch under skill_search_enable and a LinearLayout under skills_layout. inflate
 * creates the tree and hands it to bind. bind finds the three children by id, throws naming the
 * first missing one, and otherwise returns the binding.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class SearchWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchview;

  @NonNull
  public final Switch skillSearchEnable;

  @NonNull
  public final LinearLayout skillsLayout;

  private SearchWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull SearchView searchview,
      @NonNull Switch skillSearchEnable, @NonNull LinearLayout skillsLayout) {
    this.rootView = rootView;
    this.searchview = searchview;
    this.skillSearchEnable = skillSearchEnable;
    this.skillsLayout = skillsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so the returned view is the ConstraintLayout root, not the
    // parent; a given parent only informs its layout params.
    View root = inflater.inflate(R.layout.search_widget, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Checked in the order searchview, skill_search_enable, skills_layout; only the first absent
      // one is reported.
      id = R.id.searchview;
      SearchView searchview = rootView.findViewById(id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.skill_search_enable;
      Switch skillSearchEnable = rootView.findViewById(id);
      if (skillSearchEnable == null) {
        break missingId;
      }

      id = R.id.skills_layout;
      LinearLayout skillsLayout = rootView.findViewById(id);
      if (skillsLayout == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout.
      return new SearchWidgetBinding((ConstraintLayout) rootView, searchview, skillSearchEnable,
          skillsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
