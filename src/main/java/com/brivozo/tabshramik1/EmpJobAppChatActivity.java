package com.brivozo.tabshramik1;

import android.os.Bundle;
import android.view.MenuItem;

import com.brivozo.tabshramik1.databinding.ActivityShramikjobDetailBinding;
import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.helpers.BaseActivity;

/**
 * The employer's chat with one applicant, the "jobapp" extra (an EmpApplicant), in an
 * EmpJobAppChatFragment.
 */
public class EmpJobAppChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShramikjobDetailBinding binding = ActivityShramikjobDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.detailToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        EmpApplicant applicant = (EmpApplicant) getIntent().getSerializableExtra(EmpJobAppChatFragment.JOBAPP);
        setTitle(applicant.getName());
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putSerializable(EmpJobAppChatFragment.JOBAPP, applicant);
            EmpJobAppChatFragment fragment = new EmpJobAppChatFragment();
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
