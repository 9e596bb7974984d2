/*
 * Exposes the views of the search job view layout: a CardView root holding an apply button, a
 * share image button, a LinearLayout under include_jobview, a ConstraintLayout and a text view
 * under text_alreadyapplied. Both inflate overloads inflate the layout and pass the root to bind,
 * which checks that all five children exist and builds the instance through the private
 * constructor. Every field is final and set there, so a returned binding never holds null views
 * and keeps referring to the same views for its lifetime.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class SearchjobviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final ImageButton buttonSearchShare;

  /**
   * Found by id, so it may be any descendant of the card, not only a direct child.
   */
  @NonNull
  public final LinearLayout includeJobview;

  @NonNull
  public final ConstraintLayout jobconstraintlayout;

  @NonNull
  public final TextView textAlreadyapplied;

  /**
   * Private; bind is the only caller.
   */
  private SearchjobviewBinding(@NonNull CardView rootView, @NonNull Button buttonApply,
      @NonNull ImageButton buttonSearchShare, @NonNull LinearLayout includeJobview,
      @NonNull ConstraintLayout jobconstraintlayout, @NonNull TextView textAlreadyapplied) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonSearchShare = buttonSearchShare;
    this.includeJobview = includeJobview;
    this.jobconstraintlayout = jobconstraintlayout;
    this.textAlreadyapplied = textAlreadyapplied;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchjobviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false: the card gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchjobviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the card itself; attaching here instead would
    // hand the parent to bind.
    View root = inflater.inflate(R.layout.searchjobview, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchjobviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Checks run in the order button_apply, button_search_share, include_jobview,
      // jobconstraintlayout, text_alreadyapplied; if only the last is missing, the first four
      // lookups succeed and the exception names text_alreadyapplied.
      id = R.id.button_apply;
      Button buttonApply = rootView.findViewById(id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_search_share;
      ImageButton buttonSearchShare = rootView.findViewById(id);
      if (buttonSearchShare == null) {
        break missingId;
      }

      id = R.id.include_jobview;
      LinearLayout includeJobview = rootView.findViewById(id);
      if (includeJobview == null) {
        break missingId;
      }

      id = R.id.jobconstraintlayout;
      ConstraintLayout jobconstraintlayout = rootView.findViewById(id);
      if (jobconstraintlayout == null) {
        break missingId;
      }

      id = R.id.text_alreadyapplied;
      TextView textAlreadyapplied = rootView.findViewById(id);
      if (textAlreadyapplied == null) {
        break missingId;
      }

      // Casts the root to CardView; a layout whose root is another type throws ClassCastException
      // here, after all lookups have passed.
      return new SearchjobviewBinding((CardView) rootView, buttonApply, buttonSearchShare,
          includeJobview, jobconstraintlayout, textAlreadyapplied);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
