/*
 * Wraps the feedback screen layout: a CoordinatorLayout root and one toolbar, found once so
 * callers get it as a final field. Both inflate overloads finish in bind, which builds the wrapper
 * if the toolbar lookup succeeds and otherwise throws naming the missing ID.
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
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar feedbackToolbar;

    /**
     * Only bind calls this, after the toolbar lookup has returned a view.
     */
    private ActivityFeedbackBinding(@NonNull CoordinatorLayout rootView,
                                    @NonNull Toolbar feedbackToolbar) {
        this.rootView = rootView;
        this.feedbackToolbar = feedbackToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form neither gives a parent nor attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params can be read from it, while attachment waits for
        // the check below.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.feedback_toolbar;
            Toolbar feedbackToolbar = rootView.findViewById(id);
            if (feedbackToolbar == null) {
                break missingId;
            }

            return new ActivityFeedbackBinding((CoordinatorLayout) rootView, feedbackToolbar);
        }
        // The only lookup is feedback_toolbar, so a failure always reports that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
