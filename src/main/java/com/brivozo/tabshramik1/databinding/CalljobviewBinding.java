/*
 * Binds the views of the calljobview layout: a ConstraintLayout root holding nine TextViews, a
 * LinearLayout and a StateProgressBar from the kofigyan library. The two inflate overloads create
 * the tree and hand its root to bind. bind finds the eleven children by id, in the order the
 * fields are declared, and builds the binding only if all of them exist. If one is absent it
 * reports the first missing id through a NullPointerException. The binding only hands out
 * references; it sets no text and no progress state.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.brivozo.tabshramik1.R;

/**
 * bind is the only way to build an instance, because the constructor is private, so each public
 * field is known to be non-null.
 */
public final class CalljobviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView employerNameCall;

  @NonNull
  public final TextView jobdescription;

  @NonNull
  public final TextView jobnameCall;

  @NonNull
  public final TextView jobrate;

  @NonNull
  public final TextView jobrateHandleText;

  @NonNull
  public final LinearLayout statisticsBar;

  @NonNull
  public final TextView textStartDate;

  @NonNull
  public final TextView textStartDateHandleText;

  @NonNull
  public final TextView townName;

  /**
   * The field type is the library's StateProgressBar, so the view with id worker_progress_bar must
   * be of that class; a view of another class with this id makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final StateProgressBar workerProgressBar;

  private CalljobviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull TextView employerNameCall, @NonNull TextView jobdescription,
      @NonNull TextView jobnameCall, @NonNull TextView jobrate, @NonNull TextView jobrateHandleText,
      @NonNull LinearLayout statisticsBar, @NonNull TextView textStartDate,
      @NonNull TextView textStartDateHandleText, @NonNull TextView townName,
      @NonNull StateProgressBar workerProgressBar) {
    this.rootView = rootView;
    this.distance = distance;
    this.employerNameCall = employerNameCall;
    this.jobdescription = jobdescription;
    this.jobnameCall = jobnameCall;
    this.jobrate = jobrate;
    this.jobrateHandleText = jobrateHandleText;
    this.statisticsBar = statisticsBar;
    this.textStartDate = textStartDate;
    this.textStartDateHandleText = textStartDateHandleText;
    this.townName = townName;
    this.workerProgressBar = workerProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, the type the cast in bind requires of the layout root.
    return rootView;
  }

  @NonNull
  public static CalljobviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout parameters are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalljobviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately so the
    // inflater returns the root view, not the parent.
    View root = inflater.inflate(R.layout.calljobview, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalljobviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each step first stores the id, then looks it up, so after a failed lookup id names exactly
    // the view that was not found.
    missingId: {
      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.employer_name_call;
      TextView employerNameCall = rootView.findViewById(id);
      if (employerNameCall == null) {
        break missingId;
      }

      id = R.id.jobdescription;
      TextView jobdescription = rootView.findViewById(id);
      if (jobdescription == null) {
        break missingId;
      }

      id = R.id.jobname_call;
      TextView jobnameCall = rootView.findViewById(id);
      if (jobnameCall == null) {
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

      // The last lookup, so a missing progress bar is reported only if the ten views above were
      // all found.
      id = R.id.worker_progress_bar;
      StateProgressBar workerProgressBar = rootView.findViewById(id);
      if (workerProgressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // every child lookup passed.
      return new CalljobviewBinding((ConstraintLayout) rootView, distance, employerNameCall,
          jobdescription, jobnameCall, jobrate, jobrateHandleText, statisticsBar, textStartDate,
          textStartDateHandleText, townName, workerProgressBar);
    }
    // Turns the failed numeric id into its resource name so the exception text names the view, for
    // example the entry for town_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
