/*
 * Binds the content_feedback layout, whose ConstraintLayout root also serves as the form and holds
 * a feedback Button, an EditText, a ScrollView and a label TextView. inflate creates the tree and
 * passes the root to bind. bind finds the four children by id, takes the form from the root
 * itself, and either returns the binding or throws naming the first absent id.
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
 * The private constructor means only bind creates instances, so every public field is non-null.
 */
public final class ContentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFeedback;

  /**
   * The same object as getRoot returns, taken from the root rather than found by id, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout createFeedbackForm;

  @NonNull
  public final EditText editTextFeedback;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textFeedbackLabel;

  private ContentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFeedback,
      @NonNull ConstraintLayout createFeedbackForm, @NonNull EditText editTextFeedback,
      @NonNull ScrollView scroll, @NonNull TextView textFeedbackLabel) {
    this.rootView = rootView;
    this.buttonFeedback = buttonFeedback;
    this.createFeedbackForm = createFeedbackForm;
    this.editTextFeedback = editTextFeedback;
    this.scroll = scroll;
    this.textFeedbackLabel = textFeedbackLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than the parent because attachToParent is passed as false; the
    // parent only resolves layout parameters.
    View root = inflater.inflate(R.layout.content_feedback, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The first view checked is the feedback button, so it is the one named when every view is
    // absent.
    missingId: {
      id = R.id.button_feedback;
      Button buttonFeedback = rootView.findViewById(id);
      if (buttonFeedback == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout, after the button
      // lookup has passed.
      ConstraintLayout createFeedbackForm = (ConstraintLayout) rootView;

      id = R.id.editTextFeedback;
      EditText editTextFeedback = rootView.findViewById(id);
      if (editTextFeedback == null) {
        break missingId;
      }

      // Shares the ids scroll and textFeedbackLabel with content_email; each lookup searches only
      // this tree, so the two layouts do not collide.
      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textFeedbackLabel;
      TextView textFeedbackLabel = rootView.findViewById(id);
      if (textFeedbackLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root fills both rootView and
      // createFeedbackForm.
      return new ContentFeedbackBinding((ConstraintLayout) rootView, buttonFeedback,
          createFeedbackForm, editTextFeedback, scroll, textFeedbackLabel);
    }
    // The failed id becomes its resource name, so the exception text names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
