package com.brivozo.tabshramik1;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void mainActivityStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof KamyappApplication);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(!a.isFinishing());
    }
}
