package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.dao.SkillDao;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;

import java.util.ArrayList;
import java.util.List;

public class SearchJobsViewModel extends AndroidViewModel {
    private MutableLiveData<List<ShramikJobDTO>> searchJobs;


    private SkillDao skillDao;
    private ShramikDatabase db;

    private Context mCtx;

    /**
     * Uses the application context, so the database reference is not tied to an Activity.
     */
    public SearchJobsViewModel(Application application) {
        super(application);
        mCtx = application.getApplicationContext();
        db = ShramikDatabase.getInstance(mCtx);
        searchJobs = new MutableLiveData<>();

        skillDao = db.skillDao();
    }



    public LiveData<List<ShramikJobDTO>> getSearchedJobs() {
        return searchJobs;
    }

    /**
     * Replaces the whole result list. postValue allows calls from a background thread.
     */
    public synchronized void post(List<ShramikJobDTO> data) {
        posted = data;
        searchJobs.postValue(data);
    }

    /** The list last posted, which the main thread may not have delivered yet. */
    private List<ShramikJobDTO> posted;

    /** Adds the given page to the current search results. */
    public synchronized void appendPage(List<ShramikJobDTO> page) {

        // Holds no value until the first post, hence the null check below. A copy of the last
        // posted list, so the list on screen is not changed under its adapter.
        List<ShramikJobDTO> current = posted == null ? new ArrayList<>() : new ArrayList<>(posted);

        // The new page goes after the existing results.
        current.addAll(page);

        posted = current;
        searchJobs.postValue(current);

    }



    public LiveData<List<Skill>> getProfileSkillsLiveData() {

        return skillDao.getAllSkills();
    }


}
