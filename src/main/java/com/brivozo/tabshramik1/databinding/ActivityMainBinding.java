/*
 * Binds the main screen layout: a DrawerLayout root holding a navigation view, a tab strip, a
 * toolbar and a view pager. inflate builds the tree and calls bind. bind resolves the four child
 * IDs in order and throws a NullPointerException naming the first one missing. The root is exposed
 * twice, through getRoot and as mainDrawerLayout, and both refer to the same view.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.brivozo.tabshramik1.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * The same object as rootView, taken by a cast rather than by an ID lookup.
     */
    @NonNull
    public final DrawerLayout mainDrawerLayout;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private ActivityMainBinding(@NonNull DrawerLayout rootView,
            @NonNull DrawerLayout mainDrawerLayout, @NonNull NavigationView navView,
            @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.mainDrawerLayout = mainDrawerLayout;
        this.navView = navView;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the DrawerLayout root itself rather than
        // parent; attaching, when requested, is done by hand next.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Casting first means a layout with any other root type fails with a
            // ClassCastException before any child is searched.
            DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

            // id is set before each search so that a missing view breaks out with id naming it.
            // For example, if tabs is absent, the message names R.id.tabs, not nav_view.
            id = R.id.nav_view;
            NavigationView navView = rootView.findViewById(id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityMainBinding((DrawerLayout) rootView, mainDrawerLayout, navView, tabs,
                    toolbar, viewPager);
        }
        // Reached only through a break. The stored ID is turned into its resource name so the
        // message shows which of the four views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
