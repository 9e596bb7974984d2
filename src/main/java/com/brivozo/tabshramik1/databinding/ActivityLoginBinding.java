/*
 * Binds the login screen layout to typed references for its controls. These are the ScrollView
 * root, which is also exposed as container, the phone-number and OTP inputs, the country-code
 * spinner, two buttons, two progress bars and two LinearLayouts. Both inflate methods build the
 * tree and go through bind. bind checks nine child IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it hands every view to the
 * private constructor, which stores them in final fields.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /**
     * The same object as rootView. bind takes it by casting the root itself rather than by an ID
     * lookup, so it can never be the cause of a missing-view error.
     */
    @NonNull
    public final ScrollView container;

    @NonNull
    public final Spinner countryPhoneCode;

    @NonNull
    public final Button generateOtpButton;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final Button login;

    @NonNull
    public final LinearLayout loginContainer;

    @NonNull
    public final ProgressBar loginProgress;

    @NonNull
    public final EditText otp;

    @NonNull
    public final LinearLayout phoneInput;

    @NonNull
    public final EditText phoneNumber;

    private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull ScrollView container,
            @NonNull Spinner countryPhoneCode, @NonNull Button generateOtpButton,
            @NonNull ProgressBar loading, @NonNull Button login,
            @NonNull LinearLayout loginContainer, @NonNull ProgressBar loginProgress,
            @NonNull EditText otp, @NonNull LinearLayout phoneInput,
            @NonNull EditText phoneNumber) {
        this.rootView = rootView;
        this.container = container;
        this.countryPhoneCode = countryPhoneCode;
        this.generateOtpButton = generateOtpButton;
        this.loading = loading;
        this.login = login;
        this.loginContainer = loginContainer;
        this.loginProgress = loginProgress;
        this.otp = otp;
        this.phoneInput = phoneInput;
        this.phoneNumber = phoneNumber;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the ScrollView root, not parent, which
        // bind can then cast.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The cast runs before any lookup, so a layout whose root is not a ScrollView throws a
            // ClassCastException even when all nine child IDs exist.
            ScrollView container = (ScrollView) rootView;

            // From here on, id is reassigned before each search so that a break leaves it pointing
            // at the failing view. If country_phone_code is present but generate_otp_button is
            // missing, the second check breaks and the error names generate_otp_button.
            id = R.id.country_phone_code;
            Spinner countryPhoneCode = rootView.findViewById(id);
            if (countryPhoneCode == null) {
                break missingId;
            }

            id = R.id.generate_otp_button;
            Button generateOtpButton = rootView.findViewById(id);
            if (generateOtpButton == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.login;
            Button login = rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.login_container;
            LinearLayout loginContainer = rootView.findViewById(id);
            if (loginContainer == null) {
                break missingId;
            }

            id = R.id.login_progress;
            ProgressBar loginProgress = rootView.findViewById(id);
            if (loginProgress == null) {
                break missingId;
            }

            id = R.id.otp;
            EditText otp = rootView.findViewById(id);
            if (otp == null) {
                break missingId;
            }

            id = R.id.phone_input;
            LinearLayout phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.phone_number;
            EditText phoneNumber = rootView.findViewById(id);
            if (phoneNumber == null) {
                break missingId;
            }

            // rootView is cast again for the private field, while container carries the earlier
            // cast of the same view.
            return new ActivityLoginBinding((ScrollView) rootView, container, countryPhoneCode,
                    generateOtpButton, loading, login, loginContainer, loginProgress, otp,
                    phoneInput, phoneNumber);
        }
        // Reached only through a break. getResourceName turns the stored numeric ID into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
