package com.brivozo.tabshramik1;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivozo.tabshramik1.adapter.PostCallJobListAdapter;
import com.brivozo.tabshramik1.databinding.ActivityPostcallDetailBinding;
import com.brivozo.tabshramik1.databinding.PostcallDetailBinding;
import com.brivozo.tabshramik1.db.entity.CallTypeEnum;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.viewmodel.CallJobViewModel;

import java.util.HashMap;

/**
 * Opened after a call with an applicant ends: lists the caller's applications to the employer's
 * jobs, for a note, an offer or a rejection. The extras are "mobile_number" (91XXXXXXXXXX) and
 * "mobile_action" (the CallTypeEnum of the call).
 */
public class PostCallActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPostcallDetailBinding binding = ActivityPostcallDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.detailToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.detailToolbar.setNavigationOnClickListener(view -> finish());
        PostcallDetailBinding detail = PostcallDetailBinding.inflate(getLayoutInflater(), binding.postcallDetailContainer, true);

        String mobileNumber = getIntent().getStringExtra("mobile_number");
        CallTypeEnum action = (CallTypeEnum) getIntent().getSerializableExtra("mobile_action");
        // The caller is named once the applicant is read; until then the number is shown.
        detail.callerName.setText(mobileNumber);

        PostCallJobListAdapter adapter = new PostCallJobListAdapter(this, action, new HashMap<>());
        detail.jobApplicationsList.setLayoutManager(new LinearLayoutManager(this));
        detail.jobApplicationsList.setAdapter(adapter);

        CallJobViewModel viewModel = new ViewModelProvider(this).get(CallJobViewModel.class);
        viewModel.getJobsByMobileNumber(mobileNumber).observe(this, adapter::setJobList);
        viewModel.getApplicantByMobileNumber(mobileNumber).observe(this, applicants -> {
            adapter.setApplicantList(applicants);
            if (applicants != null && !applicants.isEmpty()) {
                detail.callerName.setText(applicants.get(0).empApplicant.getName());
            }
        });
    }
}
