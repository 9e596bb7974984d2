/*
 * Binds the OTP entry screen layout: a ScrollView root with ten views inside it. These include two
 * EditText fields, three TextViews, a submit button, a progress bar and three container layouts.
 * Both inflate methods build the tree and hand it to bind. bind checks all ten IDs in a fixed
 * order and throws a NullPointerException naming the first absent one. Only when all are found
 * does it cast the root and call the private constructor, which stores each view in a final field.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class ActivityOtpBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type is narrowed to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RelativeLayout defenderView;

    @NonNull
    public final TextView otpChangeMobile;

    @NonNull
    public final LinearLayout otpContainer;

    @NonNull
    public final FrameLayout otpHolder;

    @NonNull
    public final TextView otpMobileNumber;

    @NonNull
    public final EditText otpOtp;

    @NonNull
    public final EditText otpOtpFull;

    @NonNull
    public final ProgressBar otpProgress;

    @NonNull
    public final TextView otpResendOtp;

    @NonNull
    public final Button otpSubmitOtp;

    private ActivityOtpBinding(@NonNull ScrollView rootView,
            @NonNull RelativeLayout defenderView, @NonNull TextView otpChangeMobile,
            @NonNull LinearLayout otpContainer, @NonNull FrameLayout otpHolder,
            @NonNull TextView otpMobileNumber, @NonNull EditText otpOtp,
            @NonNull EditText otpOtpFull, @NonNull ProgressBar otpProgress,
            @NonNull TextView otpResendOtp, @NonNull Button otpSubmitOtp) {
        this.rootView = rootView;
        this.defenderView = defenderView;
        this.otpChangeMobile = otpChangeMobile;
        this.otpContainer = otpContainer;
        this.otpHolder = otpHolder;
        this.otpMobileNumber = otpMobileNumber;
        this.otpOtp = otpOtp;
        this.otpOtpFull = otpOtpFull;
        this.otpProgress = otpProgress;
        this.otpResendOtp = otpResendOtp;
        this.otpSubmitOtp = otpSubmitOtp;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, which bind later casts
        // to ScrollView, instead of parent.
        View root = inflater.inflate(R.layout.activity_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOtpBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is overwritten before every lookup, so a break leaves it equal to the failing view's
        // ID. If the first nine views exist and otp_submit_otp does not, the tenth check breaks
        // and the message names otp_submit_otp.
        missingId: {
            id = R.id.defender_view;
            RelativeLayout defenderView = rootView.findViewById(id);
            if (defenderView == null) {
                break missingId;
            }

            id = R.id.otp_change_mobile;
            TextView otpChangeMobile = rootView.findViewById(id);
            if (otpChangeMobile == null) {
                break missingId;
            }

            id = R.id.otp_container;
            LinearLayout otpContainer = rootView.findViewById(id);
            if (otpContainer == null) {
                break missingId;
            }

            id = R.id.otp_holder;
            FrameLayout otpHolder = rootView.findViewById(id);
            if (otpHolder == null) {
                break missingId;
            }

            id = R.id.otp_mobile_number;
            TextView otpMobileNumber = rootView.findViewById(id);
            if (otpMobileNumber == null) {
                break missingId;
            }

            id = R.id.otp_otp;
            EditText otpOtp = rootView.findViewById(id);
            if (otpOtp == null) {
                break missingId;
            }

            id = R.id.otp_otp_full;
            EditText otpOtpFull = rootView.findViewById(id);
            if (otpOtpFull == null) {
                break missingId;
            }

            id = R.id.otp_progress;
            ProgressBar otpProgress = rootView.findViewById(id);
            if (otpProgress == null) {
                break missingId;
            }

            id = R.id.otp_resend_otp;
            TextView otpResendOtp = rootView.findViewById(id);
            if (otpResendOtp == null) {
                break missingId;
            }

            id = R.id.otp_submit_otp;
            Button otpSubmitOtp = rootView.findViewById(id);
            if (otpSubmitOtp == null) {
                break missingId;
            }

            // The root is cast only after all ten lookups succeed. A non-ScrollView root therefore
            // throws a ClassCastException here, never a missing-view error.
            return new ActivityOtpBinding((ScrollView) rootView, defenderView, otpChangeMobile,
                    otpContainer, otpHolder, otpMobileNumber, otpOtp, otpOtpFull, otpProgress,
                    otpResendOtp, otpSubmitOtp);
        }
        // Reached only through a break. getResourceName converts the numeric ID into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
