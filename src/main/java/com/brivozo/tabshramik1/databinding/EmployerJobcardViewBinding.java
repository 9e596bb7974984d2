/*
 * Gives typed access to the views of the employer job card layout, one of which is wrapped as a
 * nested binding for an embedded statistics section. Callers obtain it from inflate, which builds
 * R.layout.employer_jobcard_view and hands the root to bind, or call bind directly on an existing
 * tree. bind checks eleven IDs in a fixed order, throws on the first one missing, and otherwise
 * stores every reference in final fields.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class EmployerJobcardViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the other fields this holds a binding object, built by EmpjobStatisticsBinding.bind
   * from the view with ID emp_job_statistics_layout, not the view itself.
   */
  @NonNull
  public final EmpjobStatisticsBinding empJobStatisticsLayout;

  @NonNull
  public final TextView empjobJobdescription;

  @NonNull
  public final TextView empjobJobname;

  @NonNull
  public final ConstraintLayout jobconstraintlayout;

  @NonNull
  public final TextView textAcceptedNotfn;

  @NonNull
  public final TextView textAppliedNotfn;

  @NonNull
  public final TextView textCancelledNotfn;

  @NonNull
  public final TextView textCompleteNotfn;

  @NonNull
  public final TextView textJobExpire;

  @NonNull
  public final TextView textJobcompleteNotfn;

  @NonNull
  public final TextView tvCount;

  private EmployerJobcardViewBinding(@NonNull CardView rootView,
      @NonNull EmpjobStatisticsBinding empJobStatisticsLayout,
      @NonNull TextView empjobJobdescription, @NonNull TextView empjobJobname,
      @NonNull ConstraintLayout jobconstraintlayout, @NonNull TextView textAcceptedNotfn,
      @NonNull TextView textAppliedNotfn, @NonNull TextView textCancelledNotfn,
      @NonNull TextView textCompleteNotfn, @NonNull TextView textJobExpire,
      @NonNull TextView textJobcompleteNotfn, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.empJobStatisticsLayout = empJobStatisticsLayout;
    this.empjobJobdescription = empjobJobdescription;
    this.empjobJobname = empjobJobname;
    this.jobconstraintlayout = jobconstraintlayout;
    this.textAcceptedNotfn = textAcceptedNotfn;
    this.textAppliedNotfn = textAppliedNotfn;
    this.textCancelledNotfn = textCancelledNotfn;
    this.textCompleteNotfn = textCompleteNotfn;
    this.textJobExpire = textJobExpire;
    this.textJobcompleteNotfn = textJobcompleteNotfn;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployerJobcardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployerJobcardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.employer_jobcard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployerJobcardViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.emp_job_statistics_layout;
      // Looked up as a plain View because only the nested bind, called next, needs its concrete
      // structure.
      View empJobStatisticsLayout = rootView.findViewById(id);
      if (empJobStatisticsLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of a missing ID checked later in this method.
      EmpjobStatisticsBinding binding_empJobStatisticsLayout = EmpjobStatisticsBinding.bind(empJobStatisticsLayout);

      id = R.id.empjob_jobdescription;
      TextView empjobJobdescription = rootView.findViewById(id);
      if (empjobJobdescription == null) {
        break missingId;
      }

      id = R.id.empjob_jobname;
      TextView empjobJobname = rootView.findViewById(id);
      if (empjobJobname == null) {
        break missingId;
      }

      id = R.id.jobconstraintlayout;
      ConstraintLayout jobconstraintlayout = rootView.findViewById(id);
      if (jobconstraintlayout == null) {
        break missingId;
      }

      id = R.id.text_acceptedNotfn;
      TextView textAcceptedNotfn = rootView.findViewById(id);
      if (textAcceptedNotfn == null) {
        break missingId;
      }

      id = R.id.text_appliedNotfn;
      TextView textAppliedNotfn = rootView.findViewById(id);
      if (textAppliedNotfn == null) {
        break missingId;
      }

      id = R.id.text_cancelledNotfn;
      TextView textCancelledNotfn = rootView.findViewById(id);
      if (textCancelledNotfn == null) {
        break missingId;
      }

      id = R.id.text_completeNotfn;
      TextView textCompleteNotfn = rootView.findViewById(id);
      if (textCompleteNotfn == null) {
        break missingId;
      }

      id = R.id.text_jobExpire;
      TextView textJobExpire = rootView.findViewById(id);
      if (textJobExpire == null) {
        break missingId;
      }

      id = R.id.text_jobcompleteNotfn;
      TextView textJobcompleteNotfn = rootView.findViewById(id);
      if (textJobcompleteNotfn == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // CardView.
      return new EmployerJobcardViewBinding((CardView) rootView, binding_empJobStatisticsLayout,
          empjobJobdescription, empjobJobname, jobconstraintlayout, textAcceptedNotfn,
          textAppliedNotfn, textCancelledNotfn, textCompleteNotfn, textJobExpire,
          textJobcompleteNotfn, tvCount);
    }
    // Converts the failed numeric ID back to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
