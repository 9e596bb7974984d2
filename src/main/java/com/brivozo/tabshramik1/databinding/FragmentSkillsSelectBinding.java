/*
 * Holds typed references to the views of the fragment_skills_select layout, whose root must be a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind, which looks up the
 * five child views by id and calls the private constructor only when every lookup returned a view,
 * so no field of an instance is ever null. Callers keep the instance and use its public final
 * fields, or getRoot for the whole hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentSkillsSelectBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, reachable only through getRoot; bind casts it to LinearLayout, so
   * a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fragSkillsSelectBack;

  @NonNull
  public final TextView fragSkillsSelectNoDataLabel;

  @NonNull
  public final RecyclerView fragSkillsSelectRecyclerView;

  @NonNull
  public final TextView fragSkillsSelectSave;

  @NonNull
  public final TextView fragSkillsSelectTitle;

  /**
   * Private, so bind is the only way to create an instance, and it passes each argument only after
   * its lookup returned non-null.
   */
  private FragmentSkillsSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton fragSkillsSelectBack, @NonNull TextView fragSkillsSelectNoDataLabel,
      @NonNull RecyclerView fragSkillsSelectRecyclerView, @NonNull TextView fragSkillsSelectSave,
      @NonNull TextView fragSkillsSelectTitle) {
    this.rootView = rootView;
    this.fragSkillsSelectBack = fragSkillsSelectBack;
    this.fragSkillsSelectNoDataLabel = fragSkillsSelectNoDataLabel;
    this.fragSkillsSelectRecyclerView = fragSkillsSelectRecyclerView;
    this.fragSkillsSelectSave = fragSkillsSelectSave;
    this.fragSkillsSelectTitle = fragSkillsSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's LayoutParams from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because with true the inflater
    // returns the parent instead of the layout root and bind would search and cast the wrong view;
    // the parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_skills_select, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillsSelectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // The lookups run in this fixed order, so if frag_skills_select_back and
    // frag_skills_select_title were both absent, only the back id would appear in the message.
    missingId: {
      id = R.id.frag_skills_select_back;
      ImageButton fragSkillsSelectBack = rootView.findViewById(id);
      if (fragSkillsSelectBack == null) {
        break missingId;
      }

      id = R.id.frag_skills_select_no_data_label;
      TextView fragSkillsSelectNoDataLabel = rootView.findViewById(id);
      if (fragSkillsSelectNoDataLabel == null) {
        break missingId;
      }

      id = R.id.frag_skills_select_recycler_view;
      RecyclerView fragSkillsSelectRecyclerView = rootView.findViewById(id);
      if (fragSkillsSelectRecyclerView == null) {
        break missingId;
      }

      id = R.id.frag_skills_select_save;
      TextView fragSkillsSelectSave = rootView.findViewById(id);
      if (fragSkillsSelectSave == null) {
        break missingId;
      }

      id = R.id.frag_skills_select_title;
      TextView fragSkillsSelectTitle = rootView.findViewById(id);
      if (fragSkillsSelectTitle == null) {
        break missingId;
      }

      return new FragmentSkillsSelectBinding((LinearLayout) rootView, fragSkillsSelectBack,
          fragSkillsSelectNoDataLabel, fragSkillsSelectRecyclerView, fragSkillsSelectSave,
          fragSkillsSelectTitle);
    }
    // Turns the numeric id into its resource name of the form package:id/entry, so the exception
    // text names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
