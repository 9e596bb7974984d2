package com.brivozo.tabshramik1.service;

import android.util.Log;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brivozo.tabshramik1.ShramikFirebaseMessagingWorker;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Receives FCM callbacks. A data payload refreshes one job application and is saved as a
 * notification. A new token is stored locally and sent to the server when the user is logged in.
 */
public class ShramikFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        String newState;
        String jobId;
        String jobAppId;

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // The time is taken on receipt, before updateJobApp blocks on the network, so the
            // notification keeps its arrival time.
            long when = System.currentTimeMillis();
            Map<String, String> params = remoteMessage.getData();

            // The notification is saved from these parameters.
            jobId = params.get("jobId");
            // A key that is missing from the payload gives null, and null is passed on unchanged.
            jobAppId = params.get("jobAppId");
            newState = params.get("currentState");

            // Updates the status of Job Application
            updateJobApp(jobAppId);

            NotificationService notificationService = new NotificationService(getApplication());
            notificationService.saveNotification(jobId, jobAppId, newState, when);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }


    /**
     * There are two scenarios when onNewToken is called:
     * 1) When a new token is generated on initial app startup
     * 2) Whenever an existing token is changed
     * Under #2, there are three scenarios when the existing token is changed:
     * A) App is restored to a new device
     * B) User uninstalls/reinstalls the app
     * C) User clears app data
     */
    @Override
    public void onNewToken(String fcmToken) {
        Log.d(TAG, "Received new FCM token: " + fcmToken);
        // The token is saved before the login check, so it is kept even while the user is logged
        // out.
        ShramikUtils.saveFcmToken(this.getApplicationContext(), fcmToken);
        if(ShramikUtils.isLoggedIn(this.getApplicationContext())) {
            ShramikJobService service = new ShramikJobService(this.getApplicationContext());
            Future<Result> result = service.updateFCMToken(fcmToken);
            try {
                // get() blocks until the server call ends. A failure is only logged and is not
                // retried here.
                if(! result.get().isSuccessful())
                    Log.d("MyFireBaseService", "Failed to update fcmToken to our server");
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Schedule async work using WorkManager.
     */
    private void scheduleJob() {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(ShramikFirebaseMessagingWorker.class)
                .build();
        WorkManager.getInstance().beginWith(work).enqueue();
    }

    /**
     * Handle time allotted to BroadcastReceivers.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }


    /**
     * The outcome is only logged. Network-not-found and other failures are logged the same way.
     */
    private void updateJobApp(String jobAppId) {
        EmployerService employerService = new EmployerService(getApplication());
        Future<Result<EmpApplicantWithSkills>> result = employerService.fetchApplicant(jobAppId);
        try {
            Result<EmpApplicantWithSkills> output = result.get();
            if (output.isSuccessful()) {
                Log.d("FirebaseMessagingServ", "JobName = " + output.getPayload().empApplicant.getName());
            } else if (output.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                Log.d("FirebaseMessagingServ", "Failure OUTPUT:" + output.toString());
            } else {
                Log.d("FirebaseMessagingServ", "Failure OUTPUT:" + output.toString());
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
