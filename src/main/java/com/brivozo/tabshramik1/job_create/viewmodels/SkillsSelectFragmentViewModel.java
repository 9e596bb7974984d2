/*
 * Keeps the sub-skills shown for one category and that category's id, next to the job request read
 * from the JobCreateRepository from shared. The sub-skill list and the category id live only in
 * this view model. The job request is the repository's object.
 */
package com.brivozo.tabshramik1.job_create.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.job_create.repository.JobCreateRepository;

import java.util.ArrayList;
import java.util.List;

public class SkillsSelectFragmentViewModel extends AndroidViewModel {

    private MutableLiveData<List<SubskillDTO>> skillDTOList;
    private Context mCtx;
    private JobCreateRepository repository;

    /**
     * Stays zero until setCatId is called.
     */
    private int catId;

    public SkillsSelectFragmentViewModel(@NonNull Application application) {
        super(application);
        mCtx = application.getApplicationContext();
        skillDTOList = new MutableLiveData<>();
        // Seeded with an empty list so that readers get an empty list rather than null before any
        // sub-skills are set. setValue is used here, so the view model must be built on the main
        // thread.
        skillDTOList.setValue(new ArrayList<>());
        repository = JobCreateRepository.shared(application);
    }

    public void setCatId(int id) {
        this.catId = id;
    }

    public int getCatId() {
        return this.catId;
    }

    public MutableLiveData<List<SubskillDTO>> getSkills() {
        return skillDTOList;
    }

    public MutableLiveData<JobRequestDTO> getJobRequest() {
        return repository.getJobRequest();
    }
}
