package com.brivozo.tabshramik1;

import android.os.Bundle;
import android.view.MenuItem;

import com.brivozo.tabshramik1.databinding.ActivityShramikjobDetailBinding;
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
        ActivityShramikjobDetailBinding binding = ActivityShramikjobDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.detailToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        JobApplication jobApp = (JobApplication) getIntent().getSerializableExtra(WorkerJobAppDetailFragment.JOBAPP);
        setTitle(jobApp.getName());
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(WorkerJobAppDetailFragment.JOBAPP, jobApp);
            WorkerJobAppDetailFragment fragment = new WorkerJobAppDetailFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.shramikjob_detail_container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
