/*
 * Holds typed references to the views of the activity_shramikjob_list layout, whose root is a
 * DrawerLayout holding an app bar, a toolbar, a navigation view, a swipe-to-refresh area, a
 * no-data TextView, a LinearLayout and an extended floating button. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each child by id and either returns a
 * binding with every reference set or throws when one is absent. Callers keep the binding and
 * reach the views through its public final fields and getRoot.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.brivozo.tabshramik1.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * has passed bind's null check before it is stored.
 */
public final class ActivityShramikjobListBinding implements ViewBinding {
  /**
   * This is the same DrawerLayout object as mainDrawerLayout; it is exposed only through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView empJobListActivityNoData;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout fragmentLoginContainer;

  @NonNull
  public final SwipeRefreshLayout frameLayout;

  /**
   * Taken from the root itself rather than found by id, so it can never be missing and is always
   * the object getRoot returns.
   */
  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityShramikjobListBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView empJobListActivityNoData, @NonNull ExtendedFloatingActionButton fab,
      @NonNull LinearLayout fragmentLoginContainer, @NonNull SwipeRefreshLayout frameLayout,
      @NonNull DrawerLayout mainDrawerLayout, @NonNull NavigationView navView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.empJobListActivityNoData = empJobListActivityNoData;
    this.fab = fab;
    this.fragmentLoginContainer = fragmentLoginContainer;
    this.frameLayout = frameLayout;
    this.mainDrawerLayout = mainDrawerLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShramikjobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's XML layout parameters
    // have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShramikjobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout parameters resolve against it, but attaching is left to the
    // next step so the inflater returns the root and not the parent; with attachToParent true and
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_shramikjob_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShramikjobListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Views are checked in a fixed order, so when several are absent only the first one is named,
    // for example app_bar before toolbar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.emp_job_list_activity__no_data;
      TextView empJobListActivityNoData = rootView.findViewById(id);
      if (empJobListActivityNoData == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fragment_login_container;
      LinearLayout fragmentLoginContainer = rootView.findViewById(id);
      if (fragmentLoginContainer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      SwipeRefreshLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // A plain cast with no null check: a root that is not a DrawerLayout fails here with
      // ClassCastException rather than the missing-view error, and only after the five lookups
      // above succeed.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is passed twice, as rootView and as
      // mainDrawerLayout.
      return new ActivityShramikjobListBinding((DrawerLayout) rootView, appBar,
          empJobListActivityNoData, fab, fragmentLoginContainer, frameLayout, mainDrawerLayout,
          navView, toolbar);
    }
    // id still holds the lookup that failed, so if nav_view is absent the message ends with that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
