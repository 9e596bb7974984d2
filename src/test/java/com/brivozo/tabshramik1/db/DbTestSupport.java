package com.brivozo.tabshramik1.db;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * Room refuses the main (test) thread, and its LiveData computes on a background thread and posts
 * to the main looper. These helpers bridge both for the database tests.
 */
final class DbTestSupport {

    private DbTestSupport() {
    }

    /**
     * Empties every table of the shared database, which outlives a single test.
     */
    static void clearDatabase() throws Exception {
        offMain(() -> {
            ShramikDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
            return null;
        });
    }

    static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(work).get(10, TimeUnit.SECONDS);
        } finally {
            executor.shutdown();
        }
    }

    /**
     * Observes the LiveData as a screen would and returns the first value that satisfies ready.
     */
    static <T> T await(LiveData<T> liveData, Predicate<T> ready) throws InterruptedException {
        Observer<T> observer = value -> { };
        liveData.observeForever(observer);
        try {
            long deadline = System.currentTimeMillis() + 10_000;
            while (true) {
                ShadowLooper.idleMainLooper();
                T value = liveData.getValue();
                if (value != null && ready.test(value)) {
                    return value;
                }
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("LiveData never delivered the expected value, last: " + value);
                }
                Thread.sleep(10);
            }
        } finally {
            liveData.removeObserver(observer);
        }
    }
}
