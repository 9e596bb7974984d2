/*
 * Gives an employer screen two lists for one mobile number: the jobs, and the applicants with
 * their skills. Both are read as LiveData from a single EmployerRepository that lives as long as
 * this view model.
 */
package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;

import java.util.List;

public class CallJobViewModel extends AndroidViewModel {

    private EmployerRepository employerRepo;

    public CallJobViewModel(Application application) {
        super(application);
        // The repository is built from the Application, so it survives screen rotations along with
        // this view model.
        this.employerRepo  = new EmployerRepository(application);
    }

    public LiveData<List<EmpJob>> getJobsByMobileNumber(String mobileNumber){
        return employerRepo.getJobsByMobileNumber(mobileNumber);
    }

    public LiveData<List<EmpApplicantWithSkills>> getApplicantByMobileNumber(String mobileNumber){
        return employerRepo.getApplicantByMobileNumber(mobileNumber);
    }
}
