/*
 * Binds the create-profile screen inside a ScrollView root: a nested form binding, the create
 * button, a container layout and a shaped image. bind finds the form's top view and hands it to
 * CreateProfileFormBinding.bind before checking the other IDs. It builds the object once all four
 * are present, and the first absent ID ends the search with an exception naming it.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.brivozo.tabshramik1.R;

/**
 * <p>A binding-aware implementation of {@link ViewBinding} for a XML file.</p>
 */
public final class ActivityCreateProfileBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * Holds the binding for the included form, so the form's own views are reached through this
     * field rather than through the root.
     */
    @NonNull
    public final CreateProfileFormBinding container;

    @NonNull
    public final Button createProfile;

    @NonNull
    public final LinearLayout createProfileContainer;

    @NonNull
    public final ShapeableImageView image;

    private ActivityCreateProfileBinding(@NonNull ScrollView rootView,
                                         @NonNull CreateProfileFormBinding container, @NonNull Button createProfile,
                                         @NonNull LinearLayout createProfileContainer, @NonNull ShapeableImageView image) {
        this.rootView = rootView;
        this.container = container;
        this.createProfile = createProfile;
        this.createProfileContainer = createProfileContainer;
        this.image = image;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, and attachToParent decides below whether the root is added to the
        // parent.
        View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so a failed lookup leaves it naming that view for the
            // exception message.
            id = R.id.container;
            View container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            // The form is bound as soon as its view is found, so the nested binding exists before
            // the remaining three IDs are looked up.
            CreateProfileFormBinding binding_container = CreateProfileFormBinding.bind(container);

            id = R.id.create_profile;
            Button createProfile = rootView.findViewById(id);
            if (createProfile == null) {
                break missingId;
            }

            id = R.id.create_profile_container;
            LinearLayout createProfileContainer = rootView.findViewById(id);
            if (createProfileContainer == null) {
                break missingId;
            }

            id = R.id.image;
            ShapeableImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so the layout's top element must be one.
            return new ActivityCreateProfileBinding((ScrollView) rootView, binding_container,
                    createProfile, createProfileContainer, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
