/*
 * First step of the job form, editing the job title and description kept in a JobRequestDTO
 * LiveData on this fragment's view model. The observer copies the DTO into the fields whenever it
 * changes, and onPause writes the trimmed text back, so typed text survives leaving the step. The
 * host activity calls hasValidInputs before moving on; in edit mode each view creation logs an
 * analytics event.
 */
package com.brivozo.tabshramik1.job_create;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.FragmentJobDescriptionBinding;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.helpers.BaseFragment;
import com.brivozo.tabshramik1.job_create.viewmodels.JobDescriptionFragmentViewModel;
import com.brivozo.tabshramik1.utils.StringUtil;

public class JobDescriptionFragment extends BaseFragment {
    private FragmentJobDescriptionBinding binding;
    private JobDescriptionFragmentViewModel viewModel;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, not to the activity.
        viewModel = new ViewModelProvider(this).get(JobDescriptionFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentJobDescriptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(view.getContext());

        observers();
        setup();
    }

    private void observers() {
        // Set the descriptions
        viewModel.getJobRequest().observe(getViewLifecycleOwner(), jobRequestDTO -> {
            binding.fragJobDescTitle.setText(jobRequestDTO.jobName);
            binding.fragJobDescDescription.setText(jobRequestDTO.jobDesc);
        });
    }

    private void setup() {
        // Log this activity if editing occurs
        if(viewModel.isEditJob()) {
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("edit_job", bundle);
        }
    }

    public void saveData() {
        // Expects the LiveData to already hold a DTO; the text is trimmed before being stored.
        JobRequestDTO dto = viewModel.getJobRequest().getValue();
        dto.jobName = binding.fragJobDescTitle.getText().toString().trim();
        dto.jobDesc = binding.fragJobDescDescription.getText().toString().trim();
        viewModel.getJobRequest().setValue(dto);
    }

    // Checks the validity of the fragment
    public boolean hasValidInputs() {
        binding.fragJobDescTitle.setError(null);
        binding.fragJobDescDescription.setError(null);
        String title = binding.fragJobDescTitle.getText().toString().trim();
        String description = binding.fragJobDescDescription.getText().toString().trim();
        boolean cancel = false;
        View focusView = null;
        // Only the title is required; an empty description passes.
        if (StringUtil.isEmpty(title)) {
            binding.fragJobDescTitle.setError(getString(R.string.error_job_title));
            focusView = binding.fragJobDescTitle;
            cancel = true;
        }
        if(cancel) {
            // Focus moves to the field that failed.
            focusView.requestFocus();
            Toast.makeText(getContext(), R.string.error_required_field, Toast.LENGTH_SHORT).show();
        }
        return !cancel;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause covers leaving the step with Next as well as leaving the app.
        saveData();
    }
}
