/*
 * Binds the views of the appliedjobview layout, a CardView containing two ConstraintLayouts, two
 * LinearLayouts, an accept Button and three ImageButtons. inflate builds the tree and passes its
 * root to bind. bind resolves the eight children by id in a fixed order and builds the binding
 * only when every one is found; otherwise it throws, naming the first absent id. Unlike the
 * layouts whose root doubles as a named form, every child here comes from a lookup.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

/**
 * Only bind can construct this class, so once an instance exists all eight public fields are
 * non-null.
 */
public final class AppliedjobviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout actions;

  @NonNull
  public final ImageButton appliedButtonPhonecall;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final ImageButton buttonCancelByworker;

  @NonNull
  public final ImageButton buttonShareWhatsapp;

  @NonNull
  public final LinearLayout includeJobview;

  @NonNull
  public final ConstraintLayout jobconstraintlayout;

  @NonNull
  public final LinearLayout minorActions;

  private AppliedjobviewBinding(@NonNull CardView rootView, @NonNull ConstraintLayout actions,
      @NonNull ImageButton appliedButtonPhonecall, @NonNull Button buttonAccept,
      @NonNull ImageButton buttonCancelByworker, @NonNull ImageButton buttonShareWhatsapp,
      @NonNull LinearLayout includeJobview, @NonNull ConstraintLayout jobconstraintlayout,
      @NonNull LinearLayout minorActions) {
    this.rootView = rootView;
    this.actions = actions;
    this.appliedButtonPhonecall = appliedButtonPhonecall;
    this.buttonAccept = buttonAccept;
    this.buttonCancelByworker = buttonCancelByworker;
    this.buttonShareWhatsapp = buttonShareWhatsapp;
    this.includeJobview = includeJobview;
    this.jobconstraintlayout = jobconstraintlayout;
    this.minorActions = minorActions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returned as CardView, so callers can use card methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static AppliedjobviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the XML layout parameters of the
    // root are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppliedjobviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the card itself; passing true
    // here would return the parent instead and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.appliedjobview, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppliedjobviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The lookups run in declaration order, so when both actions and minor_actions are absent the
    // error names actions.
    missingId: {
      id = R.id.actions;
      ConstraintLayout actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.applied_button_phonecall;
      ImageButton appliedButtonPhonecall = rootView.findViewById(id);
      if (appliedButtonPhonecall == null) {
        break missingId;
      }

      id = R.id.button_accept;
      Button buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_cancel_byworker;
      ImageButton buttonCancelByworker = rootView.findViewById(id);
      if (buttonCancelByworker == null) {
        break missingId;
      }

      id = R.id.button_share_whatsapp;
      ImageButton buttonShareWhatsapp = rootView.findViewById(id);
      if (buttonShareWhatsapp == null) {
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

      id = R.id.minor_actions;
      LinearLayout minorActions = rootView.findViewById(id);
      if (minorActions == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here, after all eight lookups pass.
      return new AppliedjobviewBinding((CardView) rootView, actions, appliedButtonPhonecall,
          buttonAccept, buttonCancelByworker, buttonShareWhatsapp, includeJobview,
          jobconstraintlayout, minorActions);
    }
    // Turns the numeric id into its resource name, such as
    // com.brivozo.tabshramik1:id/button_accept, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
