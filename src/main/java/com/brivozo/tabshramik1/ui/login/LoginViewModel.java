/*
 * Holds a LiveData flag, starting at false, that says whether the login phone number is valid.
 * loginDataChanged recomputes the flag from the phone length alone, and formValid exposes it to
 * observers as read-only LiveData.
 */
package com.brivozo.tabshramik1.ui.login;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class LoginViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> isValid = new MutableLiveData<>(false);

    public LoginViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> formValid() {
        return isValid;
    }

    /**
     * For example, "98765" sets the flag to false, and any 10-character string sets it to true.
     */
    public void loginDataChanged(String phone, String otp) {
        if(isMobileNumberValid(phone)) {
            isValid.setValue(true);
        } else {
            isValid.setValue(false);
        }
    }

    // A mobile number is valid when it has exactly 10 characters
    private boolean isMobileNumberValid(String phone) {
        if(null == phone) return false;
        else return phone.length() == 10;
    }

    private boolean isOtpFormatValid(String otp) {
        return otp.length() == 4;
    }
}
