/*
 * Holds typed references to the ten views of the job_detail layout, whose root must be a
 * ConstraintLayout. Both inflate overloads end in bind, which resolves each view by id in a fixed
 * order (eight TextViews, one CardView and one LinearLayout) and builds the instance only when all
 * ten are found. Fields are public and final, so callers read them directly and none can be
 * reassigned after construction.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class JobDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot; its type has to match the cast bind applies
   * to the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceDetailcard;

  @NonNull
  public final CardView jobDetailWorker;

  @NonNull
  public final TextView jobdescriptionDetailcard;

  @NonNull
  public final TextView jobnameDetailcard;

  @NonNull
  public final TextView jobrateDetailcard;

  @NonNull
  public final TextView jobrateHandleTextDetailcard;

  @NonNull
  public final LinearLayout statisticsBarDetailcard;

  @NonNull
  public final TextView textStartDateDetailcard;

  @NonNull
  public final TextView textStartDateHandleTextDetailcard;

  @NonNull
  public final TextView townNameDetailcard;

  /**
   * Private, so an instance exists only after bind has found every one of these views non-null.
   */
  private JobDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distanceDetailcard,
      @NonNull CardView jobDetailWorker, @NonNull TextView jobdescriptionDetailcard,
      @NonNull TextView jobnameDetailcard, @NonNull TextView jobrateDetailcard,
      @NonNull TextView jobrateHandleTextDetailcard,
      @NonNull LinearLayout statisticsBarDetailcard, @NonNull TextView textStartDateDetailcard,
      @NonNull TextView textStartDateHandleTextDetailcard, @NonNull TextView townNameDetailcard) {
    this.rootView = rootView;
    this.distanceDetailcard = distanceDetailcard;
    this.jobDetailWorker = jobDetailWorker;
    this.jobdescriptionDetailcard = jobdescriptionDetailcard;
    this.jobnameDetailcard = jobnameDetailcard;
    this.jobrateDetailcard = jobrateDetailcard;
    this.jobrateHandleTextDetailcard = jobrateHandleTextDetailcard;
    this.statisticsBarDetailcard = statisticsBarDetailcard;
    this.textStartDateDetailcard = textStartDateDetailcard;
    this.textStartDateHandleTextDetailcard = textStartDateHandleTextDetailcard;
    this.townNameDetailcard = townNameDetailcard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root then gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the job_detail root rather than the
    // parent, which is what bind must search and cast; attaching, if asked for, happens separately
    // on the next line.
    View root = inflater.inflate(R.layout.job_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // Lookups run in this order and stop at the first absent view: with both distance_detailcard
    // and town_name_detailcard missing, the message names distance_detailcard only.
    missingId: {
      id = R.id.distance_detailcard;
      TextView distanceDetailcard = rootView.findViewById(id);
      if (distanceDetailcard == null) {
        break missingId;
      }

      id = R.id.job_detail_worker;
      // findViewById is generic, so its result is cast to CardView on assignment; a view under
      // this id of another class throws ClassCastException here instead of being reported as
      // missing.
      CardView jobDetailWorker = rootView.findViewById(id);
      if (jobDetailWorker == null) {
        break missingId;
      }

      id = R.id.jobdescription_detailcard;
      TextView jobdescriptionDetailcard = rootView.findViewById(id);
      if (jobdescriptionDetailcard == null) {
        break missingId;
      }

      id = R.id.jobname_detailcard;
      TextView jobnameDetailcard = rootView.findViewById(id);
      if (jobnameDetailcard == null) {
        break missingId;
      }

      id = R.id.jobrate_detailcard;
      TextView jobrateDetailcard = rootView.findViewById(id);
      if (jobrateDetailcard == null) {
        break missingId;
      }

      id = R.id.jobrate_handle_text_detailcard;
      TextView jobrateHandleTextDetailcard = rootView.findViewById(id);
      if (jobrateHandleTextDetailcard == null) {
        break missingId;
      }

      id = R.id.statistics_bar_detailcard;
      LinearLayout statisticsBarDetailcard = rootView.findViewById(id);
      if (statisticsBarDetailcard == null) {
        break missingId;
      }

      id = R.id.text_startDate_detailcard;
      TextView textStartDateDetailcard = rootView.findViewById(id);
      if (textStartDateDetailcard == null) {
        break missingId;
      }

      id = R.id.text_startDate_handle_text_detailcard;
      TextView textStartDateHandleTextDetailcard = rootView.findViewById(id);
      if (textStartDateHandleTextDetailcard == null) {
        break missingId;
      }

      id = R.id.town_name_detailcard;
      TextView townNameDetailcard = rootView.findViewById(id);
      if (townNameDetailcard == null) {
        break missingId;
      }

      // Reached only when all ten lookups were non-null; the root cast comes last and throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new JobDetailBinding((ConstraintLayout) rootView, distanceDetailcard, jobDetailWorker,
          jobdescriptionDetailcard, jobnameDetailcard, jobrateDetailcard,
          jobrateHandleTextDetailcard, statisticsBarDetailcard, textStartDateDetailcard,
          textStartDateHandleTextDetailcard, townNameDetailcard);
    }
    // Reached only through a break, with id still holding the failed lookup; the numeric id is
    // resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
