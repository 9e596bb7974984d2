/*
 * Binds the fragment_job_location layout into public final fields for direct access; its tree
 * holds five edit fields, one Spinner and five labels. inflate builds the tree from that layout
 * and passes it to bind, and bind may also be called alone on a tree built elsewhere. Both routes
 * reach the private constructor only after all eleven lookups succeed, so an instance never
 * carries a null view. The first absent view stops binding and is reported by its resource name.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentJobLocationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ScrollView rather than a plain
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText fragJobLocAddress;

  @NonNull
  public final EditText fragJobLocPincode;

  @NonNull
  public final EditText fragJobLocRate;

  /**
   * Typed as Spinner, so the view behind frag_job_loc_spinner must be a Spinner; otherwise bind's
   * assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final Spinner fragJobLocSpinner;

  @NonNull
  public final EditText fragJobLocStartDate;

  @NonNull
  public final EditText fragJobLocWorkers;

  @NonNull
  public final TextView textJobAddressLabel;

  @NonNull
  public final TextView textJobNumPeopleLabel;

  @NonNull
  public final TextView textJobPincodeLabel;

  @NonNull
  public final TextView textJobRateLabel;

  @NonNull
  public final TextView textJobstartDateLabel;

  private FragmentJobLocationBinding(@NonNull ScrollView rootView,
      @NonNull EditText fragJobLocAddress, @NonNull EditText fragJobLocPincode,
      @NonNull EditText fragJobLocRate, @NonNull Spinner fragJobLocSpinner,
      @NonNull EditText fragJobLocStartDate, @NonNull EditText fragJobLocWorkers,
      @NonNull TextView textJobAddressLabel, @NonNull TextView textJobNumPeopleLabel,
      @NonNull TextView textJobPincodeLabel, @NonNull TextView textJobRateLabel,
      @NonNull TextView textJobstartDateLabel) {
    this.rootView = rootView;
    this.fragJobLocAddress = fragJobLocAddress;
    this.fragJobLocPincode = fragJobLocPincode;
    this.fragJobLocRate = fragJobLocRate;
    this.fragJobLocSpinner = fragJobLocSpinner;
    this.fragJobLocStartDate = fragJobLocStartDate;
    this.fragJobLocWorkers = fragJobLocWorkers;
    this.textJobAddressLabel = textJobAddressLabel;
    this.textJobNumPeopleLabel = textJobNumPeopleLabel;
    this.textJobPincodeLabel = textJobPincodeLabel;
    this.textJobRateLabel = textJobRateLabel;
    this.textJobstartDateLabel = textJobstartDateLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached, and the root is built without
    // a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own top view; if inflate
    // attached, it would return parent instead and bind would receive parent.
    View root = inflater.inflate(R.layout.fragment_job_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; addView places the root as
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the id that was tried. Lookups run in a fixed order, so when two views are absent only
    // the earlier one is named, e.g. address before pincode.
    missingId: {
      id = R.id.frag_job_loc_address;
      EditText fragJobLocAddress = rootView.findViewById(id);
      if (fragJobLocAddress == null) {
        break missingId;
      }

      id = R.id.frag_job_loc_pincode;
      EditText fragJobLocPincode = rootView.findViewById(id);
      if (fragJobLocPincode == null) {
        break missingId;
      }

      id = R.id.frag_job_loc_rate;
      EditText fragJobLocRate = rootView.findViewById(id);
      if (fragJobLocRate == null) {
        break missingId;
      }

      id = R.id.frag_job_loc_spinner;
      Spinner fragJobLocSpinner = rootView.findViewById(id);
      if (fragJobLocSpinner == null) {
        break missingId;
      }

      id = R.id.frag_job_loc_start_date;
      EditText fragJobLocStartDate = rootView.findViewById(id);
      if (fragJobLocStartDate == null) {
        break missingId;
      }

      id = R.id.frag_job_loc_workers;
      EditText fragJobLocWorkers = rootView.findViewById(id);
      if (fragJobLocWorkers == null) {
        break missingId;
      }

      id = R.id.textJobAddressLabel;
      TextView textJobAddressLabel = rootView.findViewById(id);
      if (textJobAddressLabel == null) {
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

      // Reached only when all eleven views were found; rootView is cast to ScrollView, so a root
      // of another type throws ClassCastException here.
      return new FragmentJobLocationBinding((ScrollView) rootView, fragJobLocAddress,
          fragJobLocPincode, fragJobLocRate, fragJobLocSpinner, fragJobLocStartDate,
          fragJobLocWorkers, textJobAddressLabel, textJobNumPeopleLabel, textJobPincodeLabel,
          textJobRateLabel, textJobstartDateLabel);
    }
    // getResourceName gives the full name, e.g. "com.brivozo.tabshramik1:id/frag_job_loc_rate"
    // when the rate field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
