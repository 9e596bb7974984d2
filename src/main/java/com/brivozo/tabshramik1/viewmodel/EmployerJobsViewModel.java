/*
 * Serves the employer's job list with its stats, the job notifications and one job looked up by
 * id. Each is read as LiveData from one EmployerRepository.
 */
package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.EmployerJobNotification;
import com.brivozo.tabshramik1.db.EmployerRepository;

import java.util.List;

public class EmployerJobsViewModel extends AndroidViewModel {

    private EmployerRepository employerRepo;

    public EmployerJobsViewModel(Application application) {
        super(application);
        this.employerRepo = new EmployerRepository(application);
    }

    public LiveData<List<EmpJob>> getEmployerJobs(){

        // This is the same repository call that JobApplicantsViewModel.getEmployerJobs makes, so
        // both screens observe the same job-with-stats query.
        return employerRepo.getAllJobsWithStats();
    }

    public LiveData<List<EmployerJobNotification>> getAllEmployerJobNotifications(){
        return employerRepo.getallEmployerJobNotifications();
    }

    /**
     * The id is passed straight to the repository, and the LiveData it returns carries that one
     * job.
     */
    public LiveData<EmpJob> getEmpJob(String job_id){
        return employerRepo.getEmpJob(job_id);
    }


}
