/*
 * Passes the job-creation activity's edit-mode calls straight to the JobCreateRepository returned
 * by JobCreateRepository.shared. It holds no state of its own, so the edit flag and the job being
 * edited live only in the repository.
 */
package com.brivozo.tabshramik1.job_create.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.job_create.repository.JobCreateRepository;

public class CreateJobActivityViewModel extends AndroidViewModel {

    private JobCreateRepository repository;

    public CreateJobActivityViewModel(@NonNull Application application) {
        super(application);
        repository = JobCreateRepository.shared(application);
    }

    /**
     * Hands the job to edit to the repository; this method does no checks or copying of its own.
     */
    public void initJobToEdit (EmpJob empJob) {
        repository.initJobToEdit(empJob);
    }

    public boolean isEditJob() {
        return repository.isEditJob();
    }

    public void setEditJob(boolean value) {
        repository.setEditJob(value);
    }

    public void cleanupRepo() {
        repository.cleanup();
    }
}
