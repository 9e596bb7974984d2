/*
 * Lets a user send a written fraud report about the job application passed in through the intent.
 * The job is read from the extras on first start and from the saved state after re-creation, under
 * the same key that onSaveInstanceState writes. Submitting needs at least ten characters after
 * trimming, then a confirmation dialog that cannot be cancelled. Yes sends the report and waits on
 * its Future, and no closes the screen. The caller gets result code 10 on success and 11 on any
 * unsuccessful Result.
 */
package com.brivozo.tabshramik1.ui.report;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.dto.FeedbackDTO;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class EmailActivity extends BaseActivity {

    /**
     * Null when the intent carries no extras; it is passed as is to reportFraud.
     */
    JobApplication job;
    Button submitButton;
    EditText reportText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras == null) {
                job = null;
            } else {
                job = (JobApplication) extras.getSerializable("JOB_APPLICATION");
            }
        } else {
            job = (JobApplication) savedInstanceState.getSerializable("JOB_APPLICATION");
        }

        int appMode = ShramikUtils.getAppMode(getApplicationContext());
        if (appMode == ShramikUtils.EMPLOYER_MODE) {
            setTheme(R.style.EmployerAppTheme);
        }

        setContentView(R.layout.activity_email);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.report_toolbar_title));

        submitButton = findViewById(R.id.button_report);
        reportText = findViewById(R.id.editTextReport);

        submitButton.setEnabled(true);

        submitButton.setOnClickListener(v -> {
            // Length is counted after trim, so "   too short " trims to 9 characters and is
            // refused, while 10 characters pass.
            if (reportText.getText().toString().trim().length()< 10) {
                Toast.makeText(getApplicationContext(),R.string.report_more_details,Toast.LENGTH_LONG).show();
            } else {
                raiseFinalDialog(v);
            }
        });
    }

    /**
     * The message is sent untrimmed, although the length check used the trimmed text.
     */
    private FeedbackDTO gatherFormData() {
        FeedbackDTO feedbackDTO = new FeedbackDTO();
        feedbackDTO.setFeedbackMessage(reportText.getText().toString());
        return feedbackDTO;
    }

    /**
     * Blocks on the report call's Future. Success finishes the screen with result 10. A 403, a
     * network-not-found code and any other code each set 11 and show their own toast but keep the
     * screen open. Exceptions from get() are only printed and set no result.
     */
    private void reportEmployer(final View v) {
        ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());
        Future<Result<Void>> voidResultFuture = shramikJobService.reportFraud(job,gatherFormData());
        try {
            Result result = voidResultFuture.get();
            if (result.isSuccessful()) {
                Log.d("EmailActivity", "Successfuly reported jobApp");
                Toast.makeText(v.getContext(), R.string.reported_to_kaamyapp, Toast.LENGTH_LONG).show();
                setResult(10);
                finish();
            } else {
                Log.d("EmailActivity", "Error reporting jobApp, errorcode=" + result.getCode());
                if(result.getCode() == HttpURLConnection.HTTP_FORBIDDEN){
                    setResult(11);
                    Toast.makeText(v.getContext(), "You cannot report someone else jobApp", Toast.LENGTH_LONG).show();
                } else {
                    if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                        setResult(11);
                        Toast.makeText(v.getContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                    } else {
                        setResult(11);
                        Toast.makeText(v.getContext(), "Error accepting job, please try later. Errorcode=" + result.getCode(), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * Because setCancelable(false) is set, the dialog closes only through a button: yes runs
     * reportEmployer with the submit button's view, and no finishes without sending.
     */
    private void raiseFinalDialog(final View v){
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(getApplicationContext().getResources().getString(R.string.report_alert_title));
        alertDialogBuilder.
                setMessage(getApplicationContext().getResources().getString(R.string.report_alert_message));
        alertDialogBuilder.setPositiveButton(getApplicationContext().getResources().getString(R.string.worker_cancel_alert_yes),
                (dialog, id) -> reportEmployer(v));

        alertDialogBuilder.setNegativeButton(getApplicationContext().getResources().getString(R.string.worker_cancel_alert_no),
                (dialog, id) -> finish());
        alertDialogBuilder.setCancelable(false).create().show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the screen is made again.
        outState.putSerializable("JOB_APPLICATION", job);
    }
}
