/*
 * Looks up the action label and the phone number label of the call tracker layout once and keeps
 * them as final fields. Both inflate overloads end in bind, which checks each required ID in turn
 * and throws naming the first one it can't find. getRoot returns the ConstraintLayout at the top
 * of the layout.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

/**
 * <p>A binding-aware implementation of {@link ViewBinding} for a XML file.</p>
 */
public final class ActivityCallTrackerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView calltrackAction;

    @NonNull
    public final TextView calltrackPhoneNumber;

    /**
     * Private, so bind is the only way to build one, and every field is non-null once it has.
     */
    private ActivityCallTrackerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull TextView calltrackAction, @NonNull TextView calltrackPhoneNumber) {
        this.rootView = rootView;
        this.calltrackAction = calltrackAction;
        this.calltrackPhoneNumber = calltrackPhoneNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCallTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCallTrackerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without adding
        // the view, and adding is then done by hand only when asked.
        View root = inflater.inflate(R.layout.activity_call_tracker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCallTrackerBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.calltrack_action;
            TextView calltrackAction = rootView.findViewById(id);
            if (calltrackAction == null) {
                break missingId;
            }

            id = R.id.calltrack_phone_number;
            TextView calltrackPhoneNumber = rootView.findViewById(id);
            if (calltrackPhoneNumber == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ActivityCallTrackerBinding((ConstraintLayout) rootView, calltrackAction,
                    calltrackPhoneNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
