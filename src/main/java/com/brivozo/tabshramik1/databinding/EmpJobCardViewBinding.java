/*
 * Inflates the emp_job_card_view layout, or wraps one already inflated, and holds the thirteen
 * views a job card uses: offer, reject and submit buttons, a note editor with its label and
 * layout, status and question texts, dividers and nested containers. Both inflate overloads hand
 * the root to bind, which looks up each view in field order and builds the instance only when all
 * are present. Callers then read the public fields directly; the binding keeps no other state, and
 * the views belong to the inflated hierarchy.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class EmpJobCardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonOffer;

  @NonNull
  public final Button buttonReject;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; textDivider is
   * typed the same way.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout includeJobview;

  @NonNull
  public final ConstraintLayout jobconstraintlayout;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextView noteTextLabel;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final TextView textAlreadyoffer;

  @NonNull
  public final TextView textAlreadyrejected;

  @NonNull
  public final View textDivider;

  @NonNull
  public final TextView textQuestion;

  /**
   * Private, so the only way to get an instance is through bind, which passes thirteen views it
   * has checked for null.
   */
  private EmpJobCardViewBinding(@NonNull CardView rootView, @NonNull Button buttonOffer,
      @NonNull Button buttonReject, @NonNull Button buttonSubmit, @NonNull View divider,
      @NonNull LinearLayout includeJobview, @NonNull ConstraintLayout jobconstraintlayout,
      @NonNull EditText noteEditText, @NonNull TextView noteTextLabel,
      @NonNull LinearLayout notesLayout, @NonNull TextView textAlreadyoffer,
      @NonNull TextView textAlreadyrejected, @NonNull View textDivider,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.buttonOffer = buttonOffer;
    this.buttonReject = buttonReject;
    this.buttonSubmit = buttonSubmit;
    this.divider = divider;
    this.includeJobview = includeJobview;
    this.jobconstraintlayout = jobconstraintlayout;
    this.noteEditText = noteEditText;
    this.noteTextLabel = noteTextLabel;
    this.notesLayout = notesLayout;
    this.textAlreadyoffer = textAlreadyoffer;
    this.textAlreadyrejected = textAlreadyrejected;
    this.textDivider = textDivider;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpJobCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpJobCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the card root itself, with layout
    // params taken from the parent; attaching happens below and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.emp_job_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpJobCardViewBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // Lookups run in the order of the fields and stop at the first missing view, so a layout
    // missing both button_submit and text_question reports only button_submit.
    missingId: {
      id = R.id.button_offer;
      Button buttonOffer = rootView.findViewById(id);
      if (buttonOffer == null) {
        break missingId;
      }

      id = R.id.button_reject;
      Button buttonReject = rootView.findViewById(id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // findViewById searches the whole hierarchy under rootView, so nested views such as this
      // LinearLayout are found wherever they sit in the card.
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

      id = R.id.note_edit_text;
      EditText noteEditText = rootView.findViewById(id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.note_text_label;
      TextView noteTextLabel = rootView.findViewById(id);
      if (noteTextLabel == null) {
        break missingId;
      }

      id = R.id.notes_layout;
      LinearLayout notesLayout = rootView.findViewById(id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.text_alreadyoffer;
      TextView textAlreadyoffer = rootView.findViewById(id);
      if (textAlreadyoffer == null) {
        break missingId;
      }

      id = R.id.text_alreadyrejected;
      TextView textAlreadyrejected = rootView.findViewById(id);
      if (textAlreadyrejected == null) {
        break missingId;
      }

      id = R.id.text_divider;
      View textDivider = rootView.findViewById(id);
      if (textDivider == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = rootView.findViewById(id);
      if (textQuestion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new EmpJobCardViewBinding((CardView) rootView, buttonOffer, buttonReject, buttonSubmit,
          divider, includeJobview, jobconstraintlayout, noteEditText, noteTextLabel, notesLayout,
          textAlreadyoffer, textAlreadyrejected, textDivider, textQuestion);
    }
    // id holds the id of the lookup that failed; for example, if every view through
    // note_text_label is found but notes_layout is not, the message gives the full resource name
    // of notes_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
