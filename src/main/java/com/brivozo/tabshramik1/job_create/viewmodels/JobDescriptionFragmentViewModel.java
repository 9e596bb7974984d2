/*
 * Gives the job-description screen the job request LiveData and the edit-mode flag, both read from
 * the JobCreateRepository returned by shared. Changes made through the returned MutableLiveData
 * therefore land on the object the repository holds.
 */
package com.brivozo.tabshramik1.job_create.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.job_create.repository.JobCreateRepository;

public class JobDescriptionFragmentViewModel extends AndroidViewModel {

    private JobCreateRepository repository;

    public JobDescriptionFragmentViewModel(@NonNull Application application) {
        super(application);
        repository = JobCreateRepository.shared(application);
    }

    public MutableLiveData<JobRequestDTO> getJobRequest() {
        return repository.getJobRequest();
    }

    public boolean isEditJob() {
        return repository.isEditJob();
    }
}
