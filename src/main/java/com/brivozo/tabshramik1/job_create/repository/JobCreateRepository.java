/*
 * Holds one shared draft of the job being created or edited, so every caller of shared() gets the
 * same LiveData objects. shared() builds the single instance and starts it with an empty request;
 * initJobToEdit swaps in new LiveData filled from a stored job and switches to edit mode, and
 * cleanup drops the instance so the next shared() call starts over.
 */
package com.brivozo.tabshramik1.job_create.repository;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;

import java.util.ArrayList;

/**
 * action : Jobdata store karne k lie ek datastore bana liya hai
 */

public class JobCreateRepository {

    /**
     * volatile lets the unlocked null check in shared() see the instance only once it is fully
     * built.
     */
    private static volatile JobCreateRepository INSTANCE;

    private Context               appContext;
    private MutableLiveData<JobRequestDTO> jobRequestDTOLiveData;
    private MutableLiveData<EducationDTO> educationMutLiveData;

    private boolean isEditJob;
    private String  editJobId;

    private JobCreateRepository(Application application) {
        this.appContext = application.getApplicationContext();
        createEmptyJobRequestLiveData();
        isEditJob = false;
    }

    /**
     * The second check inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static JobCreateRepository shared(Application application) {
        if (INSTANCE == null) {
            synchronized (JobCreateRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new JobCreateRepository(application);
                }
            }
        }
        return INSTANCE;
    }

    public MutableLiveData<JobRequestDTO> getJobRequest() {
        return jobRequestDTOLiveData;
    }

    public MutableLiveData<EducationDTO> getEducationMutLiveData() { return educationMutLiveData; }


    /**
     * action : this method always returns false except for edit job screen, where it turns true
     */
    public boolean isEditJob() {
        return isEditJob;
    }

    public void setEditJob(boolean editJob) {
        isEditJob = editJob;
    }

    public String getEditJobId() {
        return editJobId;
    }

    /**
     * Both LiveData objects are replaced, not updated, so callers must get them again through the
     * getters; until the main thread runs the posted values, getValue() returns null.
     */
    public void initJobToEdit(EmpJob job) {
        jobRequestDTOLiveData = new MutableLiveData<>();
        jobRequestDTOLiveData.postValue(KamyappMapper.mapToJobRequestDTO(job));

        educationMutLiveData = new MutableLiveData<>();
        if(job.education != null) {
            educationMutLiveData.postValue(KamyappMapper.mapToEducationDTO(job.education));
        }

        isEditJob = true;
        editJobId = job.job.getId();
    }

    /**
     * The request starts with pincode 0 and an empty sub-skill list, so code adding picks has a
     * list to append to.
     */
    public void createEmptyJobRequestLiveData(){
        this.jobRequestDTOLiveData = new MutableLiveData<>();
        JobRequestDTO jobRequestDTO = new JobRequestDTO();
        jobRequestDTO.pincode = 0;
        jobRequestDTO.selectedJobSubSkills = new ArrayList<>();
        this.jobRequestDTOLiveData.postValue(jobRequestDTO);
    }

    public void cleanup() {
        isEditJob = false;
        jobRequestDTOLiveData = null;
        editJobId = null;
        INSTANCE = null;
    }
}
