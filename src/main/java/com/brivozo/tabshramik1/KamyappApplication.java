package com.brivozo.tabshramik1;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.brivozo.tabshramik1.utils.LocaleManager;

/**
 * The app's Application: holds the language setting and starts the libraries that need it.
 */
public class KamyappApplication extends Application {

    public static LocaleManager localeManager;

    @Override
    protected void attachBaseContext(Context base) {
        localeManager = new LocaleManager();
        super.attachBaseContext(localeManager.setLocale(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Where no init provider has run (a host that skips manifest providers), the default
        // Firebase app is made here; otherwise this returns the one already made.
        FirebaseApp.initializeApp(this);
        // MainActivity logs app events, which needs the SDK started first.
        FacebookSdk.sdkInitialize(getApplicationContext());
    }
}
