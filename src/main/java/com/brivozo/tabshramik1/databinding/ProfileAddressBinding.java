/*
 * Wraps the profile address layout, a LinearLayout with three EditText fields: two address lines
 * and a PIN. inflate produces the view tree and passes it to bind, which finds the three fields by
 * id and either builds the binding or throws naming the first missing one.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class ProfileAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  @NonNull
  public final EditText addressPIN;

  /**
   * Only reached from bind, after all three EditTexts were found.
   */
  private ProfileAddressBinding(@NonNull LinearLayout rootView, @NonNull EditText address1,
      @NonNull EditText address2, @NonNull EditText addressPIN) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.addressPIN = addressPIN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the LinearLayout root that bind
    // casts; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.profile_address, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.address1;
      EditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      EditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.addressPIN;
      EditText addressPIN = rootView.findViewById(id);
      if (addressPIN == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ProfileAddressBinding((LinearLayout) rootView, address1, address2, addressPIN);
    }
    // If addressPIN is the only missing field, id still holds R.id.addressPIN from its last
    // assignment, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
