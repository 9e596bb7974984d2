/*
 * Binds the content_email layout, whose ConstraintLayout root is also exposed as the form and
 * holds a report Button, an EditText, a ScrollView and a label TextView. inflate builds the tree
 * and passes its root to bind. bind finds the four children by id, takes the form straight from
 * the root, and throws naming the first id that is not found.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

/**
 * Built only through bind, so all five public fields are non-null in every instance.
 */
public final class ContentEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonReport;

  /**
   * The same object as the root that getRoot returns, not a separate view found by id.
   */
  @NonNull
  public final ConstraintLayout createEmailForm;

  @NonNull
  public final EditText editTextReport;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textFeedbackLabel;

  private ContentEmailBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonReport,
      @NonNull ConstraintLayout createEmailForm, @NonNull EditText editTextReport,
      @NonNull ScrollView scroll, @NonNull TextView textFeedbackLabel) {
    this.rootView = rootView;
    this.buttonReport = buttonReport;
    this.createEmailForm = createEmailForm;
    this.editTextReport = editTextReport;
    this.scroll = scroll;
    this.textFeedbackLabel = textFeedbackLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is separate so the inflater returns
    // this root.
    View root = inflater.inflate(R.layout.content_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups follow field order, so with several views absent the report button is named first.
    missingId: {
      id = R.id.button_report;
      Button buttonReport = rootView.findViewById(id);
      if (buttonReport == null) {
        break missingId;
      }

      // A cast with no null check, done after the first lookup, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even if later views would be missing.
      ConstraintLayout createEmailForm = (ConstraintLayout) rootView;

      id = R.id.editTextReport;
      EditText editTextReport = rootView.findViewById(id);
      if (editTextReport == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      // The ids scroll and textFeedbackLabel are also used by content_feedback; a lookup searches
      // only this root's tree, so the two layouts do not clash.
      id = R.id.textFeedbackLabel;
      TextView textFeedbackLabel = rootView.findViewById(id);
      if (textFeedbackLabel == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as createEmailForm.
      return new ContentEmailBinding((ConstraintLayout) rootView, buttonReport, createEmailForm,
          editTextReport, scroll, textFeedbackLabel);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
