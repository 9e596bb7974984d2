package com.brivozo.tabshramik1.calltrack;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.brivozo.tabshramik1.db.entity.CallTypeEnum;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;

import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Turns phone-state broadcasts into start, end and missed-call hooks for subclasses. It uses the
 * previous state to tell which kind of call ended.
 */
public abstract class PhonecallReceiver extends BroadcastReceiver {

    //The receiver will be recreated whenever android feels like it.  We need a static variable to remember data between instantiations

    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;  //because the passed incoming is only valid in ringing
    /**
     * Created once from the first context that reaches onReceive, then shared by later instances.
     */
    private static EmployerService employerService;

    private static final String TAG = "PhonecallReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        //We listen to two intents.  The new outgoing call only tells us of an outgoing call.  We use it to get the number.
        if(employerService == null) {
            employerService = new EmployerService(context);
        }
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            savedNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
            Log.d(TAG, "onReceive: NEW_OUTGOING: savedNumber: "+savedNumber);
        } else {
            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            Log.d(TAG, "onReceive: stateStr: "+stateStr +" , number: "+ number);
            // An unrecognised state string leaves CALL_STATE_IDLE, so it is handled as the end
            // of a call.
            int state = TelephonyManager.CALL_STATE_IDLE;
            if(stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                state = TelephonyManager.CALL_STATE_IDLE;
            }
            else if(stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
                state = TelephonyManager.CALL_STATE_OFFHOOK;
            }
            else if(stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)){
                state = TelephonyManager.CALL_STATE_RINGING;
            }
            onCallStateChanged(context, state, number);
        }
    }

    //Derived classes should override these to respond to specific events of interest
    protected void onIncomingCallStarted(Context ctx, String number, Date start){}
    protected void onOutgoingCallStarted(Context ctx, String number, Date start){}
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end){}
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end){}
    protected void onMissedCall(Context ctx, String number, Date start){}

    //Deals with actual events
    public void onCallStateChanged(Context context, int state, String number) {
        // Without a number nothing is processed and lastState is not updated.
        if(number==null){
            return;
        }
        Log.d(TAG, "onCallStateChanged: state: "+state+ ", number: "+number);
        number = sanitizePhoneNumber(number);
        // Blocks until the lookup finishes. For an unsuccessful result it returns here and
        // lastState keeps its old value. If waiting throws, the state is still processed.
        Future<Result> future = employerService.checkIfApplicant(number);
        try {
            Result result = future.get();
            if (!result.isSuccessful()) {
                return;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                onIncomingCallStarted(context, number, callStartTime);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:

                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if(lastState != TelephonyManager.CALL_STATE_RINGING){
                    isIncoming = false;
                    callStartTime = new Date();
                    onOutgoingCallStarted(context, number, callStartTime);
                }

                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                if(lastState == TelephonyManager.CALL_STATE_RINGING){
                    //Ring but no pickup-  a miss
                    onMissedCall(context, number, callStartTime);
                }
                else if(isIncoming){
                    onIncomingCallEnded(context, number, callStartTime, new Date());
                }
                else{
                    onOutgoingCallEnded(context, number, callStartTime, new Date());
                }
                break;
        }
        // Saved last because the OFFHOOK and IDLE branches above need the previous state.
        lastState = state;
    }


    /**
     * Strips whitespace, puts 91 in front of a 10-digit number and keeps only the last 12
     * characters of a longer one. "98765 43210" becomes "919876543210". "+919876543210" (13
     * characters) also becomes "919876543210".
     */
    String sanitizePhoneNumber(String number){
        String cleanedNumber = number.replaceAll("\\s", "");
        if(cleanedNumber.length() == 10){
            cleanedNumber = "91"+cleanedNumber;
        }
        if(cleanedNumber.length() > 12){
            cleanedNumber = cleanedNumber.substring(cleanedNumber.length()-12);
        }
        return cleanedNumber;
    }

    /**
     * Blocks until the save finishes. A failed result or an exception only ends the method, after
     * printing the stack trace for exceptions.
     */
    void saveInterviewedStatusLocally(String number){
        Future<Result> future = employerService.markApplicantInterviewed(number);
        try {
            Result result = future.get();
            if (!result.isSuccessful()) {
                return;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks until the log is stored. Failures are not reported beyond a printed stack trace.
     */
    void saveCallLogsLocally(String number,CallTypeEnum typeOfCall){
        Future<Result> future = employerService.saveCallLogsLocally(number,typeOfCall);
        try {
            Result result = future.get();
            if (!result.isSuccessful()) {
                return;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
