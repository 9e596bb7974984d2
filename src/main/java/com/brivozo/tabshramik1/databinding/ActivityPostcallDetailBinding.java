/*
 * Binds the post-call detail screen layout: a CoordinatorLayout root with an app bar, a toolbar
 * and a FrameLayout container. inflate builds the tree and calls bind. bind looks up the three IDs
 * in order and either builds the binding or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class ActivityPostcallDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar detailToolbar;

    @NonNull
    public final FrameLayout postcallDetailContainer;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ActivityPostcallDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull Toolbar detailToolbar,
            @NonNull FrameLayout postcallDetailContainer) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.detailToolbar = detailToolbar;
        this.postcallDetailContainer = postcallDetailContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPostcallDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPostcallDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root rather than parent;
        // attaching, if requested, is done on the next step.
        View root = inflater.inflate(R.layout.activity_postcall_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPostcallDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves it on the failing view. With app_bar
        // present and detail_toolbar missing, the second check breaks and the message names
        // detail_toolbar.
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

            id = R.id.postcall_detail_container;
            FrameLayout postcallDetailContainer = rootView.findViewById(id);
            if (postcallDetailContainer == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout and runs only after all
            // three lookups pass.
            return new ActivityPostcallDetailBinding((CoordinatorLayout) rootView, appBar,
                    detailToolbar, postcallDetailContainer);
        }
        // Reached only through a break. The stored ID becomes a readable resource name in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
