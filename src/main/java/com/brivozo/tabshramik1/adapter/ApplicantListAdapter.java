/*
 * Renders one employer-side card per job applicant in a RecyclerView and wires the card's actions
 * to server calls. setApplicants, updateJobNotifications and setUnseenChats supply the three
 * pieces of shared state (applicants, notifications, unseenChatsMap). onBindViewHolder reads them
 * to fill an ApplicantViewHolder: matched skills, notification badge, distance, photo,
 * state-driven buttons and progress bar, latest note and latest call. Offer, cancel and call
 * handlers log an analytics event and go through EmployerService or a dial intent; offer and
 * cancel wait on a Future and then set the applicant's state locally. Each of these handlers calls
 * notifyItemChanged so the card is bound again, and clearNotificationsBadge so the applicant's
 * notifications are deleted through NotificationService.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.brivozo.tabshramik1.EmpJobAppChatActivity;
import com.brivozo.tabshramik1.EmpJobDetailFragment;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.EmployerJobNotification;
import com.brivozo.tabshramik1.db.entity.ApplicantLocalState;
import com.brivozo.tabshramik1.db.entity.ApplicantSkill;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.db.entity.JobSkill;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.utils.ListUtil;
import com.brivozo.tabshramik1.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ApplicantListAdapter
            extends RecyclerView.Adapter<ApplicantViewHolder> {

    private Context context;
    private EmpJob empJob;
    private NotificationService notificationService;
    /**
     * Null until updateJobNotifications is called; notificationCount and clearNotificationsBadge
     * treat null as no notifications.
     */
    List<EmployerJobNotification> notifications;
    /**
     * Only markCurrentItemPosition is used, once with every position that gets bound.
     */
    private PageableService<EmpApplicantWithSkills> applicantPageService;
    /**
     * Assigned only in onCreateViewHolder, so it is set before any bound click handler can run.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Cache of the applicants
     */
    private List<EmpApplicantWithSkills> applicants = new ArrayList<>();
    /**
     * Keyed by applicant mobile number, holding an unseen message count; null until
     * setUnseenChats, and while null the unseen badge is left as it was.
     */
    private Map<String, Integer> unseenChatsMap;

    /**
     * The fragment is used only to reach its activity's Application for NotificationService, so it
     * must be attached when the adapter is built.
     */
    public ApplicantListAdapter(Context context, EmpJobDetailFragment fragment , EmpJob empJob,
                                PageableService<EmpApplicantWithSkills> applicantPageService) {
        notificationService = new NotificationService(fragment.getActivity().getApplication());
        this.context = context;
        this.empJob = empJob;
        this.applicantPageService = applicantPageService;
    }

    @Override
    public ApplicantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.employer_applicant_card_view, parent, false);
        // Runs for every created holder; getInstance returns the shared analytics instance each
        // time.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(itemView.getContext());
        return new ApplicantViewHolder(itemView);
    }

    public void updateJobNotifications(List<EmployerJobNotification> jobNotifications){
        notifications = jobNotifications;
    }

    @Override
    public void onBindViewHolder(ApplicantViewHolder holder, int position) {
        EmpApplicantWithSkills empApplicantWithSkills = applicants.get(position);
        EmpApplicant current = applicants.get(position).empApplicant;
        // Reports every bound position to the page service.
        applicantPageService.markCurrentItemPosition(position);
        ApplicantLocalState applicantLocalState = applicants.get(position).applicantLocalState;

        List<ApplicantSkill> applicantSkills = applicants.get(position).skills;
        List<JobSkill> skills = empJob.skills;
        List<String> skillNames = new ArrayList<>();
        // Example of the matching below: job skills [A, B] and applicant skill B with 6 months
        // give skillMap {A:false, B:true} and expMap {A:"", B:"6"}. Applicant skills the job does
        // not list are ignored.
        if (skills.size() > 0) {
            if (applicantSkills.size() > 0) {
                /*
                 * Job has skills listed. Applicant has also entered skills
                 * Populate skill adapter with the job skills, marking the ones the applicant has
                 */
                Map<String, Boolean> skillMap = new HashMap<>();
                Map<String, String> expMap = new HashMap<>();
                for (JobSkill js : skills) {
                    skillMap.put(js.name, false);
                    expMap.put(js.name, "");
                    skillNames.add(js.name);
                }
                for (ApplicantSkill as : applicantSkills) {
                    if (skillMap.containsKey(as.name)) {
                        skillMap.put(as.name, true);
                        expMap.put(as.name, Integer.toString(as.expInMonths));
                    }
                }
                holder.skillLabel.setVisibility(View.VISIBLE);
                holder.adapter = new SkillListAdapter(context, skillNames, skillMap, expMap);
                // Two-column grid of the job's skills in job order, each marked by skillMap and
                // expMap.
                holder.skillsListView.setLayoutManager(new GridLayoutManager(context, 2));
                holder.skillsListView.setAdapter(holder.adapter);
            } else {
                /*
                 * Applicant has not entered his/her skills.
                 * Hide skill view area and move on
                 */
                holder.skillLabel.setVisibility(View.GONE);
            }
        } else {
            /*
             * This job has no skills listed.
             * Just hide the skill header and move on
             */
            holder.skillLabel.setVisibility(View.GONE);
        }

        // A tap on the card itself only clears the badge and its notifications.
        holder.itemView.setOnClickListener(view -> {
            clearNotificationsBadge(current , holder);
        });

        // Matches notifications whose jobAppId equals the applicant id as a decimal string.
        int notificationCount = notificationCount(current);

        if(notificationCount > 0){
            holder.applicantBadge.setVisibility(View.VISIBLE);
            holder.applicantBadge.setText(Integer.toString(notificationCount));
        }else{
            holder.applicantBadge.setVisibility(View.GONE);
        }

        if (!StringUtil.isEmpty(current.name)) {
            holder.applicantName.setText(current.name);
        } else {
            holder.applicantName.setText(context.getResources().getString(R.string.user_name_unavailable));
        }

        // A distance that rounds to -1 means unknown. Any value from -1.5 up to but not including
        // -0.5 counts as unknown, and 3.6 shows as "4 km" plus the away label.
        if(Math.round(current.distance) == -1){
            holder.setAddress(context.getResources().getString(R.string.user_address_unavailable));
        }else{
            holder.setAddress(String.valueOf(Math.round(current.distance)) + " km " + context.getResources().getString(R.string.away_label));
        }

        if(StringUtil.isEmpty(current.profileURL)){
            Glide.with(context)
                    .load(R.drawable.profile_round)
                    .circleCrop()
                    .into(holder.profilePicture);
        } else {
            // profileURL is appended to a fixed photo host path.
            String uri = "https://photos.example/content-photos/" + current.profileURL;
            Glide.with(context)
                    .load(uri)
                    .placeholder(R.drawable.profile_round)
                    .circleCrop()
                    .into(holder.profilePicture);
        }

        // Enabled before the switch, so the closed states below can disable it again.
        holder.enableMakePhoneCall();
        // There is no default branch, so a state not listed leaves the buttons and progress bar as
        // a recycled holder last had them.
        switch (current.state) {
            case "APPLIED":
                holder.interviewButton.setVisibility(View.GONE);
                holder.offerJobButton.setVisibility(View.VISIBLE);
                holder.offerJobButton.setEnabled(true);
                holder.offerJobButton.setOnClickListener(view -> {
                    // Within 15 km the offer is sent at once; beyond that distanceLimitDialog asks
                    // first and sends it only on Yes.
                    if(current.distance <= 15.0F) {
                        onOfferClickListener(current);
                    }else{
                        distanceLimitDialog(current);
                    }
                    // position is the one captured at bind time, not looked up again on click.
                    notifyItemChanged(position);
                    clearNotificationsBadge(current , holder);
                });
                holder.employerProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
                holder.employerProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_applied));
                break;
            case "OFFERED":
                holder.interviewButton.setVisibility(View.GONE);
                holder.offerJobButton.setVisibility(View.VISIBLE);
                holder.offerJobButton.setEnabled(false);
                holder.employerProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                holder.employerProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_offered));
                break;
            case "COMPLETE":
                holder.cancelButton.setVisibility(View.GONE);
                holder.interviewButton.setVisibility(View.GONE);
                holder.offerJobButton.setVisibility(View.GONE);
                holder.disableMakePhoneCall();
                holder.employerProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                holder.employerProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_accepted));
                break;
            case "ACCEPTED":
                holder.interviewButton.setVisibility(View.GONE);
                holder.offerJobButton.setVisibility(View.GONE);
                holder.offerJobButton.setClickable(false);
                holder.employerProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                holder.employerProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_accepted));
                break;
            case "CANCELLED":
            case "WITHDRAWN":
                holder.cancelButton.setVisibility(View.GONE);
                holder.interviewButton.setVisibility(View.GONE);
                holder.offerJobButton.setVisibility(View.GONE);
                holder.disableMakePhoneCall();
                holder.employerProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                holder.employerProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_accepted));
                break;
        }

        /*
         * Notes
         */
        if(ListUtil.isEmpty(empApplicantWithSkills.notes)){
            holder.notesEntry.setVisibility(View.GONE);
            holder.notesLabel.setVisibility(View.GONE);
            holder.notesDescription.setVisibility(View.GONE);
        }else{
            // Sorts the notes list in place by its natural order and shows element 0.
            Collections.sort(empApplicantWithSkills.notes);
            holder.notesDescription.setText(empApplicantWithSkills.notes.get(0).getNote());
            holder.notesEntry.setVisibility(View.VISIBLE);
            holder.notesLabel.setVisibility(View.VISIBLE);
            holder.notesDescription.setVisibility(View.VISIBLE);
        }
        /*
         * Call history
         */
        if(ListUtil.isEmpty(empApplicantWithSkills.calls)){
            holder.callQuantity.setVisibility(View.GONE);
            holder.callIcon.setVisibility(View.GONE);
        }else{
            holder.callQuantity.setVisibility(View.VISIBLE);
            // Sorted in place the same way; element 0 drives both the call-type icon and the
            // relative time text.
            Collections.sort(empApplicantWithSkills.calls);
            switch (empApplicantWithSkills.calls.get(0).getCallInputType()){
                case INCOMING: holder.callIcon.setImageResource(R.drawable.ic_call_received_arrow);
                    break;
                case OUTGOING: holder.callIcon.setImageResource(R.drawable.ic_call_made_right_arrow);
                    break;
                case MISSED: holder.callIcon.setImageResource(R.drawable.ic_left_arrow_missed_call);
                    break;
            }
            // callTimestamp is passed on as epoch milliseconds.
            holder.callQuantity.setText(callTimestampString(empApplicantWithSkills.calls.get(0).callTimestamp));
        }

        holder.makePhoneCall.setOnClickListener(v -> {
            onPhoneCallClickListener(current);
            notifyItemChanged(position);
            clearNotificationsBadge(current , holder);
        });

        /*
        Reject job app button
         */
        holder.rejectJobButton.setVisibility(View.VISIBLE);
        // Both cancel buttons log the shared cancel_job_employer event plus their own event, then
        // open the confirmation dialog.
        holder.rejectJobButton.setOnClickListener(v -> {
            //analytics
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("cancel_job_employer", bundle);
            bundle = new Bundle();
            mFirebaseAnalytics.logEvent("cancel_job_employer_reject", bundle);
            // end analytics
            onCancelClickListener(current);
            notifyItemChanged(position);
            clearNotificationsBadge(current , holder);
        });

        // Hidden on every bind, but it still gets a listener in case it is shown.
        holder.cancelTopButton.setVisibility(View.GONE);
        holder.cancelTopButton.setOnClickListener(v -> {
            //analytics
            Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("cancel_job_employer", bundle);
            bundle = new Bundle();
            mFirebaseAnalytics.logEvent("cancel_job_employer_card", bundle);
            // end analytics
            onCancelClickListener(current);
            notifyItemChanged(position);
            clearNotificationsBadge(current , holder);
        });



        // The tag holds the applicant and is read back by mOnClickListener.
        holder.itemView.setTag(current);
        /*
         * Chat icon
         */
        holder.chatButton.setVisibility(View.VISIBLE);
        holder.chatButton.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, EmpJobAppChatActivity.class);
            intent.putExtra("jobapp", current);
            context.startActivity(intent);
            clearNotificationsBadge(current , holder);
        });
        if (unseenChatsMap != null) {
            // A missing entry or a zero count hides the unseen-chat badge.
            Integer unseenCt = unseenChatsMap.get(current.mobileNumber);
            if (unseenCt == null || unseenCt == 0) {
                holder.unseenChatCount.setVisibility(View.GONE);
            } else {
                holder.unseenChatCount.setVisibility(View.VISIBLE);
                holder.unseenChatCount.setText(unseenCt.toString());
            }
        }
    }

    /**
     * Dials the applicant, logs call_job_employer, refreshes the item and clears its
     * notifications; the view argument is not read.
     */
    private void onPhoneCallButtonClick(EmpApplicant current, int position, ApplicantViewHolder holder, View view) {
        onPhoneCallClickListener(current);
        //Analytics event
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("call_job_employer", bundle);
        notifyItemChanged(position);
        clearNotificationsBadge(current , holder);
    }

    /**
     * Hides the badge at once and passes every matching notification to deleteNotifications, an
     * empty list when none match or notifications is null. The notifications field itself is not
     * changed here, so the badge count holds those entries until updateJobNotifications replaces
     * the list.
     */
    private void clearNotificationsBadge(EmpApplicant current, ApplicantViewHolder holder){
        holder.applicantBadge.setVisibility(View.GONE);
        List<EmployerJobNotification> notificationsToDelete = new ArrayList<>();
        if (notifications != null) {
            for(EmployerJobNotification n : notifications){
                if(n.jobAppId.equals(Integer.toString(current.id))){
                    notificationsToDelete.add(n);
                }
            }
        }
        notificationService.deleteNotifications(notificationsToDelete);
    }

    /**
     * Returns 0 for a null list; otherwise counts entries whose jobAppId equals the applicant id
     * as a string.
     */
    private int notificationCount(EmpApplicant current) {
        int count = 0;
        if(notifications == null){
            return 0;
        }
        for(EmployerJobNotification n : notifications){
            if(n.jobAppId.equals(Integer.toString(current.id))){
                count++;
            }
        }

        return count;
    }

    /**
     * Confirmation for offers beyond the distance limit: Yes sends the offer, No and a tap outside
     * the dialog do nothing.
     */
    private void distanceLimitDialog(EmpApplicant current) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(R.string.employer_distance_dialog_message).setTitle(R.string.employer_distance_dialog_title);
        // Add the buttons
        dialogBuilder.setPositiveButton(R.string.employer_cancel_alert_yes, (dialog, id) -> {
            onOfferClickListener(current);
        });
        dialogBuilder.setNegativeButton(R.string.employer_cancel_alert_no, (dialog, id) -> {
            // User cancelled the dialog
        });
        AlertDialog dialogue = dialogBuilder.setCancelable(true).create();
        dialogue.show();
    }

    private void onPhoneCallClickListener(EmpApplicant currentApplicant) {
        //Analytics event
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("call_worker", bundle);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Drops the first two characters of the stored number before dialing; a number shorter
        // than two characters makes substring throw. ACTION_DIAL only opens the dialer with the
        // number filled in.
        intent.setData(Uri.parse("tel:" + currentApplicant.mobileNumber.substring(2)));
        context.startActivity(intent);
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Only Yes calls cancelJobApp and waits on
     * the Future; success sets the state to CANCELLED locally. A missing network shows the network
     * toast, any other failure is logged and toasted, and exceptions are only printed.
     */
    private void onCancelClickListener(EmpApplicant currentApplicant) {
        DialogInterface.OnClickListener yesListener = (dialog, id) -> {
            EmployerService employerService = new EmployerService(context);
            Future<Result> result = employerService.cancelJobApp(currentApplicant);
            try {
                Result callResult = result.get();
                if (callResult.isSuccessful()) {
                    Log.d("MyJobsFragment", "Successfully made the call to cancel jobApp");
                    // jobApp status will change to cancelled now
                    currentApplicant.state = "CANCELLED";
                } else {
                    if (callResult.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                        Toast.makeText(context, R.string.network_error_toast, Toast.LENGTH_LONG).show();
                    } else {
                        Log.d("MyJobsFragment", "Error cancelling job, errocode=" + callResult.getCode());
                        Toast.makeText(context, "Error cancelling job, please try later", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        };
        DialogInterface.OnClickListener noListener = (dialog, id) -> {
            // User cancelled the dialog
        };
        AlertDialog dialogue = buildAlertDialog(yesListener, noListener)
                .setCancelable(false).create();
        dialogue.show();
    }

    /**
     * Calls completeJobApp and waits for the result; success sets the state to COMPLETE locally,
     * and failures are reported the same way as in onCancelClickListener.
     */
    private void onCompleteClickListener(EmpApplicant currentApplicant) {
        EmployerService employerService = new EmployerService(context);
        Future<Result> result = employerService.completeJobApp(currentApplicant);
        try {
            Result callResult = result.get();
            if (callResult.isSuccessful()) {
                Log.d("MyJobsFragment", "Successfully made the call to complete job");
                // jobApp status will change to complete now
                currentApplicant.state = "COMPLETE";
            } else {
                if (callResult.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(context, R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    Log.d("MyJobsFragment", "Error completing job, errocode=" + callResult.getCode());
                    Toast.makeText(context, "Error marking job as complete, please try later", Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the offer event, calls offerJob and waits on the Future; success sets the state to
     * OFFERED locally. Failures toast either the network message or a generic error.
     */
    private void onOfferClickListener(EmpApplicant currentApplicant) {
        //Analytics event
        Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("offer_job_employer", bundle);
        EmployerService employerService = new EmployerService(context);
        Future<Result> result = employerService.offerJob(currentApplicant);
        try {
            Result callResult = result.get();
            if (callResult.isSuccessful()) {
                // jobApp status will change to offered now
                currentApplicant.state = "OFFERED";
            } else {
                if (callResult.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(context, R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Error offering job to this applicant, please try later", Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the cancel confirmation with the cancel query as title and the given listeners on the
     * Yes and No buttons.
     */
    private AlertDialog.Builder buildAlertDialog(DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.employer_cancel_alert_query));
        builder.setPositiveButton(context.getResources().getString(R.string.employer_cancel_alert_yes), yesListener);
        builder.setNegativeButton(context.getResources().getString(R.string.employer_cancel_alert_no), noListener);
        return builder;
    }


    public void setApplicants(List<EmpApplicantWithSkills> applicants) {
        // Replaces the list reference rather than copying it, then redraws every item.
        this.applicants = applicants;
        notifyDataSetChanged();
    }

    public void setUnseenChats(Map<String, Integer> jobAppMobileNumberMsgMap) {
        this.unseenChatsMap = jobAppMobileNumberMsgMap;
        // Redraws every item so each unseen-chat badge is read again from the new map.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return applicants.size();
    }

    /**
     * Picks the coarsest unit that still reads as a small number. TimeUnit.convert truncates, so
     * 90 minutes gives 90 minutes, but 0 hours is not below 1 fails and 0 days is below 1 passes,
     * so it shows "1" with the hour string. Beyond 7 days a day-month date is shown instead.
     */
    private String callTimestampString(long callTimestamp){
        //Date(long date) Allocates a Date object and initializes it to represent the specified number of milliseconds since the standard base time called "the epoch", namely January 1, 1970, 00:00:00 GMT.
        Date callDate = new Date(callTimestamp);

        // The absolute value makes a timestamp in the future read the same as one equally far in
        // the past.
        long diff = Math.abs(new Date(System.currentTimeMillis()).getTime() - callDate.getTime());
        if(TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS) < 1){
            return context.getResources().getString(R.string.applicant_call_now);
        }else if(TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS) < 1){
            return String.format(context.getResources().getString(R.string.applicant_call_min), TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS));
        }else if(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) < 1){
            return String.format(context.getResources().getString(R.string.applicant_call_hour), TimeUnit.HOURS.convert(diff, TimeUnit.MILLISECONDS));
        }else if(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) < 7){
            return String.format(context.getResources().getString(R.string.applicant_call_day), TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
        }else{
            // Formats with the device's default locale and time zone.
            return new SimpleDateFormat("dd MMM").format(callDate);
        }
    }

    // Send user to chat window for the applicant stored in the view's tag
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        // The tag must be the EmpApplicant set in onBindViewHolder; any other tag makes the cast
        // throw.
        @Override
        public void onClick(View v) {
            EmpApplicant jobApp = (EmpApplicant) v.getTag();
            Context context = v.getContext();
            Intent intent = new Intent(context, EmpJobAppChatActivity.class);
            intent.putExtra("jobapp", jobApp);
            context.startActivity(intent);
        }
    };
}
