/*
 * Keeps the mobile number entered for OTP checking across configuration changes. The number is
 * null until setMobileNumber is called.
 */
package com.brivozo.tabshramik1.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class OtpActivityViewModel extends AndroidViewModel {

    private String mobileNumber;


    public OtpActivityViewModel(Application application) {
        super(application);
    }


    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
