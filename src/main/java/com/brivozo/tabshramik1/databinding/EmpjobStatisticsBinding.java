/*
 * Inflates the empjob_statistics layout, or wraps one already inflated, and holds its eight text
 * views. They form four pairs, one view named plainly and one named with a _text suffix, for
 * accepted, applied, need and offered. Both inflate overloads end in bind, which looks up the
 * eight views in field order and throws on the first one absent. An instance keeps only these
 * references, so a caller sets each pair's text straight through the public fields.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class EmpjobStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view is non-null once bind returns, so callers can set text on it without a null check.
   */
  @NonNull
  public final TextView empjobNumAccepted;

  @NonNull
  public final TextView empjobNumAcceptedText;

  @NonNull
  public final TextView empjobNumApplied;

  @NonNull
  public final TextView empjobNumAppliedText;

  @NonNull
  public final TextView empjobNumNeed;

  @NonNull
  public final TextView empjobNumNeedText;

  @NonNull
  public final TextView empjobNumOffered;

  @NonNull
  public final TextView empjobNumOfferedText;

  /**
   * Private: instances come only from bind, which has already checked each of the eight views for
   * null.
   */
  private EmpjobStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView empjobNumAccepted, @NonNull TextView empjobNumAcceptedText,
      @NonNull TextView empjobNumApplied, @NonNull TextView empjobNumAppliedText,
      @NonNull TextView empjobNumNeed, @NonNull TextView empjobNumNeedText,
      @NonNull TextView empjobNumOffered, @NonNull TextView empjobNumOfferedText) {
    this.rootView = rootView;
    this.empjobNumAccepted = empjobNumAccepted;
    this.empjobNumAcceptedText = empjobNumAcceptedText;
    this.empjobNumApplied = empjobNumApplied;
    this.empjobNumAppliedText = empjobNumAppliedText;
    this.empjobNumNeed = empjobNumNeed;
    this.empjobNumNeedText = empjobNumNeedText;
    this.empjobNumOffered = empjobNumOffered;
    this.empjobNumOfferedText = empjobNumOfferedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmpjobStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpjobStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching stays separate so
    // the returned view is the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.empjob_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpjobStatisticsBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // Lookups follow field order, so when several views are missing only the first one in that
    // order is named in the exception.
    missingId: {
      id = R.id.empjob_num_accepted;
      TextView empjobNumAccepted = rootView.findViewById(id);
      if (empjobNumAccepted == null) {
        break missingId;
      }

      id = R.id.empjob_num_accepted_text;
      TextView empjobNumAcceptedText = rootView.findViewById(id);
      if (empjobNumAcceptedText == null) {
        break missingId;
      }

      id = R.id.empjob_num_applied;
      TextView empjobNumApplied = rootView.findViewById(id);
      if (empjobNumApplied == null) {
        break missingId;
      }

      id = R.id.empjob_num_applied_text;
      TextView empjobNumAppliedText = rootView.findViewById(id);
      if (empjobNumAppliedText == null) {
        break missingId;
      }

      id = R.id.empjob_num_need;
      TextView empjobNumNeed = rootView.findViewById(id);
      if (empjobNumNeed == null) {
        break missingId;
      }

      id = R.id.empjob_num_need_text;
      TextView empjobNumNeedText = rootView.findViewById(id);
      if (empjobNumNeedText == null) {
        break missingId;
      }

      id = R.id.empjob_num_offered;
      TextView empjobNumOffered = rootView.findViewById(id);
      if (empjobNumOffered == null) {
        break missingId;
      }

      id = R.id.empjob_num_offered_text;
      TextView empjobNumOfferedText = rootView.findViewById(id);
      if (empjobNumOfferedText == null) {
        break missingId;
      }

      // The cast requires the empjob_statistics root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new EmpjobStatisticsBinding((LinearLayout) rootView, empjobNumAccepted,
          empjobNumAcceptedText, empjobNumApplied, empjobNumAppliedText, empjobNumNeed,
          empjobNumNeedText, empjobNumOffered, empjobNumOfferedText);
    }
    // If empjob_num_accepted through empjob_num_need_text are all found but empjob_num_offered is
    // not, id equals empjob_num_offered and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
