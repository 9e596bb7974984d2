package com.brivozo.tabshramik1;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.helpers.BaseActivity;

/**
 * Shows one employer job, the "job" extra (an EmpJob), in an EmpJobDetailFragment. The fragment
 * starts the edit screen from this activity, so the edit result comes back here.
 */
public class EmpJobDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDetailContentView();

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showJob((EmpJob) getIntent().getSerializableExtra(EmpJobDetailFragment.JOB));
        }
    }

    private void showJob(EmpJob job) {
        setTitle(job.job.getJobName());
        showInDetail(new EmpJobDetailFragment(), EmpJobDetailFragment.JOB, job);
    }

    /**
     * Result 10 from the edit screen carries the saved job under "updatedJob"; the detail is shown
     * again with it. Its stats and skills are kept, and the fragment refreshes them from the
     * database.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EmpJobDetailFragment.JOBEDIT_REQUEST_CODE && resultCode == 10 && data != null) {
            EmpJob job = (EmpJob) getIntent().getSerializableExtra(EmpJobDetailFragment.JOB);
            job.job = (ShramikJob) data.getSerializableExtra("updatedJob");
            getIntent().putExtra(EmpJobDetailFragment.JOB, job);
            showJob(job);
        }
    }
}
