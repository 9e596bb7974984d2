/*
 * Binds the navigation header layout, whose root is a LinearLayout, to typed fields for a profile
 * name text, a profile image, an e-mail text and the root itself. Both inflate methods inflate the
 * layout and hand the result to bind, which looks up each child and then constructs the object.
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
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerProfileName;

  @NonNull
  public final ImageView ivNavProfile;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout navHeaderLayout;

  @NonNull
  public final TextView profileEmail;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerProfileName, @NonNull ImageView ivNavProfile,
      @NonNull LinearLayout navHeaderLayout, @NonNull TextView profileEmail) {
    this.rootView = rootView;
    this.headerProfileName = headerProfileName;
    this.ivNavProfile = ivNavProfile;
    this.navHeaderLayout = navHeaderLayout;
    this.profileEmail = profileEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so the returned view is the layout root
    // that bind expects, not the parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.header_profileName;
      TextView headerProfileName = rootView.findViewById(id);
      if (headerProfileName == null) {
        break missingId;
      }

      id = R.id.iv_nav_profile;
      ImageView ivNavProfile = rootView.findViewById(id);
      if (ivNavProfile == null) {
        break missingId;
      }

      // No null check is needed because the root itself serves as navHeaderLayout, so this field
      // can never be the one reported missing; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout navHeaderLayout = (LinearLayout) rootView;

      id = R.id.profile_email;
      TextView profileEmail = rootView.findViewById(id);
      if (profileEmail == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, headerProfileName, ivNavProfile,
          navHeaderLayout, profileEmail);
    }
    // Only the first of header_profileName, iv_nav_profile and profile_email that was missing is
    // reported, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
