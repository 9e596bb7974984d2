/*
 * Asks for a 10-digit phone number, requests a one-time password for it, and then hands the number
 * on to OtpActivity. onCreate applies the employer theme, inflates the view binding and calls
 * setup. setup prefills the number from the "mobile" extra, installs the paste-trimming and length
 * filters, and wires the button so it validates the input and then calls sendOtp. Each onStart
 * opens the phone-number hint picker. The chosen credential comes back in onActivityResult under
 * RC_HINT and fills the field. showProgress switches the spinner and the button together, so the
 * button is disabled while the spinner is visible.
 */
package com.brivozo.tabshramik1.ui.login;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.ActivityLoginBinding;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.helpers.NumericKeyboardTransformationMethod;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.profile.OtpActivity;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    private LoginViewModel loginViewModel;
    /**
     * Request code that onActivityResult uses to recognise the hint picker's result.
     */
    private static final int RC_HINT = 547;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // app mode 2 is the employer mode
        if(ShramikUtils.getAppMode(getApplicationContext()) == ShramikUtils.EMPLOYER_MODE)
            setTheme(R.style.EmployerAppTheme);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        this.setTitle(getResources().getString(R.string.title_activity_login));
        setup();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, not only after the first creation, so the picker can open again
        // whenever the activity becomes visible.
        showHint();
    }

    private void setup() {
        showProgress(false);

        // Without the "mobile" extra the field keeps its inflated content.
        String phoneNumber = getIntent().getStringExtra("mobile");
        if(phoneNumber != null) {
            binding.phoneNumber.setText(phoneNumber);
        }
        binding.phoneNumber.requestFocus();
        showKeyboard();
        binding.phoneNumber.setTransformationMethod(new NumericKeyboardTransformationMethod());
        // Moves the cursor to the end of any prefilled text; for example, a 10-digit prefill
        // leaves the cursor at position 10.
        binding.phoneNumber.setSelection(binding.phoneNumber.getText().length());

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.country_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.countryPhoneCode.setAdapter(adapter);

        binding.loginContainer.setOnClickListener( (v) -> hideKeyboard());

        binding.generateOtpButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = binding.phoneNumber.getText().toString().trim();
                // Only exactly 10 characters after trimming pass. Shorter input gets the error on
                // the field and a toast, and no request is sent.
                if(StringUtil.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                    binding.phoneNumber.setError(getResources().getString(R.string.error_phone_number));
                    Toast.makeText(getApplicationContext(), R.string.error_phone_number, Toast.LENGTH_LONG).show();
                } else {
                    hideKeyboard();
                    showProgress(true);
                    sendOtp(phoneNumber);
                }
            }
        });

        // end - start is the length of the text being inserted, so this acts on pastes and autofill,
        // not single keystrokes. A 12-character insert keeps its last 10 characters, and a
        // 13-character insert does the same. Returning null accepts the input unchanged.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            int len = end - start;
            if (len == 12) {
                return source.toString().substring(2); // drop a two-character prefix from a pasted number
            } else if (len == 13) {
                return source.toString().substring(3); // drop a three-character prefix from a pasted number
            }
            return null;
        };

        // The prefix filter runs before LengthFilter(10). A pasted 13-character number is
        // therefore cut to its last 10 first; otherwise the length cap would keep its first 10 and
        // drop the tail.
        binding.phoneNumber.setFilters(new InputFilter[] {inputFilter, new InputFilter.LengthFilter(10)});
    }

    /**
     * Waits without a timeout for the service Future. On success it shows a toast, finishes this
     * screen and opens OtpActivity with the number. Every failure path, including the two
     * exceptions, calls showProgress(false) so the button can be used again.
     */
    private void sendOtp(String mobileNumber) {
        Future<Result> otpFuture = new ShramikJobService(getApplicationContext()).generateOTP(mobileNumber);
        try {
            Result result = otpFuture.get();
            if(result.isSuccessful()) {
                Toast.makeText(getApplicationContext(), R.string.expect_otp_message, Toast.LENGTH_LONG).show();
                Intent intent = new Intent(this, OtpActivity.class);
                intent.putExtra("mobile", mobileNumber);
                // finish() only marks the activity to close, so startActivity below still runs,
                // and the login screen is not kept on the back stack.
                finish();
                startActivity(intent);
            } else if(result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                showProgress(false);
                Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
            } else {
                showProgress(false);
                Toast.makeText(getApplicationContext(), R.string.error_generating_otp, Toast.LENGTH_LONG).show();
            }
        } catch (ExecutionException e) {
            showProgress(false);
            e.printStackTrace();
        } catch (InterruptedException e) {
            showProgress(false);
            e.printStackTrace();
        }
    }

    private void showProgress(boolean shouldVisible) {
        if(shouldVisible) {
            binding.loginProgress.setVisibility(View.VISIBLE);
            binding.generateOtpButton.setEnabled(false);
        } else {
            // INVISIBLE keeps the spinner's space in the layout, so hiding it does not shift the
            // other views.
            binding.loginProgress.setVisibility(View.INVISIBLE);
            binding.generateOtpButton.setEnabled(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case RC_HINT:
                // A result other than RESULT_OK, such as cancelling the picker, leaves the field
                // unchanged.
                if (resultCode == RESULT_OK) {
                    Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                    Log.d("LoginActivity", "Phone number obtained "+credential.getId());
                    // substring(3) drops the first three characters of the credential id. Text set
                    // this way also passes through the field's filters, so a 13-character id
                    // leaves 10 digits.
                    binding.phoneNumber.setText(credential.getId().substring(3));
                }
                break;
        }
    }

    private void showHint() {
        // Limits the picker to phone-number identifiers and gives it a cancel button.
        HintRequest hintRequest = new HintRequest.Builder()
                .setHintPickerConfig(new CredentialPickerConfig.Builder()
                        .setShowCancelButton(true)
                        .build())
                .setPhoneNumberIdentifierSupported(true)
                .build();
        PendingIntent intent = Credentials.getClient(this).getHintPickerIntent(hintRequest);
        try {
            // The picker's answer comes back through onActivityResult with RC_HINT. If the launch
            // fails, the error is only logged and the field stays editable by hand.
            startIntentSenderForResult(intent.getIntentSender(),RC_HINT, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            Log.e("LoginActivity", "Could not start hint picker Intent", e);
        }
    }
}
