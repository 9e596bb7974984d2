/*
 * Wraps the email screen layout, whose CoordinatorLayout root holds a toolbar, the only view bound
 * here. inflate creates the tree and passes it to bind. bind returns the wrapper when the toolbar
 * is found and otherwise throws a NullPointerException carrying the toolbar's resource name.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

/**
 * <p>A binding-aware implementation of {@link ViewBinding} for a XML file.</p>
 */
public final class ActivityEmailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar emailToolbar;

    private ActivityEmailBinding(@NonNull CoordinatorLayout rootView,
                                 @NonNull Toolbar emailToolbar) {
        this.rootView = rootView;
        this.emailToolbar = emailToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent and leaves it unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and adding the view to the parent is a
        // separate step.
        View root = inflater.inflate(R.layout.activity_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEmailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.email_toolbar;
            Toolbar emailToolbar = rootView.findViewById(id);
            if (emailToolbar == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CoordinatorLayout.
            return new ActivityEmailBinding((CoordinatorLayout) rootView, emailToolbar);
        }
        // With a single lookup, id can only hold email_toolbar when this line is reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
