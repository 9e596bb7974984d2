package com.brivozo.tabshramik1;

import android.os.Bundle;

import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.helpers.BaseActivity;

/**
 * The worker's chat with the employer of one application, the "jobapp" extra (a JobApplication),
 * in a WorkerJobAppDetailFragment.
 */
public class WorkerJobAppDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDetailContentView();

        JobApplication jobApp = (JobApplication) getIntent().getSerializableExtra(WorkerJobAppDetailFragment.JOBAPP);
        setTitle(jobApp.getName());
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showInDetail(new WorkerJobAppDetailFragment(), WorkerJobAppDetailFragment.JOBAPP, jobApp);
        }
    }
}
