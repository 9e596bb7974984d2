/*
 * Holds typed references to the views of the myjobs view layout, a CardView root with nine child
 * views: buttons, image buttons, two LinearLayouts and a text view. Callers either inflate the
 * layout through one of the two inflate methods, both of which end in bind, or pass an already
 * inflated root to bind directly. bind looks up each child by id in a fixed order and builds the
 * instance through the private constructor, so every public field is set once and is never null
 * afterwards. getRoot returns the CardView under which every field was found.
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
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class MyjobsviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to CardView, so a root of another
   * type throws ClassCastException there instead of producing a binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final ImageButton buttonCancel;

  @NonNull
  public final ImageButton buttonChatMyjobs;

  @NonNull
  public final Button buttonReport;

  @NonNull
  public final ImageButton buttonShareMyjobs;

  @NonNull
  public final LinearLayout includeJobview;

  @NonNull
  public final LinearLayout minorActions;

  @NonNull
  public final ImageButton myJobsButtonPhonecall;

  @NonNull
  public final TextView myJobsUnseenChatCount;

  /**
   * Private, so bind is the only way to create an instance; the views are stored unchecked because
   * bind has already rejected any null lookup.
   */
  private MyjobsviewBinding(@NonNull CardView rootView, @NonNull Button buttonAccept,
      @NonNull ImageButton buttonCancel, @NonNull ImageButton buttonChatMyjobs,
      @NonNull Button buttonReport, @NonNull ImageButton buttonShareMyjobs,
      @NonNull LinearLayout includeJobview, @NonNull LinearLayout minorActions,
      @NonNull ImageButton myJobsButtonPhonecall, @NonNull TextView myJobsUnseenChatCount) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.buttonChatMyjobs = buttonChatMyjobs;
    this.buttonReport = buttonReport;
    this.buttonShareMyjobs = buttonShareMyjobs;
    this.includeJobview = includeJobview;
    this.minorActions = minorActions;
    this.myJobsButtonPhonecall = myJobsButtonPhonecall;
    this.myJobsUnseenChatCount = myJobsUnseenChatCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjobsviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjobsviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attachment
    // is left to the next step so the call returns the layout's own root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.myjobsview, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjobsviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookups run in a fixed order; if both button_accept and button_cancel were absent, only
      // button_accept would be named in the exception.
      id = R.id.button_accept;
      Button buttonAccept = rootView.findViewById(id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      ImageButton buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_chat_myjobs;
      ImageButton buttonChatMyjobs = rootView.findViewById(id);
      if (buttonChatMyjobs == null) {
        break missingId;
      }

      id = R.id.button_report;
      Button buttonReport = rootView.findViewById(id);
      if (buttonReport == null) {
        break missingId;
      }

      id = R.id.button_share_myjobs;
      ImageButton buttonShareMyjobs = rootView.findViewById(id);
      if (buttonShareMyjobs == null) {
        break missingId;
      }

      id = R.id.include_jobview;
      LinearLayout includeJobview = rootView.findViewById(id);
      if (includeJobview == null) {
        break missingId;
      }

      id = R.id.minor_actions;
      LinearLayout minorActions = rootView.findViewById(id);
      if (minorActions == null) {
        break missingId;
      }

      id = R.id.my_jobs_button_phonecall;
      ImageButton myJobsButtonPhonecall = rootView.findViewById(id);
      if (myJobsButtonPhonecall == null) {
        break missingId;
      }

      id = R.id.my_jobs_unseen_chat_count;
      TextView myJobsUnseenChatCount = rootView.findViewById(id);
      if (myJobsUnseenChatCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root itself is cast here rather than
      // searched for.
      return new MyjobsviewBinding((CardView) rootView, buttonAccept, buttonCancel,
          buttonChatMyjobs, buttonReport, buttonShareMyjobs, includeJobview, minorActions,
          myJobsButtonPhonecall, myJobsUnseenChatCount);
    }
    // getResourceName turns the numeric id of the first missing view into its full resource name,
    // so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
