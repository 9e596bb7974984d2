/*
 * Gathers the four views of the fragment_skill_add layout under a LinearLayout root: a category
 * name TextView, an empty-state TextView, a RecyclerView and a save TextView. inflate creates the
 * tree and passes it to bind, or bind is used directly on an existing tree. The private
 * constructor runs only after all four views are found, so each public field is non-null.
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

public final class FragmentSkillAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skillSelectCategoryName;

  @NonNull
  public final TextView skillSelectNoDataLabel;

  @NonNull
  public final RecyclerView skillSelectRecyclerView;

  /**
   * Bound as a TextView, not a Button, so the view under skill_select_save must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView skillSelectSave;

  private FragmentSkillAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView skillSelectCategoryName, @NonNull TextView skillSelectNoDataLabel,
      @NonNull RecyclerView skillSelectRecyclerView, @NonNull TextView skillSelectSave) {
    this.rootView = rootView;
    this.skillSelectCategoryName = skillSelectCategoryName;
    this.skillSelectNoDataLabel = skillSelectNoDataLabel;
    this.skillSelectRecyclerView = skillSelectRecyclerView;
    this.skillSelectSave = skillSelectSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to inflate so root stays the layout's own view; attaching to parent, when
    // requested, is done on the next line and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_skill_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillAddBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so a break leaves id on the missing view. E.g. with the
    // category name and empty-state label present and the RecyclerView absent,
    // skill_select_recycler_view is named and skill_select_save is never checked.
    missingId: {
      id = R.id.skill_select_category_name;
      TextView skillSelectCategoryName = rootView.findViewById(id);
      if (skillSelectCategoryName == null) {
        break missingId;
      }

      id = R.id.skill_select_no_data_label;
      TextView skillSelectNoDataLabel = rootView.findViewById(id);
      if (skillSelectNoDataLabel == null) {
        break missingId;
      }

      id = R.id.skill_select_recycler_view;
      RecyclerView skillSelectRecyclerView = rootView.findViewById(id);
      if (skillSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.skill_select_save;
      TextView skillSelectSave = rootView.findViewById(id);
      if (skillSelectSave == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentSkillAddBinding((LinearLayout) rootView, skillSelectCategoryName,
          skillSelectNoDataLabel, skillSelectRecyclerView, skillSelectSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the full resource name, e.g.
    // "com.brivozo.tabshramik1:id/skill_select_save".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
