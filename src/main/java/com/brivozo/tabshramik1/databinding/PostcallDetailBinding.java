/*
 * Gives typed access to the postcall detail layout: a LinearLayout root holding three text views
 * for a call title, description and caller name, a CardView, and a RecyclerView under
 * job_applications_list. Instances come only from bind, which both inflate overloads call after
 * inflating the layout. bind checks that each child exists before calling the private constructor,
 * so the fields are never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class PostcallDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callDescription;

  @NonNull
  public final TextView callTitle;

  @NonNull
  public final TextView callerName;

  @NonNull
  public final RecyclerView jobApplicationsList;

  @NonNull
  public final CardView jobDetail;

  private PostcallDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callDescription, @NonNull TextView callTitle,
      @NonNull TextView callerName, @NonNull RecyclerView jobApplicationsList,
      @NonNull CardView jobDetail) {
    this.rootView = rootView;
    this.callDescription = callDescription;
    this.callTitle = callTitle;
    this.callerName = callerName;
    this.jobApplicationsList = jobApplicationsList;
    this.jobDetail = jobDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostcallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostcallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent instead of the layout root; adding
    // the root afterwards keeps bind working on the right view.
    View root = inflater.inflate(R.layout.postcall_detail, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostcallDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.call_description;
      TextView callDescription = rootView.findViewById(id);
      if (callDescription == null) {
        break missingId;
      }

      id = R.id.call_title;
      TextView callTitle = rootView.findViewById(id);
      if (callTitle == null) {
        break missingId;
      }

      id = R.id.caller_name;
      TextView callerName = rootView.findViewById(id);
      if (callerName == null) {
        break missingId;
      }

      // Only the RecyclerView's presence is checked; nothing in this class sets its adapter or
      // layout manager.
      id = R.id.job_applications_list;
      RecyclerView jobApplicationsList = rootView.findViewById(id);
      if (jobApplicationsList == null) {
        break missingId;
      }

      id = R.id.job_detail;
      CardView jobDetail = rootView.findViewById(id);
      if (jobDetail == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException even when all five children were found.
      return new PostcallDetailBinding((LinearLayout) rootView, callDescription, callTitle,
          callerName, jobApplicationsList, jobDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
