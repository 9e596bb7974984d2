/*
 * Binds the mode_switch_dialog_fragment layout, a LinearLayout root holding two Buttons found
 * under employer_button and worker_button. Both inflate overloads feed bind, which returns an
 * instance only after both buttons are found and otherwise throws NullPointerException with the
 * resource name of the first missing id.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class ModeSwitchDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button employerButton;

  @NonNull
  public final Button workerButton;

  /**
   * Private, so only bind creates instances, after both button lookups returned non-null.
   */
  private ModeSwitchDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button employerButton, @NonNull Button workerButton) {
    this.rootView = rootView;
    this.employerButton = employerButton;
    this.workerButton = workerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeSwitchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeSwitchDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which bind needs; the
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.mode_switch_dialog_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeSwitchDialogFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // employer_button is looked up before worker_button, so if both were absent the message would
    // name employer_button.
    missingId: {
      id = R.id.employer_button;
      Button employerButton = rootView.findViewById(id);
      if (employerButton == null) {
        break missingId;
      }

      id = R.id.worker_button;
      Button workerButton = rootView.findViewById(id);
      if (workerButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout, even
      // after both buttons were found.
      return new ModeSwitchDialogFragmentBinding((LinearLayout) rootView, employerButton,
          workerButton);
    }
    // Resolves the id left by the failed lookup to its resource name so the exception says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
