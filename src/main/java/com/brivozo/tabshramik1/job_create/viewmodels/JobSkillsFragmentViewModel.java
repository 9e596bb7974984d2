/*
 * Backs the job-skills screen with two sources. The job request, the education choice, the edit
 * flag and the edited job id are all read through the JobCreateRepository from shared. Stored
 * education entries come from the database's education DAO, which the constructor looks up once. A
 * plain education list field holds whatever list the screen last set and is null until then.
 */
package com.brivozo.tabshramik1.job_create.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.db.EducationDao;
import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.job_create.repository.JobCreateRepository;

import java.util.List;

public class JobSkillsFragmentViewModel extends AndroidViewModel {

    private JobCreateRepository repository;
    private ShramikDatabase db;
    private Context mCtx;
    private List<Education> educationList;
    private EducationDao educationDao;

    public JobSkillsFragmentViewModel(@NonNull Application application) {
        super(application);
        repository = JobCreateRepository.shared(application);
        mCtx = application.getApplicationContext();
        db = ShramikDatabase.getInstance(mCtx);
        educationDao = db.educationDao();
    }

    public MutableLiveData<JobRequestDTO> getJobRequest() {
        return repository.getJobRequest();
    }

    /**
     * Reads the current value without observing it. The result is null if the repository's
     * LiveData has not been given a value yet.
     */
    public JobRequestDTO getJobRequestData() {
        return repository.getJobRequest().getValue();
    }

    public MutableLiveData<EducationDTO> getEducationMutLiveData() {
        return repository.getEducationMutLiveData();
    }

    public void createEmptyJobRequestLiveData() {
        repository.createEmptyJobRequestLiveData();
    }

    public boolean isEditJob() {
        return repository.isEditJob();
    }

    public String getEditJobId() {
        return repository.getEditJobId();
    }

    /**
     * This is whatever was last passed to setEducationList. It is not filled from
     * getEducationLiveData automatically.
     */
    public List<Education> getEducationList() {
        return educationList;
    }

    public void setEducationList(List<Education> list) {
        educationList = list;
    }

    public LiveData<List<Education>> getEducationLiveData() {
        return educationDao.getEducations();
    }
}
