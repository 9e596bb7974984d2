/*
 * Verifies a one-time password for the mobile number passed in the launching intent and signs the
 * user in. The submit handler checks the code and calls loginUser, which on success sends any
 * saved push token, logs an analytics login event, stores the number and then calls
 * fetchUserProfile. That method saves the returned profile and either finishes or moves on to
 * profile creation. The login, profile and resend calls each wait on their Future with get(), so
 * each handler runs its steps one after another. Back, up and change-number all return to the
 * login screen.
 */
package com.brivozo.tabshramik1.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.ActivityOtpBinding;
import com.brivozo.tabshramik1.dto.SubskillMappingDTO;
import com.brivozo.tabshramik1.dto.UserProfileDTO;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.helpers.NumericKeyboardTransformationMethod;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.login.LoginActivity;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.utils.WorkerProfile;
import com.brivozo.tabshramik1.viewmodel.OtpActivityViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class OtpActivity extends BaseActivity {
    private OtpActivityViewModel viewModel;
    private ActivityOtpBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean settleState = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int appMode = ShramikUtils.getAppMode(getApplicationContext());
        // The theme has to be set before setContentView inflates the layout, or the views are
        // built with the default theme.
        if (appMode == ShramikUtils.EMPLOYER_MODE) {
            setTheme(R.style.EmployerAppTheme);
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        binding = ActivityOtpBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setTitle(getResources().getString(R.string.title_activity_login));

        setup();
    }


    private void setup() {
        showProgress(false);

        viewModel = new ViewModelProvider(this).get(OtpActivityViewModel.class);

        // The number is kept in the view model, and every later login, resend and back-to-login
        // call reads it back from there.
        String phoneNumber = getIntent().getStringExtra("mobile");
        viewModel.setMobileNumber(phoneNumber);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setTitle(getResources().getString(R.string.title_activity_login));
        String message = getResources().getString(R.string.otp_sent_message) + " " + viewModel.getMobileNumber();
        binding.otpMobileNumber.setText(message);

        binding.otpSubmitOtp.setOnClickListener(view -> {
            String otp = binding.otpOtpFull.getText().toString();
            // Rejects empty input and anything under four characters: "123" is refused and "1234"
            // goes on, while longer codes are sent as typed.
            if (StringUtil.isEmpty(otp) || otp.length() < 4) {
                Toast.makeText(getApplicationContext(), R.string.error_otp, Toast.LENGTH_SHORT).show();
            } else {
                hideKeyboard();
                // Showing progress disables the submit button while the login request is waited
                // on.
                showProgress(true);
                loginUser(otp);
            }
        });
        binding.otpResendOtp.setOnClickListener(view -> resendOtp());
        binding.otpChangeMobile.setOnClickListener(view -> showLogin());
        binding.otpContainer.setOnClickListener(view -> {
            hideKeyboard();
        });
        binding.otpOtpFull.setTransformationMethod(new NumericKeyboardTransformationMethod());
        binding.otpOtpFull.requestFocus();
        showKeyboard();
        // Tapping defenderView reopens the keyboard and moves focus back to the single OTP field.
        binding.defenderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
                binding.otpOtpFull.requestFocus();
            }
        });

    }

    /**
     * Sends the number and code to the login call and waits for its Result. On success it sets
     * result code 10, pushes the saved FCM token if one exists, records the analytics event, saves
     * the number and continues to fetchUserProfile. A network-not-found code shows only a network
     * toast, and any other failure shows a login-failed toast and sets result code 11. Exceptions
     * from get() just hide the spinner so the user can retry.
     */
    private void loginUser(String otp) {
        ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());
        Future<Result<String>> loginFuture = shramikJobService.login(viewModel.getMobileNumber(), otp);
        try {
            Result<String> loginResult = loginFuture.get();
            if (loginResult.isSuccessful()) {
                setResult(10);
                String fcmToken = ShramikUtils.getSavedFcmToken(getApplicationContext());
                if (fcmToken != null) {
                    shramikJobService.updateFCMToken(fcmToken);
                }

                // Analytics
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.METHOD, "SMS");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
                // The number must be all digits, since Long.parseLong throws NumberFormatException
                // otherwise.
                ShramikUtils.saveMobileNumber(getApplicationContext(), Long.parseLong(viewModel.getMobileNumber()));
                Toast.makeText(getApplicationContext(), R.string.login_succeeded, Toast.LENGTH_LONG).show();
                fetchUserProfile();
            } else {
                if (loginResult.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    showProgress(false);
                    Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    showProgress(false);
                    Toast.makeText(getApplicationContext(), R.string.login_failed, Toast.LENGTH_LONG).show();
                    setResult(11);
                }
            }
        } catch (ExecutionException e) {
            showProgress(false);
            e.printStackTrace();
        } catch (InterruptedException e) {
            showProgress(false);
            e.printStackTrace();
        }
    }

    /**
     * Called only after a successful login. It tags analytics and the stored UUID with the profile
     * id and saves the profile through WorkerProfile before choosing where to go. On failure the
     * spinner is cleared and the screen stays open, while result code 10 from the login remains
     * set.
     */
    private void fetchUserProfile() {
        ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());
        Future<Result<UserProfileDTO>> profileFuture = shramikJobService.fetchUserProfile();
        try {
            Result<UserProfileDTO> userProfileDTOResult = profileFuture.get();
            if (userProfileDTOResult.isSuccessful()) {
                UserProfileDTO userProfileDTO = userProfileDTOResult.getPayload();

                mFirebaseAnalytics.setUserId(userProfileDTO.id);
                ShramikUtils.saveUUID(this, userProfileDTO.id);

                WorkerProfile workerProfile = new WorkerProfile(getApplicationContext());
                workerProfile.saveUserProfile(userProfileDTO);

                hideKeyboard();

                // A user who already has a profile goes back to the caller. Otherwise
                // CreateProfileActivity replaces this screen, which is finished first so it is not
                // left behind on the back stack.
                if (ShramikUtils.isProfileCreated(this)) {
                    //Just go back to jobs
                    finish();
                } else {
                    //Create profile
                    Intent i = new Intent(this, CreateProfileActivity.class);
                    finish();
                    startActivity(i);
                }

            } else {
                if (userProfileDTOResult.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    showProgress(false);
                    Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    showProgress(false);
                    // Any non-network failure shows the Result's own toString text to the user.
                    Toast.makeText(getApplicationContext(), userProfileDTOResult.toString(), Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            showProgress(false);
            e.printStackTrace();
        } catch (InterruptedException e) {
            showProgress(false);
            e.printStackTrace();
        }
    }

    private void fetchProfileCategoryAndSkills(List<SubskillMappingDTO> subskillMappingDTOS) {
    }

    /**
     * Disables resend first, then asks for a new code for the same number and reports the outcome
     * by toast. Unlike login, it never touches the spinner or the activity result.
     */
    private void resendOtp() {
        throttleRegenerateOTP();
        ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());
        Future<Result> otpFuture = shramikJobService.generateOTP(viewModel.getMobileNumber());
        try {
            Result otpResult = otpFuture.get();
            if (otpResult.isSuccessful()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.expect_otp_message), Toast.LENGTH_LONG).show();
            } else {
                if (otpResult.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.error_generating_otp, Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void throttleRegenerateOTP() {
        binding.otpResendOtp.setEnabled(false);
        // Resend stays disabled for 6000 ms, that is 6 seconds. Ticks every 10 ms do nothing
        // because onTick is empty, and onFinish turns the button back on.
        new CountDownTimer(6000,10) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                binding.otpResendOtp.setEnabled(true);
            }
        }.start();

    }

    private void showProgress(boolean show) {
        if (show) {
            binding.otpProgress.setVisibility(View.VISIBLE);
            binding.otpSubmitOtp.setEnabled(false);
        } else {
            binding.otpProgress.setVisibility(View.GONE);
            binding.otpSubmitOtp.setEnabled(true);
        }
    }

    /**
     * Hands the current number to LoginActivity under the same "mobile" key this screen reads, and
     * finishes this screen so it leaves the back stack.
     */
    private void showLogin() {
        Intent i;
        i = new Intent(this, LoginActivity.class);
        i.putExtra("mobile", viewModel.getMobileNumber()); //Optional parameters
        finish();
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar up arrow goes to the login screen instead of the default up navigation.
        if (id == android.R.id.home) {
            showLogin();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        showLogin();
        super.onBackPressed();
    }
}
