/*
 * Gives typed access to the create-job screen: a back button, a container layout, a next label and
 * a title label, all found once inside a LinearLayout root. inflate builds the view tree and hands
 * it to bind. bind searches the four IDs in the order they are declared and builds the object only
 * when every search succeeds. Otherwise it throws with the name of the first absent ID.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

/**
 * <p>A binding-aware implementation of {@link ViewBinding} for a XML file.</p>
 */
public final class ActivityCreateJobBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton actCreateJobBack;

    @NonNull
    public final LinearLayout actCreateJobContainer;

    @NonNull
    public final TextView actCreateJobNext;

    @NonNull
    public final TextView actCreateJobTitle;

    /**
     * Reached only from bind after every view has been found, so none of the public fields is ever
     * null.
     */
    private ActivityCreateJobBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageButton actCreateJobBack,
                                     @NonNull LinearLayout actCreateJobContainer,
                                     @NonNull TextView actCreateJobNext,
                                     @NonNull TextView actCreateJobTitle) {
        this.rootView = rootView;
        this.actCreateJobBack = actCreateJobBack;
        this.actCreateJobContainer = actCreateJobContainer;
        this.actCreateJobNext = actCreateJobNext;
        this.actCreateJobTitle = actCreateJobTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateJobBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateJobBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used here only to build layout params, and the view joins it
        // below only if attachToParent is true.
        View root = inflater.inflate(R.layout.activity_create_job, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateJobBinding bind(@NonNull View rootView) {
        // Each step stores its ID in id before searching, and a null result breaks out of the
        // labelled block with id still naming that view. For example, a missing next label leaves
        // id at act_create_job_next.
        int id;
        missingId: {
            id = R.id.act_create_job_back;
            ImageButton actCreateJobBack = rootView.findViewById(id);
            if (actCreateJobBack == null) {
                break missingId;
            }

            id = R.id.act_create_job_container;
            LinearLayout actCreateJobContainer = rootView.findViewById(id);
            if (actCreateJobContainer == null) {
                break missingId;
            }

            id = R.id.act_create_job_next;
            TextView actCreateJobNext = rootView.findViewById(id);
            if (actCreateJobNext == null) {
                break missingId;
            }

            id = R.id.act_create_job_title;
            TextView actCreateJobTitle = rootView.findViewById(id);
            if (actCreateJobTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout, and any other type throws
            // ClassCastException.
            return new ActivityCreateJobBinding((LinearLayout) rootView, actCreateJobBack,
                    actCreateJobContainer, actCreateJobNext, actCreateJobTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
