/*
 * Holds typed references to every view of the employer applicant card layout, so callers reach
 * them as fields instead of repeated lookups. Callers get an instance from inflate, which builds
 * the tree from R.layout.employer_applicant_card_view and hands its root to bind, or from bind
 * directly when they already own an inflated tree. bind looks up twenty-five child IDs in a fixed
 * order and stops at the first one that is absent; otherwise it passes every found view to the
 * private constructor. The instance holds no state beyond these final references.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.brivozo.tabshramik1.R;

public final class EmployerApplicantCardViewBinding implements ViewBinding {
  /**
   * Root of the card, kept private and exposed only through getRoot, so the ViewBinding contract
   * is the single way to reach the whole card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applicantBadge;

  @NonNull
  public final ImageView applicantProfilePicture;

  /**
   * A ConstraintLayout helper that other views in the card can be constrained against; it is bound
   * like any other view, so removing it from the layout makes bind fail even if no caller reads
   * this field.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton buttonCancelJobapp;

  @NonNull
  public final ImageButton buttonCancelTopJobapp;

  @NonNull
  public final ImageButton buttonChatApplicant;

  @NonNull
  public final Button buttonInterview;

  @NonNull
  public final Button buttonOfferJob;

  @NonNull
  public final ImageButton buttonPhonecall;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final TextView callQuantity;

  /**
   * Assigning the lookup result to this type is a checked cast, so the layout must declare this
   * exact class under employer_progress_bar or bind throws ClassCastException.
   */
  @NonNull
  public final StateProgressBar employerProgressBar;

  @NonNull
  public final LinearLayout minorActionIcons;

  @NonNull
  public final ConstraintLayout minorActions;

  @NonNull
  public final TextView notesDescription;

  @NonNull
  public final ConstraintLayout notesEntry;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final ConstraintLayout skillsEntry;

  @NonNull
  public final RecyclerView skillsList;

  @NonNull
  public final TextView skillsTitle;

  @NonNull
  public final LinearLayout targetButtons;

  @NonNull
  public final TextView unseenChatCount;

  @NonNull
  public final TextView workerAddress;

  @NonNull
  public final TextView workerName;

  /**
   * Private so instances come only from bind, which passes in views that were each found under
   * rootView and checked for null.
   */
  private EmployerApplicantCardViewBinding(@NonNull CardView rootView, @NonNull TextView applicantBadge,
      @NonNull ImageView applicantProfilePicture, @NonNull Barrier barrier,
      @NonNull ImageButton buttonCancelJobapp, @NonNull ImageButton buttonCancelTopJobapp,
      @NonNull ImageButton buttonChatApplicant, @NonNull Button buttonInterview,
      @NonNull Button buttonOfferJob, @NonNull ImageButton buttonPhonecall,
      @NonNull Button buttonReject, @NonNull ImageView callIcon, @NonNull TextView callQuantity,
      @NonNull StateProgressBar employerProgressBar, @NonNull LinearLayout minorActionIcons,
      @NonNull ConstraintLayout minorActions, @NonNull TextView notesDescription,
      @NonNull ConstraintLayout notesEntry, @NonNull TextView notesTitle,
      @NonNull ConstraintLayout skillsEntry, @NonNull RecyclerView skillsList,
      @NonNull TextView skillsTitle, @NonNull LinearLayout targetButtons,
      @NonNull TextView unseenChatCount, @NonNull TextView workerAddress,
      @NonNull TextView workerName) {
    this.rootView = rootView;
    this.applicantBadge = applicantBadge;
    this.applicantProfilePicture = applicantProfilePicture;
    this.barrier = barrier;
    this.buttonCancelJobapp = buttonCancelJobapp;
    this.buttonCancelTopJobapp = buttonCancelTopJobapp;
    this.buttonChatApplicant = buttonChatApplicant;
    this.buttonInterview = buttonInterview;
    this.buttonOfferJob = buttonOfferJob;
    this.buttonPhonecall = buttonPhonecall;
    this.buttonReject = buttonReject;
    this.callIcon = callIcon;
    this.callQuantity = callQuantity;
    this.employerProgressBar = employerProgressBar;
    this.minorActionIcons = minorActionIcons;
    this.minorActions = minorActions;
    this.notesDescription = notesDescription;
    this.notesEntry = notesEntry;
    this.notesTitle = notesTitle;
    this.skillsEntry = skillsEntry;
    this.skillsList = skillsList;
    this.skillsTitle = skillsTitle;
    this.targetButtons = targetButtons;
    this.unseenChatCount = unseenChatCount;
    this.workerAddress = workerAddress;
    this.workerName = workerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployerApplicantCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployerApplicantCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // container while still returning the card's own root; with attachToRoot true the inflater
    // would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.employer_applicant_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployerApplicantCardViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed; the message below is built from it.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call, so the code
    // after the block runs only on failure. Order decides what is reported: if applicant_badge and
    // worker_name are both absent, applicant_badge is named because it is checked first.
    missingId: {
      id = R.id.applicant_badge;
      TextView applicantBadge = rootView.findViewById(id);
      if (applicantBadge == null) {
        break missingId;
      }

      id = R.id.applicant_profile_picture;
      ImageView applicantProfilePicture = rootView.findViewById(id);
      if (applicantProfilePicture == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_cancel_jobapp;
      ImageButton buttonCancelJobapp = rootView.findViewById(id);
      if (buttonCancelJobapp == null) {
        break missingId;
      }

      id = R.id.button_cancel_top_jobapp;
      ImageButton buttonCancelTopJobapp = rootView.findViewById(id);
      if (buttonCancelTopJobapp == null) {
        break missingId;
      }

      id = R.id.button_chat_applicant;
      ImageButton buttonChatApplicant = rootView.findViewById(id);
      if (buttonChatApplicant == null) {
        break missingId;
      }

      id = R.id.button_interview;
      Button buttonInterview = rootView.findViewById(id);
      if (buttonInterview == null) {
        break missingId;
      }

      id = R.id.button_offer_job;
      Button buttonOfferJob = rootView.findViewById(id);
      if (buttonOfferJob == null) {
        break missingId;
      }

      id = R.id.button_phonecall;
      ImageButton buttonPhonecall = rootView.findViewById(id);
      if (buttonPhonecall == null) {
        break missingId;
      }

      id = R.id.button_reject;
      Button buttonReject = rootView.findViewById(id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = rootView.findViewById(id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.call_quantity;
      TextView callQuantity = rootView.findViewById(id);
      if (callQuantity == null) {
        break missingId;
      }

      id = R.id.employer_progress_bar;
      StateProgressBar employerProgressBar = rootView.findViewById(id);
      if (employerProgressBar == null) {
        break missingId;
      }

      id = R.id.minor_action_icons;
      LinearLayout minorActionIcons = rootView.findViewById(id);
      if (minorActionIcons == null) {
        break missingId;
      }

      id = R.id.minor_actions;
      ConstraintLayout minorActions = rootView.findViewById(id);
      if (minorActions == null) {
        break missingId;
      }

      id = R.id.notes_description;
      TextView notesDescription = rootView.findViewById(id);
      if (notesDescription == null) {
        break missingId;
      }

      id = R.id.notes_entry;
      ConstraintLayout notesEntry = rootView.findViewById(id);
      if (notesEntry == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = rootView.findViewById(id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.skills_entry;
      ConstraintLayout skillsEntry = rootView.findViewById(id);
      if (skillsEntry == null) {
        break missingId;
      }

      id = R.id.skills_list;
      RecyclerView skillsList = rootView.findViewById(id);
      if (skillsList == null) {
        break missingId;
      }

      id = R.id.skills_title;
      TextView skillsTitle = rootView.findViewById(id);
      if (skillsTitle == null) {
        break missingId;
      }

      id = R.id.target_buttons;
      LinearLayout targetButtons = rootView.findViewById(id);
      if (targetButtons == null) {
        break missingId;
      }

      id = R.id.unseen_chat_count;
      TextView unseenChatCount = rootView.findViewById(id);
      if (unseenChatCount == null) {
        break missingId;
      }

      id = R.id.worker_address;
      TextView workerAddress = rootView.findViewById(id);
      if (workerAddress == null) {
        break missingId;
      }

      id = R.id.worker_name;
      TextView workerName = rootView.findViewById(id);
      if (workerName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // CardView.
      return new EmployerApplicantCardViewBinding((CardView) rootView, applicantBadge,
          applicantProfilePicture, barrier, buttonCancelJobapp, buttonCancelTopJobapp,
          buttonChatApplicant, buttonInterview, buttonOfferJob, buttonPhonecall, buttonReject,
          callIcon, callQuantity, employerProgressBar, minorActionIcons, minorActions,
          notesDescription, notesEntry, notesTitle, skillsEntry, skillsList, skillsTitle,
          targetButtons, unseenChatCount, workerAddress, workerName);
    }
    // getResourceName turns the numeric ID back into its resource name, so the message names the
    // view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, for example
    // "com.brivozo.tabshramik1:id/worker_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
