/*
 * Gives the job-location screen the job request MutableLiveData held by the JobCreateRepository
 * from shared. The screen reads and updates the request through that object, not through a copy
 * kept here.
 */
package com.brivozo.tabshramik1.job_create.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.job_create.repository.JobCreateRepository;

public class JobLocationFragmentViewModel extends AndroidViewModel {

    private JobCreateRepository repository;
    public JobLocationFragmentViewModel(@NonNull Application application) {
        super(application);
        this.repository = JobCreateRepository.shared(application);
    }

    public MutableLiveData<JobRequestDTO> getJobRequest() {
        return repository.getJobRequest();
    }
}
