package com.brivozo.tabshramik1;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbgTest {
    @Test
    public void t() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo ai = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        System.out.println("META " + ai.metaData + " " + (ai.metaData == null ? "" : ai.metaData.keySet() + " " + ai.metaData.get("com.facebook.sdk.ApplicationId")));
        System.out.println("ACT " + app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities.length);
    }
}
