/*
 * Binds the views of the content_job_edit layout to typed final fields, so callers reach each
 * field, label, spinner and button without repeated lookups. Both inflate methods build the view
 * tree from that layout and pass its root to bind. bind looks up each required child by id in a
 * fixed order and returns a fully populated instance, or throws and names the first id it could
 * not find. A caller may also call bind directly on a root it inflated itself, as long as that
 * root is a ConstraintLayout holding every required id.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

/**
 * Holds one reference per required view. Every field is set once, in the private constructor, so
 * an instance exists only after bind has found all of them.
 */
public final class ContentJobEditBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, returned by getRoot. bind fills it with the same
   * object it stores in createJobForm.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCreateJob;

  /**
   * bind does not look this up by id. It takes the root itself, so createJobForm and getRoot
   * always refer to one view.
   */
  @NonNull
  public final ConstraintLayout createJobForm;

  @NonNull
  public final EditText editJobNumPeople;

  @NonNull
  public final EditText editJobRate;

  @NonNull
  public final EditText editTextJobAddress;

  @NonNull
  public final EditText editTextJobDesc;

  @NonNull
  public final EditText editTextJobName;

  @NonNull
  public final EditText editTextJobPincode;

  @NonNull
  public final EditText editjobStartDate;

  @NonNull
  public final LinearLayout jobEditContainerLayout;

  @NonNull
  public final Spinner jobrateSpinner;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textJobAddressLabel;

  @NonNull
  public final TextView textJobDescLabel;

  @NonNull
  public final TextView textJobNameLabel;

  @NonNull
  public final TextView textJobNumPeopleLabel;

  @NonNull
  public final TextView textJobPincodeLabel;

  @NonNull
  public final TextView textJobRateLabel;

  @NonNull
  public final TextView textJobstartDateLabel;

  /**
   * Only bind calls this constructor, and bind passes only views that were already found, so no
   * field can end up null.
   */
  private ContentJobEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCreateJob,
      @NonNull ConstraintLayout createJobForm, @NonNull EditText editJobNumPeople,
      @NonNull EditText editJobRate, @NonNull EditText editTextJobAddress,
      @NonNull EditText editTextJobDesc, @NonNull EditText editTextJobName,
      @NonNull EditText editTextJobPincode, @NonNull EditText editjobStartDate,
      @NonNull LinearLayout jobEditContainerLayout, @NonNull Spinner jobrateSpinner,
      @NonNull ScrollView scroll, @NonNull TextView textJobAddressLabel,
      @NonNull TextView textJobDescLabel, @NonNull TextView textJobNameLabel,
      @NonNull TextView textJobNumPeopleLabel, @NonNull TextView textJobPincodeLabel,
      @NonNull TextView textJobRateLabel, @NonNull TextView textJobstartDateLabel) {
    this.rootView = rootView;
    this.buttonCreateJob = buttonCreateJob;
    this.createJobForm = createJobForm;
    this.editJobNumPeople = editJobNumPeople;
    this.editJobRate = editJobRate;
    this.editTextJobAddress = editTextJobAddress;
    this.editTextJobDesc = editTextJobDesc;
    this.editTextJobName = editTextJobName;
    this.editTextJobPincode = editTextJobPincode;
    this.editjobStartDate = editjobStartDate;
    this.jobEditContainerLayout = jobEditContainerLayout;
    this.jobrateSpinner = jobrateSpinner;
    this.scroll = scroll;
    this.textJobAddressLabel = textJobAddressLabel;
    this.textJobDescLabel = textJobDescLabel;
    this.textJobNameLabel = textJobNameLabel;
    this.textJobNumPeopleLabel = textJobNumPeopleLabel;
    this.textJobPincodeLabel = textJobPincodeLabel;
    this.textJobRateLabel = textJobRateLabel;
    this.textJobstartDateLabel = textJobstartDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build the root's layout params from, and
   * nothing is attached. The caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static ContentJobEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentJobEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params
    // against parent while keeping the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.content_job_edit, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any other root, so a layout that
    // lacks an id fails here rather than later when a field is read.
    return bind(root);
  }

  /**
   * On success every field is non-null. If a required id is absent, a NullPointerException is
   * thrown and no binding is returned. If rootView is not a ConstraintLayout, the root casts throw
   * ClassCastException instead.
   */
  @NonNull
  public static ContentJobEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned just before each lookup, so after a break it still holds the id whose
      // lookup returned null. If a view exists but has a different class than the field, the
      // assignment from findViewById throws ClassCastException.
      id = R.id.button_create_job;
      Button buttonCreateJob = rootView.findViewById(id);
      if (buttonCreateJob == null) {
        break missingId;
      }

      // This step cannot fail for a missing id, because the root is cast rather than searched for.
      ConstraintLayout createJobForm = (ConstraintLayout) rootView;

      id = R.id.editJobNumPeople;
      EditText editJobNumPeople = rootView.findViewById(id);
      if (editJobNumPeople == null) {
        break missingId;
      }

      id = R.id.editJobRate;
      EditText editJobRate = rootView.findViewById(id);
      if (editJobRate == null) {
        break missingId;
      }

      id = R.id.editTextJobAddress;
      EditText editTextJobAddress = rootView.findViewById(id);
      if (editTextJobAddress == null) {
        break missingId;
      }

      id = R.id.editTextJobDesc;
      EditText editTextJobDesc = rootView.findViewById(id);
      if (editTextJobDesc == null) {
        break missingId;
      }

      id = R.id.editTextJobName;
      EditText editTextJobName = rootView.findViewById(id);
      if (editTextJobName == null) {
        break missingId;
      }

      id = R.id.editTextJobPincode;
      EditText editTextJobPincode = rootView.findViewById(id);
      if (editTextJobPincode == null) {
        break missingId;
      }

      id = R.id.editjobStartDate;
      EditText editjobStartDate = rootView.findViewById(id);
      if (editjobStartDate == null) {
        break missingId;
      }

      id = R.id.job_edit_container_layout;
      LinearLayout jobEditContainerLayout = rootView.findViewById(id);
      if (jobEditContainerLayout == null) {
        break missingId;
      }

      id = R.id.jobrateSpinner;
      Spinner jobrateSpinner = rootView.findViewById(id);
      if (jobrateSpinner == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textJobAddressLabel;
      TextView textJobAddressLabel = rootView.findViewById(id);
      if (textJobAddressLabel == null) {
        break missingId;
      }

      id = R.id.textJobDescLabel;
      TextView textJobDescLabel = rootView.findViewById(id);
      if (textJobDescLabel == null) {
        break missingId;
      }

      id = R.id.textJobNameLabel;
      TextView textJobNameLabel = rootView.findViewById(id);
      if (textJobNameLabel == null) {
        break missingId;
      }

      id = R.id.textJobNumPeopleLabel;
      TextView textJobNumPeopleLabel = rootView.findViewById(id);
      if (textJobNumPeopleLabel == null) {
        break missingId;
      }

      id = R.id.textJobPincodeLabel;
      TextView textJobPincodeLabel = rootView.findViewById(id);
      if (textJobPincodeLabel == null) {
        break missingId;
      }

      id = R.id.textJobRateLabel;
      TextView textJobRateLabel = rootView.findViewById(id);
      if (textJobRateLabel == null) {
        break missingId;
      }

      id = R.id.textJobstartDateLabel;
      TextView textJobstartDateLabel = rootView.findViewById(id);
      if (textJobstartDateLabel == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as createJobForm.
      return new ContentJobEditBinding((ConstraintLayout) rootView, buttonCreateJob,
          createJobForm, editJobNumPeople, editJobRate, editTextJobAddress, editTextJobDesc,
          editTextJobName, editTextJobPincode, editjobStartDate, jobEditContainerLayout,
          jobrateSpinner, scroll, textJobAddressLabel, textJobDescLabel, textJobNameLabel,
          textJobNumPeopleLabel, textJobPincodeLabel, textJobRateLabel, textJobstartDateLabel);
    }
    // Worked case: if the layout lacks editJobRate, the lookups for the button and
    // editJobNumPeople succeed, and id is left at R.id.editJobRate. The message then ends with
    // that id's full resource name. Lookups after the failing one never run, so only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
