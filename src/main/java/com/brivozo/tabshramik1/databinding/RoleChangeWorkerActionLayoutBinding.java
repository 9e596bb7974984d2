/*
 * Binds the role change worker layout, a LinearLayout root with two AppCompatTextView lines, to
 * final typed fields. Both inflate overloads inflate the layout and delegate to bind, which can
 * also bind a tree inflated elsewhere. bind throws rather than returning a partly filled object.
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

public final class RoleChangeWorkerActionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView switchToWorkerFirstLine;

  @NonNull
  public final AppCompatTextView switchToWorkerSecondLine;

  /**
   * Private; only bind calls it, after both lookups succeeded.
   */
  private RoleChangeWorkerActionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView switchToWorkerFirstLine,
      @NonNull AppCompatTextView switchToWorkerSecondLine) {
    this.rootView = rootView;
    this.switchToWorkerFirstLine = switchToWorkerFirstLine;
    this.switchToWorkerSecondLine = switchToWorkerSecondLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleChangeWorkerActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleChangeWorkerActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.role_change_worker_action_layout, parent, false);
    // parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleChangeWorkerActionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Lookup order decides the message: with both lines absent, switch_to_worker_first_line is
      // reported.
      id = R.id.switch_to_worker_first_line;
      AppCompatTextView switchToWorkerFirstLine = rootView.findViewById(id);
      if (switchToWorkerFirstLine == null) {
        break missingId;
      }

      id = R.id.switch_to_worker_second_line;
      AppCompatTextView switchToWorkerSecondLine = rootView.findViewById(id);
      if (switchToWorkerSecondLine == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a LinearLayout throws
      // ClassCastException.
      return new RoleChangeWorkerActionLayoutBinding((LinearLayout) rootView,
          switchToWorkerFirstLine, switchToWorkerSecondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
