/*
 * Shares the worker's profile between a loader and the screens that observe it. The LiveData holds
 * no value until the first post.
 */
package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.utils.WorkerProfile;

public class WorkerProfileViewModel extends AndroidViewModel {
    private MutableLiveData<WorkerProfile> workerProfileMutableLiveData;

    public WorkerProfileViewModel(Application application) {
        super(application);

        workerProfileMutableLiveData = new MutableLiveData<>();
    }

    public LiveData<WorkerProfile> getWorkerProfile() {
        return workerProfileMutableLiveData;
    }

    /**
     * Uses postValue, so any thread may call it. The value reaches observers later on the main
     * thread, and if several posts happen before that, only the last one is delivered.
     */
    public void post(WorkerProfile workerProfile){
        workerProfileMutableLiveData.postValue(workerProfile);
    }
}
