/*
 * Binds the profile screen layout: a CoordinatorLayout root holding a LinearLayout and an
 * ImageView for a worker's picture. inflate builds the tree and calls bind. bind finds the two
 * views by ID and throws a NullPointerException naming the first one absent. Otherwise it returns
 * a binding whose fields all refer to that tree.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class ActivityProfileBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView workerProfilePicture;

    /**
     * Private, so a binding exists only after bind has found both views.
     */
    private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout linearLayout, @NonNull ImageView workerProfilePicture) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.workerProfilePicture = workerProfilePicture;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the CoordinatorLayout root itself; the
        // attach happens by hand next.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProfileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup first records its ID in id, so a break reports the right view. If
        // linearLayout is found but worker_profile_picture is not, the message names
        // worker_profile_picture.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.worker_profile_picture;
            ImageView workerProfilePicture = rootView.findViewById(id);
            if (workerProfilePicture == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // throws a ClassCastException here.
            return new ActivityProfileBinding((CoordinatorLayout) rootView, linearLayout,
                    workerProfilePicture);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
