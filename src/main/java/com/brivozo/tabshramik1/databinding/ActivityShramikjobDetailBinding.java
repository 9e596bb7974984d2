/*
 * Binds the worker job-detail screen layout: a CoordinatorLayout root with an app bar, a toolbar
 * and a FrameLayout container. inflate builds the tree and calls bind. bind resolves the three IDs
 * in order and throws a NullPointerException naming the first one missing. It uses the same
 * R.id.app_bar and R.id.detail_toolbar IDs as the post-call detail binding. Each lookup is
 * confined to the rootView passed in, so the two bindings never see each other's views.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.brivozo.tabshramik1.R;

public final class ActivityShramikjobDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar detailToolbar;

    @NonNull
    public final FrameLayout shramikjobDetailContainer;

    /**
     * Private, so instances come only from bind, after all three views have been found.
     */
    private ActivityShramikjobDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull Toolbar detailToolbar,
            @NonNull FrameLayout shramikjobDetailContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.detailToolbar = detailToolbar;
        this.shramikjobDetailContainer = shramikjobDetailContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShramikjobDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShramikjobDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root rather than parent;
        // attaching, when asked, happens next.
        View root = inflater.inflate(R.layout.activity_shramikjob_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShramikjobDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every search, so a break leaves the failing ID in place. With the
        // first two views present and shramikjob_detail_container missing, the third check breaks
        // and the message names that container.
        missingId: {
            id = R.id.app_bar;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.detail_toolbar;
            Toolbar detailToolbar = rootView.findViewById(id);
            if (detailToolbar == null) {
                break missingId;
            }

            id = R.id.shramikjob_detail_container;
            FrameLayout shramikjobDetailContainer = rootView.findViewById(id);
            if (shramikjobDetailContainer == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds and requires the layout root to be a
            // CoordinatorLayout.
            return new ActivityShramikjobDetailBinding((CoordinatorLayout) rootView, appBar,
                    detailToolbar, shramikjobDetailContainer);
        }
        // Reached only through a break. The numeric ID is converted to its resource name so the
        // error shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
