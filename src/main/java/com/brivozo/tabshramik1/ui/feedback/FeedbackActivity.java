/*
 * Collects a free-text feedback message, sends it through ShramikJobService and closes the screen
 * when the send succeeds. onCreate applies the employer theme before setContentView, so the layout
 * inflates with that theme. It also turns on the up button and wires the submit listener. That
 * listener rejects blank text, builds a FeedbackDTO with gatherFormData, and waits on the click
 * thread for the returned Future. The caller receives result code 10 on success and 11 on a
 * reported failure.
 */
package com.brivozo.tabshramik1.ui.feedback;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.dto.FeedbackDTO;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FeedbackActivity extends BaseActivity {

    Button submitButton;
    EditText feedbackText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // app mode 2 is the employer mode
        if(ShramikUtils.getAppMode(getApplicationContext()) == ShramikUtils.EMPLOYER_MODE)
            setTheme(R.style.EmployerAppTheme);
        setContentView(R.layout.activity_feedback);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.feedback_toolbar_title));

        submitButton = findViewById(R.id.button_feedback);
        feedbackText = findViewById(R.id.editTextFeedback);
        submitButton.setEnabled(true);
        submitButton.setOnClickListener(v -> {
            // Whitespace-only text trims to length 0, so it only shows a toast and sends no
            // request.
            if(feedbackText.getText().toString().trim().length() < 1) {
                Toast.makeText(getApplicationContext(), R.string.report_more_details, Toast.LENGTH_LONG).show();
            } else {
                Future<Result> feedbackFuture = new ShramikJobService(getApplicationContext()).returnFeedback(gatherFormData());
                try {
                    // get() has no timeout, so the click handler waits here until the service
                    // completes.
                    Result result = feedbackFuture.get();
                    if(result.isSuccessful()) {
                        // The result code must be set before finish() so that the caller receives
                        // it.
                        setResult(10);
                        Toast.makeText(getApplicationContext(), R.string.feedback_sent, Toast.LENGTH_LONG).show();
                        finish();
                    } else if(result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                        // Both failure branches keep the activity open, so the user can edit the
                        // text and tap again.
                        setResult(11);
                        Log.d("FeedbackActivity", "Error submitting feedback="+result.getCode());
                        Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                    } else {
                        setResult(11);
                        Log.d("FeedbackActivity", "Error submitting feedback="+result.getCode());
                        Toast.makeText(getApplicationContext(), "Error sending feedback, please try later", Toast.LENGTH_LONG).show();
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The message is sent as typed, without trimming, even though the blank check above used the
     * trimmed text.
     */
    private FeedbackDTO gatherFormData() {
        FeedbackDTO dto = new FeedbackDTO();
        dto.setFeedbackMessage(feedbackText.getText().toString());
        return dto;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
