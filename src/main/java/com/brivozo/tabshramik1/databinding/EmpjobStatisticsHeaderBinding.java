/*
 * Inflates the empjob_statistics_header layout, or wraps one already inflated, and holds eight
 * text views with the same ids and field names as EmpjobStatisticsBinding. Because the two classes
 * are separate types, code written for one binding cannot take the other, even though their fields
 * match. Both inflate overloads pass the root to bind, which finds all eight views in field order
 * or throws on the first missing one. The instance keeps only these references and no other state.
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

public final class EmpjobStatisticsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, as are the seven other view fields, so each can be written to
   * directly.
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
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private EmpjobStatisticsHeaderBinding(@NonNull LinearLayout rootView,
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
  public static EmpjobStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmpjobStatisticsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates empjob_statistics_header rather than empjob_statistics; the parent supplies layout
    // params, and attaching is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empjob_statistics_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmpjobStatisticsHeaderBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    // The order of lookups decides which id is reported: with empjob_num_applied and
    // empjob_num_need both missing, only empjob_num_applied appears in the message.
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

      // The cast requires the header layout's root to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new EmpjobStatisticsHeaderBinding((LinearLayout) rootView, empjobNumAccepted,
          empjobNumAcceptedText, empjobNumApplied, empjobNumAppliedText, empjobNumNeed,
          empjobNumNeedText, empjobNumOffered, empjobNumOfferedText);
    }
    // id keeps the value from the failed lookup, so the exception names the full resource name of
    // the first missing view rather than a generic error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
