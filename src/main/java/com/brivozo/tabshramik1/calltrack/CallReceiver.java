/*
 * Reacts to the call events raised by PhonecallReceiver, which has already sanitized the number
 * and skipped numbers whose applicant check reported failure. When an incoming or outgoing call
 * ends, it marks the applicant interviewed, stores a local call log of that type and opens
 * PostCallActivity. A missed call only stores the log. Call starts are reported with a toast and a
 * debug log.
 */
package com.brivozo.tabshramik1.calltrack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.PostCallActivity;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.entity.CallTypeEnum;
import com.brivozo.tabshramik1.dto.CallDTO;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class CallReceiver extends PhonecallReceiver{
    private static final String TAG = "CallReceiver";
    /**
     * Set again on each phoneActionFirebaseLog call, so it is always assigned before that method
     * reads it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onIncomingCallStarted(Context context, String number, Date start) {
        // Incoming call started
        Toast.makeText(context,"kaamyapp Incoming call started" , Toast.LENGTH_LONG).show();
        Log.d(TAG, "kaamyapp Incoming call started");

    }

    @Override
    protected void onOutgoingCallStarted(Context context, String number, Date start) {
        // Outgoing call started
        Toast.makeText(context,"kaamyapp Outgoing call started" , Toast.LENGTH_LONG).show();
        Log.d(TAG, "kaamyapp Outgoing call started");

    }

    @Override
    protected void onIncomingCallEnded(Context context, String number, Date start, Date end) {
        Toast.makeText(context,"kaamyapp Incoming call ended" , Toast.LENGTH_LONG).show();
        Log.d(TAG, "kaamyapp Incoming call ended");
        // Each inherited helper blocks on its Future, so the interviewed mark and the call log are
        // written before the post-call screen starts.
        saveInterviewedStatusLocally(number);
        saveCallLogsLocally(number,CallTypeEnum.INCOMING);
        Intent dialogIntent = new Intent(context, PostCallActivity.class);
        // The context comes from a broadcast, not an activity, so Android requires a new task to
        // start PostCallActivity.
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The number is already sanitized; for example "98765 43210" arrives here as
        // "919876543210". The call type goes in as a Serializable enum extra.
        dialogIntent.putExtra("mobile_number",number);
        dialogIntent.putExtra("mobile_action",CallTypeEnum.INCOMING);
        context.startActivity(dialogIntent);
    }

    @Override
    protected void onOutgoingCallEnded(Context context, String number, Date start, Date end) {
        // Outgoing call ended
        Toast.makeText(context,"kaamyapp Outgoing call ended" , Toast.LENGTH_LONG).show();
        Log.d(TAG, "kaamyapp Outgoing call ended");
        saveInterviewedStatusLocally(number);
        saveCallLogsLocally(number,CallTypeEnum.OUTGOING);
        Intent dialogIntent = new Intent(context, PostCallActivity.class);
        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialogIntent.putExtra("mobile_number",number);
        dialogIntent.putExtra("mobile_action",CallTypeEnum.OUTGOING);
        context.startActivity(dialogIntent);
    }

    @Override
    protected void onMissedCall(Context context, String number, Date start) {
        Toast.makeText(context,"kaamyapp Missed call" , Toast.LENGTH_LONG).show();
        Log.d(TAG, "kaamyapp Missed call");
        // A missed call is logged but is not marked as interviewed and opens no post-call screen.
        saveCallLogsLocally(number,CallTypeEnum.MISSED);
    }

    /**
     * Logs the analytics event, sends the call type for this number to the employer service and
     * blocks on the Future. A failed result with code RESULT_NETWORKNOTFOUND shows the network
     * toast, and any other failure shows a generic error toast. An interrupted or failed Future is
     * only printed.
     */
    private void updateCallLogInfo(Context context, String number, CallTypeEnum callTypeEnum) {
        phoneActionFirebaseLog(context,callTypeEnum);
        EmployerService employerService = new EmployerService(context);
        CallDTO callDTO = new CallDTO();
        callDTO.setCallInputType(callTypeEnum);
        Future<Result> future = employerService.updateJobAppCallViaNumber(number,callDTO);
        try {
            Result result = future.get();
            if (!result.isSuccessful()) {
                if(result.getCode() == Result.RESULT_NETWORKNOTFOUND){
                    Toast.makeText(context,R.string.network_error_toast,Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context,"Error updating the Call Log please try later",Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Analytics for phone call
     * @param callTypeEnum
     */
    private void phoneActionFirebaseLog(Context context,CallTypeEnum callTypeEnum){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        switch (callTypeEnum) {
            case INCOMING:
                mFirebaseAnalytics.logEvent("employer_call_incoming", bundle);
                break;
            case OUTGOING:
                mFirebaseAnalytics.logEvent("employer_call_outgoing", bundle);
                break;
            case MISSED:
                mFirebaseAnalytics.logEvent("employer_call_missed", bundle);
                break;
        }
    }
}
