package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.utils.StringUtil;

/**
 * Checks the job-posting form and publishes whether it is valid as LiveData, which starts at
 * false. The screen calls jobDataChanged on every edit and observes formValid.
 */
public class JobViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> isValid = new MutableLiveData<>(false);

    public JobViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> formValid() {
        return isValid;
    }

    /**
     * Uses setValue, so it must be called on the main thread, and observers see the new result at
     * once.
     */
    public void jobDataChanged(JobRequestDTO dto){
        isValid.setValue(isJobValid(dto));
    }

    /**
     * dto must not be null. A pincode whose text form has six characters, such as 560001, passes.
     * The people count must be non-empty and must not begin with "0", so "5" is accepted but "0"
     * and "05" are rejected.
     */
    private boolean isJobValid(JobRequestDTO dto) {
        return dto.jobName != null &&
                !dto.jobName.isEmpty() &&
                dto.startDate != null &&
                !dto.startDate.isEmpty() &&
                String.valueOf(dto.pincode).length() == 6 &&
                !StringUtil.isEmpty(dto.noOfPeople) &&
                !dto.noOfPeople.startsWith("0");
    }

}
