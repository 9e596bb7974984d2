/*
 * Binds a layout with a LinearLayout root carrying two AppCompatTextView lines under the
 * switch_to_employer ids. The inflate methods create the tree and delegate to bind, and bind can
 * also be called on a view inflated elsewhere from the same layout.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class RoleChangeEmployerActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView switchToEmployerFirstLine;

  @NonNull
  public final AppCompatTextView switchToEmployerSecondLine;

  /**
   * Private; bind supplies both text views only after confirming they exist.
   */
  private RoleChangeEmployerActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView switchToEmployerFirstLine,
      @NonNull AppCompatTextView switchToEmployerSecondLine) {
    this.rootView = rootView;
    this.switchToEmployerFirstLine = switchToEmployerFirstLine;
    this.switchToEmployerSecondLine = switchToEmployerSecondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleChangeEmployerActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleChangeEmployerActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that the inflater returns the layout root; attaching, if
    // requested, happens on the next line.
    View root = inflater.inflate(R.layout.role_change_employer_action_layout, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleChangeEmployerActionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // The first line is checked before the second, so when both are missing the exception names
      // switch_to_employer_first_line.
      id = R.id.switch_to_employer_first_line;
      AppCompatTextView switchToEmployerFirstLine = rootView.findViewById(id);
      if (switchToEmployerFirstLine == null) {
        break missingId;
      }

      id = R.id.switch_to_employer_second_line;
      AppCompatTextView switchToEmployerSecondLine = rootView.findViewById(id);
      if (switchToEmployerSecondLine == null) {
        break missingId;
      }

      return new RoleChangeEmployerActionLayoutBinding((LinearLayout) rootView,
          switchToEmployerFirstLine, switchToEmployerSecondLine);
    }
    // Turns the int id held when the block was left into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
