/*
 * Gives the worker tab screen its job-application notifications as LiveData from
 * ShramikJobRepository.
 */
package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.db.WorkerJobAppNotification;

import java.util.List;

public class WorkerTabsViewModel extends AndroidViewModel {

    private ShramikJobRepository workerRepository;

    public WorkerTabsViewModel(Application application) {
        super(application);

        // This is the same repository call that ShramikJobsViewModel makes, so the tabs and the
        // job lists show the same notifications.
        workerRepository = new ShramikJobRepository(application);
    }

    public LiveData<List<WorkerJobAppNotification>> getWorkerJobAppNotifications(){
        return workerRepository.getWorkerJobAppNotifications();
    }


}
