/*
 * Holds one WorkerProfile for the profile-creation screen across configuration changes. It starts
 * as a profile built from the application, and setProfile can replace it.
 */
package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.brivozo.tabshramik1.utils.WorkerProfile;

public class CreateProfileActivityViewModel extends AndroidViewModel {

    private WorkerProfile profile;

    public CreateProfileActivityViewModel(Application application) {
        super(application);
        profile = new WorkerProfile(application);
    }

    public WorkerProfile getProfile() {
        return profile;
    }

    public void setProfile(WorkerProfile profile) {
        this.profile = profile;
    }

}
