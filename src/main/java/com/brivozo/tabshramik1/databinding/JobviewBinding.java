/*
 * Holds typed references to the 27 views of the jobview layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which looks up each view by id in a fixed
 * order from distance to worker_progress_bar and stops at the first absent one, throwing an
 * exception that carries its resource name. The private constructor runs only after every lookup
 * succeeded, so all public final fields are non-null for the life of the instance. The views
 * include 16 TextViews, four ConstraintLayout sections, three ImageViews, a RecyclerView, a
 * LinearLayout, a plain View and a StateProgressBar from the com.kofigyan stateprogressbar
 * library.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.brivozo.tabshramik1.R;

public final class JobviewBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; bind's cast requires the layout's root to be
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  /**
   * One of four ConstraintLayout containers in this binding, alongside genderEntry,
   * requirementsEntry and skillsEntry; each is found by its own id like any other view.
   */
  @NonNull
  public final ConstraintLayout educationEntry;

  @NonNull
  public final ImageView educationIcon;

  @NonNull
  public final TextView educationReqView;

  @NonNull
  public final TextView educationTitle;

  @NonNull
  public final TextView employerName;

  @NonNull
  public final ImageView employerProfilePicture;

  @NonNull
  public final ConstraintLayout genderEntry;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView genderReqView;

  @NonNull
  public final TextView genderTitle;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set by this
   * class, so whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView jobViewSkillsList;

  @NonNull
  public final TextView jobappBadge;

  @NonNull
  public final TextView jobdescription;

  @NonNull
  public final TextView jobname;

  @NonNull
  public final TextView jobrate;

  @NonNull
  public final TextView jobrateHandleText;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View requirementsDivider;

  @NonNull
  public final ConstraintLayout requirementsEntry;

  @NonNull
  public final TextView requirementsTitle;

  @NonNull
  public final ConstraintLayout skillsEntry;

  @NonNull
  public final TextView skillsTitle;

  @NonNull
  public final LinearLayout statisticsBar;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textStartDateHandleText;

  @NonNull
  public final TextView townName;

  /**
   * Comes from the stateprogressbar library, so that library must be on the classpath for this
   * class to load and bind.
   */
  @NonNull
  public final StateProgressBar workerProgressBar;

  /**
   * Private, so bind is the only source of instances and passes each of the 27 arguments only
   * after its lookup returned non-null.
   */
  private JobviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull ConstraintLayout educationEntry, @NonNull ImageView educationIcon,
      @NonNull TextView educationReqView, @NonNull TextView educationTitle,
      @NonNull TextView employerName, @NonNull ImageView employerProfilePicture,
      @NonNull ConstraintLayout genderEntry, @NonNull ImageView genderIcon,
      @NonNull TextView genderReqView, @NonNull TextView genderTitle,
      @NonNull RecyclerView jobViewSkillsList, @NonNull TextView jobappBadge,
      @NonNull TextView jobdescription, @NonNull TextView jobname, @NonNull TextView jobrate,
      @NonNull TextView jobrateHandleText, @NonNull View requirementsDivider,
      @NonNull ConstraintLayout requirementsEntry, @NonNull TextView requirementsTitle,
      @NonNull ConstraintLayout skillsEntry, @NonNull TextView skillsTitle,
      @NonNull LinearLayout statisticsBar, @NonNull TextView textStartDate,
      @NonNull TextView textStartDateHandleText, @NonNull TextView townName,
      @NonNull StateProgressBar workerProgressBar) {
    this.rootView = rootView;
    this.distance = distance;
    this.educationEntry = educationEntry;
    this.educationIcon = educationIcon;
    this.educationReqView = educationReqView;
    this.educationTitle = educationTitle;
    this.employerName = employerName;
    this.employerProfilePicture = employerProfilePicture;
    this.genderEntry = genderEntry;
    this.genderIcon = genderIcon;
    this.genderReqView = genderReqView;
    this.genderTitle = genderTitle;
    this.jobViewSkillsList = jobViewSkillsList;
    this.jobappBadge = jobappBadge;
    this.jobdescription = jobdescription;
    this.jobname = jobname;
    this.jobrate = jobrate;
    this.jobrateHandleText = jobrateHandleText;
    this.requirementsDivider = requirementsDivider;
    this.requirementsEntry = requirementsEntry;
    this.requirementsTitle = requirementsTitle;
    this.skillsEntry = skillsEntry;
    this.skillsTitle = skillsTitle;
    this.statisticsBar = statisticsBar;
    this.textStartDate = textStartDate;
    this.textStartDateHandleText = textStartDateHandleText;
    this.townName = townName;
    this.workerProgressBar = workerProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the jobview root rather than the parent;
    // bind needs that root for its lookups and its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.jobview, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Each step stores its id before looking it up, so a break leaves id on the view that was
    // absent; with distance and worker_progress_bar both missing, only distance is reported
    // because it is looked up first.
    missingId: {
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.education_entry;
      // findViewById is generic and casts its result to the variable's type, so a view under
      // education_entry that is not a ConstraintLayout throws ClassCastException here rather than
      // taking the missing-view path.
      ConstraintLayout educationEntry = rootView.findViewById(id);
      if (educationEntry == null) {
        break missingId;
      }

      id = R.id.education_icon;
      ImageView educationIcon = rootView.findViewById(id);
      if (educationIcon == null) {
        break missingId;
      }

      id = R.id.education_req_view;
      TextView educationReqView = rootView.findViewById(id);
      if (educationReqView == null) {
        break missingId;
      }

      id = R.id.education_title;
      TextView educationTitle = rootView.findViewById(id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.employer_name;
      TextView employerName = rootView.findViewById(id);
      if (employerName == null) {
        break missingId;
      }

      id = R.id.employer_profile_picture;
      ImageView employerProfilePicture = rootView.findViewById(id);
      if (employerProfilePicture == null) {
        break missingId;
      }

      id = R.id.gender_entry;
      ConstraintLayout genderEntry = rootView.findViewById(id);
      if (genderEntry == null) {
        break missingId;
      }

      id = R.id.gender_icon;
      ImageView genderIcon = rootView.findViewById(id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.gender_req_view;
      TextView genderReqView = rootView.findViewById(id);
      if (genderReqView == null) {
        break missingId;
      }

      id = R.id.gender_title;
      TextView genderTitle = rootView.findViewById(id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.job_view_skills_list;
      RecyclerView jobViewSkillsList = rootView.findViewById(id);
      if (jobViewSkillsList == null) {
        break missingId;
      }

      id = R.id.jobapp_badge;
      TextView jobappBadge = rootView.findViewById(id);
      if (jobappBadge == null) {
        break missingId;
      }

      id = R.id.jobdescription;
      TextView jobdescription = rootView.findViewById(id);
      if (jobdescription == null) {
        break missingId;
      }

      id = R.id.jobname;
      TextView jobname = rootView.findViewById(id);
      if (jobname == null) {
        break missingId;
      }

      id = R.id.jobrate;
      TextView jobrate = rootView.findViewById(id);
      if (jobrate == null) {
        break missingId;
      }

      id = R.id.jobrate_handle_text;
      TextView jobrateHandleText = rootView.findViewById(id);
      if (jobrateHandleText == null) {
        break missingId;
      }

      id = R.id.requirements_divider;
      // The only lookup assigned to a plain View, so no ClassCastException can come from this
      // step, only the null check.
      View requirementsDivider = rootView.findViewById(id);
      if (requirementsDivider == null) {
        break missingId;
      }

      id = R.id.requirements_entry;
      ConstraintLayout requirementsEntry = rootView.findViewById(id);
      if (requirementsEntry == null) {
        break missingId;
      }

      id = R.id.requirements_title;
      TextView requirementsTitle = rootView.findViewById(id);
      if (requirementsTitle == null) {
        break missingId;
      }

      id = R.id.skills_entry;
      ConstraintLayout skillsEntry = rootView.findViewById(id);
      if (skillsEntry == null) {
        break missingId;
      }

      id = R.id.skills_title;
      TextView skillsTitle = rootView.findViewById(id);
      if (skillsTitle == null) {
        break missingId;
      }

      id = R.id.statistics_bar;
      LinearLayout statisticsBar = rootView.findViewById(id);
      if (statisticsBar == null) {
        break missingId;
      }

      id = R.id.text_startDate;
      TextView textStartDate = rootView.findViewById(id);
      if (textStartDate == null) {
        break missingId;
      }

      id = R.id.text_startDate_handle_text;
      TextView textStartDateHandleText = rootView.findViewById(id);
      if (textStartDateHandleText == null) {
        break missingId;
      }

      id = R.id.town_name;
      TextView townName = rootView.findViewById(id);
      if (townName == null) {
        break missingId;
      }

      id = R.id.worker_progress_bar;
      // The cast to StateProgressBar happens on assignment; a view of another class under
      // worker_progress_bar throws ClassCastException rather than being reported missing.
      StateProgressBar workerProgressBar = rootView.findViewById(id);
      if (workerProgressBar == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the root cast is the last check and fails if
      // the layout's root is not a ConstraintLayout.
      return new JobviewBinding((ConstraintLayout) rootView, distance, educationEntry, educationIcon,
          educationReqView, educationTitle, employerName, employerProfilePicture, genderEntry,
          genderIcon, genderReqView, genderTitle, jobViewSkillsList, jobappBadge, jobdescription,
          jobname, jobrate, jobrateHandleText, requirementsDivider, requirementsEntry,
          requirementsTitle, skillsEntry, skillsTitle, statisticsBar, textStartDate,
          textStartDateHandleText, townName, workerProgressBar);
    }
    // Reached only by a break; the id left by the failing step is turned into its package:id/entry
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
