/*
 * Wraps the view tree of the job-detail screen layout and hands out typed references to its
 * CoordinatorLayout root and six views inside it. Callers either inflate the layout with one of
 * the two inflate methods, both of which end in bind, or call bind on a tree they already hold.
 * bind looks up every view by ID in a fixed order and builds the binding only when all of them are
 * found. The first absent ID aborts the call with a NullPointerException that names it. The fields
 * are final and set once in the private constructor, so a binding always points at the tree it was
 * made from.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.brivozo.tabshramik1.R;

public final class ActivityJobDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarDetailcard;

    @NonNull
    public final Button buttonApplyDetailcard;

    @NonNull
    public final Toolbar detailToolbarWorker;

    @NonNull
    public final LinearLayout includeJobDetail;

    @NonNull
    public final ConstraintLayout jobconstraintlayoutDetailcard;

    @NonNull
    public final TextView textAlreadyappliedDetailcard;

    private ActivityJobDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarDetailcard, @NonNull Button buttonApplyDetailcard,
            @NonNull Toolbar detailToolbarWorker, @NonNull LinearLayout includeJobDetail,
            @NonNull ConstraintLayout jobconstraintlayoutDetailcard,
            @NonNull TextView textAlreadyappliedDetailcard) {
        this.rootView = rootView;
        this.appBarDetailcard = appBarDetailcard;
        this.buttonApplyDetailcard = buttonApplyDetailcard;
        this.detailToolbarWorker = detailToolbarWorker;
        this.includeJobDetail = includeJobDetail;
        this.jobconstraintlayoutDetailcard = jobconstraintlayoutDetailcard;
        this.textAlreadyappliedDetailcard = textAlreadyappliedDetailcard;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no layout params from a parent and
        // stays detached until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJobDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. The inflater then
        // uses parent only to build layout params and returns the layout's own root rather than
        // parent, and the next step attaches it by hand.
        View root = inflater.inflate(R.layout.activity_job_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityJobDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this labeled block
        // leaves id set to the view that was not found. For example, if button_apply_detailcard is
        // absent, the first check passes, the second breaks, and the message names
        // button_apply_detailcard.
        missingId: {
            id = R.id.app_bar_detailcard;
            AppBarLayout appBarDetailcard = rootView.findViewById(id);
            if (appBarDetailcard == null) {
                break missingId;
            }

            id = R.id.button_apply_detailcard;
            Button buttonApplyDetailcard = rootView.findViewById(id);
            if (buttonApplyDetailcard == null) {
                break missingId;
            }

            id = R.id.detail_toolbar_worker;
            Toolbar detailToolbarWorker = rootView.findViewById(id);
            if (detailToolbarWorker == null) {
                break missingId;
            }

            id = R.id.include_job_detail;
            LinearLayout includeJobDetail = rootView.findViewById(id);
            if (includeJobDetail == null) {
                break missingId;
            }

            id = R.id.jobconstraintlayout_detailcard;
            ConstraintLayout jobconstraintlayoutDetailcard = rootView.findViewById(id);
            if (jobconstraintlayoutDetailcard == null) {
                break missingId;
            }

            id = R.id.text_alreadyapplied_detailcard;
            TextView textAlreadyappliedDetailcard = rootView.findViewById(id);
            if (textAlreadyappliedDetailcard == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a CoordinatorLayout. Any other root type
            // fails here with a ClassCastException, even after every lookup has passed.
            return new ActivityJobDetailBinding((CoordinatorLayout) rootView, appBarDetailcard,
                    buttonApplyDetailcard, detailToolbarWorker, includeJobDetail,
                    jobconstraintlayoutDetailcard, textAlreadyappliedDetailcard);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package:type/entry name, so the message ends with something like :id/include_job_detail
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
