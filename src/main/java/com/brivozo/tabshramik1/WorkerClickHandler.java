/*
 * Handles the worker's buttons on one job application: cancel, accept, complete, share and call.
 * Accept, cancel and share log a Firebase Analytics event. Cancel, accept and complete call
 * ShramikJobService, which hands back a Future. The handler waits on that Future on the calling
 * thread and turns the Result into a toast or log line. Cancel and complete both go through
 * awaitStateChange, which picks the service call from a state string, while accept also updates a
 * stored accept counter that decides when to show an app-share prompt.
 */
package com.brivozo.tabshramik1;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ActivityUtils;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class WorkerClickHandler {
    /**
     * Used for dialogs, toasts, stored counters and starting activities, so it must be able to
     * show UI.
     */
    private Context context;
    private ShramikJobService service;
    private FirebaseAnalytics mFirebaseAnalytics;

    public WorkerClickHandler(Context context) {
        this.context = context;
        this.service = new ShramikJobService(context);
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Builds the yes/no cancel-confirmation dialog but does not show it; the caller sets further
     * options and calls show.
     */
    private AlertDialog.Builder buildAlertDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(R.string.worker_cancel_alert_query);
        alertDialog.setPositiveButton(R.string.worker_cancel_alert_yes, positiveListener);
        alertDialog.setNegativeButton(R.string.worker_cancel_alert_no, negativeListener);
        return alertDialog;
    }

    public void onCancelClickListener(final JobApplication jobApp) {
        String jobAppId = jobApp.getId();
        Bundle params = new Bundle();
        // Logged as soon as the button is pressed, before the worker answers the dialog, so it
        // also counts cancels the worker then declines.
        mFirebaseAnalytics.logEvent("cancel_job_worker", params);
        DialogInterface.OnClickListener positiveListener = (dialog, which) -> {
            // The apply count drops by one only when the worker confirms the cancel.
            int applyCount = ShramikUtils.getApplyCount(context);
            ShramikUtils.saveApplyCount(context, applyCount - 1);
            //call cancel API
            awaitStateChange(jobApp,"CANCELLED");
        };
        DialogInterface.OnClickListener negativeListener = (dialog, which) -> {
            //do nothing
        };
        // Not cancelable, so the back button or a tap outside cannot dismiss it; the worker must
        // pick yes or no.
        buildAlertDialog(positiveListener, negativeListener).setCancelable(false).create().show();

    }

    public void onAcceptClickListener(final JobApplication jobApp){
        String jobId = jobApp.getJobId();
        // The application id must be a numeric string, or parseInt throws before the event is
        // logged or the service is called.
        int jobAppId =Integer.parseInt(jobApp.getId());
        Log.d("MyJobsFragment","Call Accept API for jobid="+jobId);
        Bundle params = new Bundle();
        mFirebaseAnalytics.logEvent("accept_job_worker", params);
        // Only a Future comes back here; its Result is read at the get() further down, after the
        // counter work.
        Future<Result<List<Integer>>> donePromise = service.acceptAndSaveJobApp(jobApp,true);
        // Recommendation for sharing the app after the worker accepts the job
        Integer acceptCount = ShramikUtils.getAcceptCount(context);
        Integer acceptAppShareRepeat = ShramikUtils.getAcceptAppShareRepeat(context);
        // The share prompt shows when the stored count is a nonzero multiple of the stored repeat
        // value. With a repeat of 3 it fires at stored counts 3, 6 and 9, which are the 4th, 7th
        // and 10th accepts; count 0 is excluded so the first accept never prompts.
        if(acceptCount!=0 && acceptCount % ShramikUtils.getAcceptAppShareRepeat(context) ==0){
            ActivityUtils.shareAppWorkerAccept(context);
        }
        // Bumped before the server result is read, so it also counts accepts that later fail.
        ShramikUtils.saveAcceptCount(context,acceptCount+1);

        try {
            // Blocks until the service finishes; a non-empty payload is treated as clashing jobs,
            // and a null or empty one as a clean accept.
            Result<List<Integer>> result = donePromise.get();
            if(result.isSuccessful()){
                Log.d("MyJobsFragment","Succesfuly made the call to accept job");
                List<Integer> conflicts = result.getPayload();
                if(conflicts !=null && conflicts.size()>0){
                    Log.d("MyJobsFragment","There are conflicts while acepting this job");
                    Toast.makeText(context, "There are conflicting jobs at the same time",Toast.LENGTH_LONG).show();
                }
                else{
                    Log.d("MyJobsFragment","No conflicts accepting this job, done successfuly");
                    Toast.makeText(context,R.string.job_accept_succeeded,Toast.LENGTH_LONG).show();
                }

            }else{
                Log.d("MyJobsFragment","Error accepting job, errocode="+result.getCode());
                // A 403 Forbidden reply is shown as the job being already fulfilled, the
                // network-missing code gets the shared network toast, and any other code is shown
                // with its number.
                if(result.getCode() == HttpURLConnection.HTTP_FORBIDDEN){
                    Toast.makeText(context, "Job is already fulfilled, hence not accepting your application",Toast.LENGTH_LONG).show();
                }else if(result.getCode() == Result.RESULT_NETWORKNOTFOUND){
                    Toast.makeText(context, R.string.network_error_toast,Toast.LENGTH_LONG).show();
                }
                else{
                    Toast.makeText(context, "Error accepting job, please try later. Errorcode="+result.getCode() ,Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void onCompleteClickListener(final JobApplication jobApp){
        awaitStateChange(jobApp,"COMPLETE");
    }

    /**
     * Maps the state string to the matching service call, waits for it and reports failures by
     * toast. Only "CANCELLED" and "COMPLETE" are matched, case-sensitively, and any other string
     * returns null at once. The result stays null if waiting throws.
     */
    private Result awaitStateChange(final JobApplication jobApp, String jobAppState){
        Future<Result> donePromise = null;
        switch (jobAppState){
            case "CANCELLED":
                donePromise = service.cancelAndSaveJobApp(jobApp); break;
            case "COMPLETE":
                donePromise = service.completeAndSaveJobApp(jobApp); break;
            default: return null;
        }

        Result result = null;
        try {
            result = donePromise.get();
            if(result.isSuccessful()){
                Log.d("MyJobsFragment","Successfully made the call to change jobApp id="+jobApp.getId()+" to "+jobAppState);
            }else{
                int errorCode = result.getCode();
                // A missing network gets the shared toast with no log line; other codes are logged
                // and shown with the state name and code.
                if(errorCode == Result.RESULT_NETWORKNOTFOUND){
                    Toast.makeText(context, R.string.network_error_toast,Toast.LENGTH_LONG).show();
                }
                else {
                    Log.d("MyJobsFragment","Error changing jobApp id="+jobApp.getId()+" to "+jobAppState+", errocode="+errorCode);
                    Toast.makeText(context, "Error marking job as "+jobAppState+", please try later. Errorcode="+errorCode ,Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return result;
    }


    public void onShareClickListener(JobApplication jobApp) {
        Log.d("MyJobsFragment", "Sharing to whatsapp");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The resource string is formatted with the job's name and job id, and the store link is
        // appended after it.
        String message = context.getResources().getString(R.string.whatsapp_sharing_message,jobApp.getName(),jobApp.getJobId());
        message += "https://play.google.com/store/apps/details?id=com.kaamyapp.kaamyapp&referrer=utm_source%3Dwhatsapp%26utm_medium%3Dandroid%26utm_campaign%3Djob_share_internal";
        sendIntent.setType("text/plain"); // it is pure text

        // Pinning the package sends the text straight to WhatsApp instead of a chooser; if
        // WhatsApp is absent, startActivity throws ActivityNotFoundException, which is caught
        // below.
        sendIntent.setPackage("com.whatsapp");

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "WHATSAPP");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params);

        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            context.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, context.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
            Log.d("MyJobsAdapter", "Whatsapp not installed");
        }
    }

    public void onPhoneCallClickListener(final JobApplication jobApp) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Drops the first two characters of the stored employer number, so a 12-character value
        // gives a 10-character tel: URI. The value must have at least two characters. ACTION_DIAL
        // only opens the dialer with the number filled in.
        intent.setData(Uri.parse("tel:"+jobApp.empMobileNumber.substring(2)));
        context.startActivity(intent);
    }
}
