/*
 * Binds the job-edit screen layout, a CoordinatorLayout root holding a toolbar and an included
 * sub-layout that has its own ContentJobEditBinding. inflate builds the tree and passes it to
 * bind. bind resolves the include first and wraps it in the nested binding, then checks the
 * toolbar. It throws a NullPointerException naming the first ID it cannot find.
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

public final class ActivityJobEditBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ContentJobEditBinding include;

    @NonNull
    public final Toolbar toolbar;

    private ActivityJobEditBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ContentJobEditBinding include, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.include = include;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root rather than parent;
        // attaching, if requested, happens on the next step.
        View root = inflater.inflate(R.layout.activity_job_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobEditBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.include;
            // Looked up as a plain View because only its ID is needed here; its typed children
            // come from the nested bind that follows.
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // Wraps the included subtree before the toolbar is checked. The toolbar is then
            // searched on the whole root, not only inside the include.
            ContentJobEditBinding binding_include = ContentJobEditBinding.bind(include);

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityJobEditBinding((CoordinatorLayout) rootView, binding_include,
                    toolbar);
        }
        // id still holds R.id.include or R.id.toolbar, whichever lookup failed, so the message
        // names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
