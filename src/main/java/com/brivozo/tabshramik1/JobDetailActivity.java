/*
 * Shows one job opened from an http or https link. The second path segment is parsed as a numeric
 * id, the job is fetched through ShramikJobService while onCreate waits, and its fields fill the
 * detail card. Logged-in users get an apply button that calls applyForJob and also waits for the
 * result. Toolbar navigation, and the back key once a job has loaded, both go to MainActivity with
 * CLEAR_TOP and NEW_TASK and finish this screen.
 */
package com.brivozo.tabshramik1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.dto.JobApplicationDTO;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * An activity representing a single ShramikJob detail screen.
 */
public class JobDetailActivity extends AppCompatActivity {

    /**
     * Id parsed from the link; job stays null if the fetch fails or throws, and onCreate then
     * leaves the card unfilled.
     */
    private int numericJobId;
    private ShramikJob job;


    public TextView jobTitle;
    public TextView jobDescription;
    public TextView jobRate;
    public TextView distanceAway;
    public TextView workDate;
    public TextView alreadyApplied;
    public Button applyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_detail);
        Toolbar toolbar = findViewById(R.id.detail_toolbar_worker);
        setSupportActionBar(toolbar);

        // Guests are only warned: the job still loads, but the apply button is hidden further
        // down.
        if (!ShramikUtils.isLoggedIn(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "Please Login to apply for the Job", Toast.LENGTH_LONG).show();
        }

        Intent intent = getIntent();
        String jobID = "";
        // Only http and https links are read; any other launch leaves jobID empty, which fails the
        // parse below and closes the screen. For a path /a/42 the segments are [a, 42] and 42 is
        // taken; with fewer than two segments jobID stays empty.
        if (intent != null && intent.getData() != null
                && (intent.getData().getScheme().equals("https")
                || intent.getData().getScheme().equals("http"))) {
            //From deepLink
            try {

                Uri data = intent.getData();
                Log.d("JobDetailFragment", "Data " + data.toString());
                List<String> params = data.getPathSegments();
                Log.d("JobDetailFragment", "path Segments" + params.toString());

                if (params.size() > 1) {
                    jobID = params.get(1);
                }

            } catch (NullPointerException ex) {
                Toast.makeText(getApplicationContext(), "This job does not exist anymore", Toast.LENGTH_LONG).show();
                Log.d("JobDetailActivity", "Failed to obtain Job Details");

            }

        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                startActivity(intent);
                finish();
            }
        });

        // A link without a numeric job id names no job.
        try {
            // An empty or non-numeric id such as abc throws here. The return after finish keeps
            // the rest of onCreate from running.
            numericJobId = Integer.parseInt(jobID);
        } catch (NumberFormatException ex) {
            Toast.makeText(getApplicationContext(), "This job does not exist anymore", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        Log.d("JobDetailFragment", "JobId obtained as: " + Integer.toString(numericJobId));

        ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());

        Future<Result<ShramikJob>> resultFuture = shramikJobService.fetchJob(numericJobId);
        try {
            // get() blocks onCreate until fetchJob completes. On failure job stays null, and
            // either the network toast or the result text is shown.
            Result<ShramikJob> result = resultFuture.get();
            if (result.isSuccessful()) {

                job = result.getPayload();
                Log.d("JobDetailActivity", "JobName = " + job.getJobName());
            }
            else {
                if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Failed to get the Job"+result.toString(), Toast.LENGTH_LONG).show();
                    Log.d("JobDetailActivity", "Failure OUTPUT:"+result.toString());

                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


// Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
//Setup UI by finding the views
        jobTitle = findViewById(R.id.jobname_detailcard);
        jobDescription = findViewById(R.id.jobdescription_detailcard);
        jobRate = findViewById(R.id.jobrate_detailcard);
        distanceAway = findViewById(R.id.distance_detailcard);
        workDate = findViewById(R.id.text_startDate_detailcard);
        applyButton = findViewById(R.id.button_apply_detailcard);
        alreadyApplied = findViewById(R.id.text_alreadyapplied_detailcard);

//Setup the values
        if (job != null) {
            jobTitle.setText(job.getJobName());
            jobDescription.setText(job.getJobDesc());
            jobRate.setText(job.getRate());
            distanceAway.setText(Float.toString(job.getDistance()));
            workDate.setText(job.getStartDate());

            // Logged-in users get a visible apply button, and the already-applied text is hidden;
            // guests get no button at all.
            if (ShramikUtils.isLoggedIn(getApplicationContext())) {
                applyButton.setVisibility(View.VISIBLE);
                alreadyApplied.setVisibility(View.INVISIBLE);
                applyButton.setOnClickListener(v -> onApplyClickListener(job));
            } else {
                applyButton.setVisibility(View.GONE);
            }



            // Call back for the onBackPressed
            OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);
                    finish();
                }
            };

            // Registered with this activity as lifecycle owner, so the callback is dropped when
            // the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        }


    }

    /**
     * Sends the job's id and distance to applyForJob and blocks for the result. Success hides the
     * button and shows a toast. A network-not-found failure shows the network toast; other
     * failures show nothing and leave the button visible. Exceptions show a try-later toast.
     */
    private void onApplyClickListener(ShramikJob job) {
        String jobId = job.getId();
        float distance = job.getDistance();

        Log.d("SearchJobsFragment", "Call Apply API for jobid=" + jobId);

        ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());

        Future<Result<JobApplicationDTO>> resultFuture = shramikJobService.applyForJob(jobId, distance);

        try {
            Result<JobApplicationDTO> result = resultFuture.get();

            if (result.isSuccessful()) {
                //Just hide the apply button
                Log.d("MyJobsFragment", "Apply call succeded");

                applyButton.setVisibility(View.INVISIBLE);
                Toast.makeText(getApplicationContext(), R.string.job_apply_succeeded, Toast.LENGTH_LONG).show();
            } else {
                if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error applying for this job, please try later", Toast.LENGTH_LONG).show();

        } catch (InterruptedException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error applying for this job, please try later", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up from the action bar only finishes this screen, without starting MainActivity.
        if (id == android.R.id.home) {

            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
