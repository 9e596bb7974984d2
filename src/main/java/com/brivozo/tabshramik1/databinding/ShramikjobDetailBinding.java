/*
 * Holds typed references to the views of the shramikjob_detail layout, so callers don't have to
 * look them up again and again. Either inflate overload creates the layout and hands its root to
 * bind. bind looks up eleven views by id, in a fixed order, and wraps the included statistics
 * header in its own binding object. It then passes all of them to the private constructor. The
 * only state is the final fields set there, and an instance comes only from bind, which either
 * returns a complete object or throws.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class ShramikjobDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, which returns it typed
   * as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView applicantsList;

  @NonNull
  public final ImageButton buttonShareWhatsappEmployer;

  @NonNull
  public final Button completeJobButton;

  @NonNull
  public final ImageButton deleteJobButton;

  @NonNull
  public final ImageButton editJob;

  /**
   * Binding for the included header, built in bind from the view found under
   * emp_job_statistics_layout; that header's own children are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final EmpjobStatisticsHeaderBinding empJobStatisticsLayout;

  @NonNull
  public final CardView jobDetail;

  @NonNull
  public final TextView jobDetailDescription;

  @NonNull
  public final TextView jobExpiredDescription;

  @NonNull
  public final TextView jobTitle;

  @NonNull
  public final LinearLayout minorActions;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private ShramikjobDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView applicantsList,
      @NonNull ImageButton buttonShareWhatsappEmployer, @NonNull Button completeJobButton,
      @NonNull ImageButton deleteJobButton, @NonNull ImageButton editJob,
      @NonNull EmpjobStatisticsHeaderBinding empJobStatisticsLayout, @NonNull CardView jobDetail,
      @NonNull TextView jobDetailDescription, @NonNull TextView jobExpiredDescription,
      @NonNull TextView jobTitle, @NonNull LinearLayout minorActions) {
    this.rootView = rootView;
    this.applicantsList = applicantsList;
    this.buttonShareWhatsappEmployer = buttonShareWhatsappEmployer;
    this.completeJobButton = completeJobButton;
    this.deleteJobButton = deleteJobButton;
    this.editJob = editJob;
    this.empJobStatisticsLayout = empJobStatisticsLayout;
    this.jobDetail = jobDetail;
    this.jobDetailDescription = jobDetailDescription;
    this.jobExpiredDescription = jobExpiredDescription;
    this.jobTitle = jobTitle;
    this.minorActions = minorActions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShramikjobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, and the root's own layout_ attributes get no
    // parent to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShramikjobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself, while a given parent is
    // still used to build the root's layout parameters; attaching is left to the check below.
    View root = inflater.inflate(R.layout.shramikjob_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShramikjobDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // The first lookup that returns null leaves this block, and the return inside it runs only
    // when all pass. For example, if job_title is absent, the nine lookups before it succeed, id
    // still holds R.id.job_title at the break, and the message names that view while minor_actions
    // is never searched.
    missingId: {
      id = R.id.applicants_list;
      RecyclerView applicantsList = rootView.findViewById(id);
      if (applicantsList == null) {
        break missingId;
      }

      id = R.id.button_share_whatsapp_employer;
      ImageButton buttonShareWhatsappEmployer = rootView.findViewById(id);
      if (buttonShareWhatsappEmployer == null) {
        break missingId;
      }

      id = R.id.complete_job_button;
      Button completeJobButton = rootView.findViewById(id);
      if (completeJobButton == null) {
        break missingId;
      }

      id = R.id.delete_job_button;
      ImageButton deleteJobButton = rootView.findViewById(id);
      if (deleteJobButton == null) {
        break missingId;
      }

      id = R.id.edit_job;
      ImageButton editJob = rootView.findViewById(id);
      if (editJob == null) {
        break missingId;
      }

      id = R.id.emp_job_statistics_layout;
      View empJobStatisticsLayout = rootView.findViewById(id);
      if (empJobStatisticsLayout == null) {
        break missingId;
      }
      // Runs only after the null check above; anything this call throws ends bind before
      // job_detail is looked up.
      EmpjobStatisticsHeaderBinding binding_empJobStatisticsLayout = EmpjobStatisticsHeaderBinding.bind(empJobStatisticsLayout);

      id = R.id.job_detail;
      CardView jobDetail = rootView.findViewById(id);
      if (jobDetail == null) {
        break missingId;
      }

      id = R.id.job_detail_description;
      TextView jobDetailDescription = rootView.findViewById(id);
      if (jobDetailDescription == null) {
        break missingId;
      }

      id = R.id.job_expired_description;
      TextView jobExpiredDescription = rootView.findViewById(id);
      if (jobExpiredDescription == null) {
        break missingId;
      }

      id = R.id.job_title;
      TextView jobTitle = rootView.findViewById(id);
      if (jobTitle == null) {
        break missingId;
      }

      id = R.id.minor_actions;
      LinearLayout minorActions = rootView.findViewById(id);
      if (minorActions == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ShramikjobDetailBinding((LinearLayout) rootView, applicantsList,
          buttonShareWhatsappEmployer, completeJobButton, deleteJobButton, editJob,
          binding_empJobStatisticsLayout, jobDetail, jobDetailDescription, jobExpiredDescription,
          jobTitle, minorActions);
    }
    // Turns the numeric id into its full name, e.g. com.brivozo.tabshramik1:id/job_title, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so a caller never receives a binding with some views missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
