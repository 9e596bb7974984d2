/*
 * A WorkManager worker whose doWork only logs a message and always reports success.
 */
package com.brivozo.tabshramik1;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class ShramikFirebaseMessagingWorker extends Worker {
    private static final String TAG="MyWorker";

    public ShramikFirebaseMessagingWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d(TAG, "Performing long running task in scheduled job");
        // Reporting success tells WorkManager the work is finished, so it is not retried.
        return Result.success();
    }
}
