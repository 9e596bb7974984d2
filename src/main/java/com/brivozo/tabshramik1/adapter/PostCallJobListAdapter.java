/*
 * Shows a list of job cards after a phone call, pairs each job with the applicant whose jobId
 * matches, and lets the employer write a note, offer the job or cancel it. onBindViewHolder reads
 * three pieces of state set through the setters: the job list, the applicant list, and a map from
 * job id to note text and done flag. Button handlers call EmployerService and block on the
 * returned Future. On success they change the applicant's state string, then ask the list to
 * redraw so the switch on that state picks the buttons and progress step. Analytics events go
 * through an instance taken in onCreateViewHolder.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kofigyan.stateprogressbar.StateProgressBar;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.db.entity.CallTypeEnum;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.dto.CallDTO;
import com.brivozo.tabshramik1.dto.NoteDTO;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class PostCallJobListAdapter extends RecyclerView.Adapter<JobListViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setJobList supplies jobs.
     */
    private List<EmpJob> jobList = new ArrayList<>();
    /**
     * Stays null until setApplicantList is called; while null no card finds an applicant, so only
     * the job part of each card is filled.
     */
    private List<EmpApplicantWithSkills> jobAppList;
    /**
     * Keyed by job id; a job with no key is shown as an empty note that is still open to submit.
     */
    private Map<String, Pair<String,Boolean>> noteMap; // Pair is Note and Done status.
    private Context context;
    private CallTypeEnum phoneAction;
    /**
     * Assigned each time a holder is created; the note, offer, cancel and call-log methods all log
     * through it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    public PostCallJobListAdapter(Context context,
                                  CallTypeEnum phoneAction,
                                  HashMap<String, Pair<String,Boolean>> noteMap){
        // The map is kept as given, not copied, so notes the submit handler marks as done are
        // written into the caller's map too.
        this.noteMap = noteMap;
        this.phoneAction = phoneAction;
        this.context = context;
    }

    @NonNull
    @Override
    public JobListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.emp_job_card_view, parent, false);
        // Because it is only set here, the click handlers depend on a holder having been created
        // first, which a card must have before it can be bound and clicked.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(itemView.getContext());
        return new JobListViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(JobListViewHolder holder, int position) {
        // position indexes jobList directly, so it stays within the range that getItemCount
        // reports.
        EmpJob job = jobList.get(position);
        ShramikJob shramikJob = job.job;
        Pair<String, Boolean> pair = null;
        // Leaves pair null for a job with no entry, which the binding below treats as a blank,
        // open note.
        if(noteMap.containsKey(job.job.getId())){
            pair  = noteMap.get(job.job.getId());
        }
        holder.setupJobAppView(shramikJob);

        // When no applicant matches, only the job details are set; note text, buttons and progress
        // bar are not touched in this bind.
        EmpApplicant correspondingApplicant = getCorrespondingApplicant(job);
        if(correspondingApplicant != null ){

            //Set Text
            if(pair == null){
                holder.notesText.setText("");
                holder.setNoteUnComplete();
                holder.submitNotesButton.setEnabled(true);
            } else {
                // Example: ("Good worker", true) shows a completed note with the submit button
                // off; ("Good worker", false) or ("", true) stays editable with submit on.
                if(!StringUtil.isEmpty(pair.first) && pair.second){
                    holder.notesText.setText(pair.first);
                    holder.setNoteComplete();
                    holder.submitNotesButton.setEnabled(false);
                } else {
                    holder.notesText.setText(pair.first);
                    holder.setNoteUnComplete();
                    holder.submitNotesButton.setEnabled(true);
                }
            }
            // The entry is stored as done only when the server saved the note, so the redraw shows
            // the note as completed; a refused note stays open to send again.
            holder.submitNotesButton.setOnClickListener(v -> {
                // Empty text never reaches the server; a toast asks for a note instead.
                if (!StringUtil.isEmpty(holder.notesText.getText().toString())) {
                    if (onSubmitNotesClickListener(correspondingApplicant, holder.notesText.getText().toString())) {
                        holder.setNoteComplete();
                        // Storing the text with true makes the next bind take the completed branch
                        // above.
                        noteMap.put(job.job.getId(), new Pair<>(holder.notesText.getText().toString(), true));
                        notifyDataSetChanged();
                    }
                }else{
                    Toast.makeText(context,R.string.empty_note_toast, Toast.LENGTH_LONG).show();
                }
            });

            // The switch matches exact upper-case strings; any other value leaves the buttons and
            // progress bar as they were.
            String state = correspondingApplicant.state;
            switch (state) {
                // Applied: both offer and cancel are shown, and the progress bar sits at step two
                // with the interviewed labels.
                case "APPLIED": {
                    //Offer Button
                    holder.offerJobButton.setEnabled(true);
                    holder.offerJobButton.setVisibility(View.VISIBLE);
                    holder.offerJobButton.setOnClickListener(v -> {
                        onOfferClickListener(correspondingApplicant);
                        // onOfferClickListener waits for the server before returning, so this
                        // redraw already sees OFFERED when the offer succeeded.
                        notifyDataSetChanged();
                    });

                    //Cancel Button
                    holder.rejectJobButton.setEnabled(true);
                    holder.rejectJobButton.setVisibility(View.VISIBLE);
                    holder.rejectJobButton.setOnClickListener(v -> {
                        // onCancelClickListener only shows the dialog and returns before the user
                        // answers; the cancel request runs from the dialog's yes button.
                        onCancelClickListener(correspondingApplicant);
                        notifyDataSetChanged();
                    });
                    holder.jobProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
                    holder.jobProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_interviewed));
                    break;
                }
                // Once offered, only cancel remains, and the bar moves to step three.
                case "OFFERED": {
                    holder.offerJobButton.setEnabled(false);
                    holder.offerJobButton.setVisibility(View.GONE);

                    holder.rejectJobButton.setEnabled(true);
                    holder.rejectJobButton.setVisibility(View.VISIBLE);
                    holder.rejectJobButton.setOnClickListener(v -> {
                        onCancelClickListener(correspondingApplicant);
                        notifyDataSetChanged();
                    });
                    holder.jobProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
                    holder.jobProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_offered));
                    break;
                }
                // Accepted keeps cancel available and puts the bar at step four.
                case "ACCEPTED": {
                    holder.offerJobButton.setEnabled(false);
                    holder.offerJobButton.setVisibility(View.GONE);
                    holder.rejectJobButton.setEnabled(true);
                    holder.rejectJobButton.setVisibility(View.VISIBLE);
                    holder.rejectJobButton.setOnClickListener(v -> {
                        onCancelClickListener(correspondingApplicant);
                        notifyDataSetChanged();
                    });
                    holder.jobProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    holder.jobProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_accepted));
                    break;
                }
                // Ended states hide both buttons and reuse the accepted step and labels, so the
                // bar shows its last step.
                case "WITHDRAWN":
                case "CANCELLED":
                case "COMPLETE": {
                    holder.offerJobButton.setEnabled(false);
                    holder.offerJobButton.setVisibility(View.GONE);
                    holder.rejectJobButton.setEnabled(false);
                    holder.rejectJobButton.setVisibility(View.GONE);
                    holder.jobProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.FOUR);
                    holder.jobProgressBar.setStateDescriptionData(context.getResources().getStringArray(R.array.employer_progress_bar_array_accepted));
                    break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return jobList.size();
    }

    /**
     * Replaces the list reference and redraws every card; the adapter reads the given list
     * directly.
     */
    public void setJobList(List<EmpJob> jobList){
        this.jobList = jobList;
        notifyDataSetChanged();
    }

    /**
     * Applicants may arrive before or after jobs; each setter redraws, so cards pair up once both
     * lists are present.
     */
    public void setApplicantList( List<EmpApplicantWithSkills> jobAppList){
        this.jobAppList = jobAppList;
        notifyDataSetChanged();
    }

    /**
     * The new map replaces the old one, so done flags set by the submit handler in the old map are
     * no longer shown.
     */
    public void setNoteMap(Map<String, Pair<String,Boolean>> noteMap){
        this.noteMap = noteMap;
        notifyDataSetChanged();
    }

    /**
     * Logs the event, sends the note and waits on the calling thread for the result. A toast is
     * shown for success and for failure, while exceptions are only printed. Returns whether the
     * note was saved.
     */
    private boolean onSubmitNotesClickListener(EmpApplicant empApplicant, String note) {
        Bundle bundle = new Bundle();
        // The event is logged before the request, whatever the result turns out to be.
        mFirebaseAnalytics.logEvent("note_created", bundle);
        EmployerService employerService =  new EmployerService(context);
        NoteDTO noteDTO = new NoteDTO();
        noteDTO.setNote(note);
        Future<Result> future = employerService.updateJobAppNote(empApplicant, noteDTO);
        try {
            Result result = future.get();
            if(result.isSuccessful()){
                Toast.makeText(context, "Added to notes", Toast.LENGTH_LONG).show();
                return true;
            }else{
                // Only the network-not-found code gets the shared network message; every other
                // failure code gets the generic text.
                if(result.getCode() == Result.RESULT_NETWORKNOTFOUND){
                    Toast.makeText(context, R.string.network_error_toast, Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(context, "Error saving the note, please try later", Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached on a failed result or on either exception, so the caller leaves the note open.
        return false;
    }

    /**
     * Follows the same pattern as the note path: it logs the call type, sends a CallDTO and waits
     * on the Future; success is silent and only failures show a toast.
     */
    private void updateCallLogInfo(EmpApplicant currentApplicant, CallTypeEnum cte) {
        phoneActionFirebaseLog(cte);
        EmployerService employerService =  new EmployerService(context);
        CallDTO callDTO = new CallDTO();
        callDTO.setCallInputType(cte);
        Future<Result> future = employerService.updateJobAppCall(currentApplicant, callDTO);
        try {
            Result result = future.get();
            if(!result.isSuccessful()){
                if(result.getCode() == Result.RESULT_NETWORKNOTFOUND){
                    Toast.makeText(context, R.string.network_error_toast, Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(context, "Error updating the Call Log please try later", Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void phoneActionFirebaseLog(CallTypeEnum phoneAction) {
        Bundle bundle = new Bundle();
        // Only the three listed call types log an event; any other enum value logs nothing.
        switch (phoneAction){
            case OUTGOING: {
                mFirebaseAnalytics.logEvent("employer_call_outgoing", bundle);
                break;
            }
            case INCOMING: {
                mFirebaseAnalytics.logEvent("employer_call_incoming", bundle);
                break;
            }
            case MISSED: {
                mFirebaseAnalytics.logEvent("employer_call_missed", bundle);
                break;
            }
        }
    }

    /**
     * The request runs only when the user picks yes, and no has an empty handler.
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so one of
     * the two buttons must be chosen.
     */
    private void onCancelClickListener(final EmpApplicant empApplicant){
        buildAlertDialog((dialog, which) -> {
            final Bundle bundle = new Bundle();
            mFirebaseAnalytics.logEvent("cancel_job_employer", bundle);
            final Bundle bundle2 = new Bundle();
            mFirebaseAnalytics.logEvent("cancel_job_employer_post_call", bundle2);

            EmployerService employerService =  new EmployerService(context);
            Future<Result> future = employerService.cancelJobApp(empApplicant);
            try {
                Result result = future.get();
                if (result.isSuccessful()) {
                    Log.d("PostCallJobListAdapter", "Successfully made the call to cancel jobApp");
                    // The local state changes so that the next bind hides both buttons; on failure
                    // the state and buttons stay as they were.
                    empApplicant.state = "CANCELLED";
                } else {
                    if(result.getCode() == Result.RESULT_NETWORKNOTFOUND){
                        Toast.makeText(context, R.string.network_error_toast, Toast.LENGTH_LONG).show();
                    }else {
                        Log.d("PostCallJobListAdapter", "Error cancelling job, errocode=" + result.getCode());
                        Toast.makeText(context, "Error cancelling job, please try later", Toast.LENGTH_LONG).show();
                    }
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }, (dialog, which) -> {

        }).setCancelable(false).create().show();
    }

    private void onOfferClickListener(EmpApplicant empApplicant) {
        final Bundle bundle = new Bundle();
        mFirebaseAnalytics.logEvent("offer_job_employer", bundle);
        final Bundle bundle2 = new Bundle();
        mFirebaseAnalytics.logEvent("offer_job_employer_post_call", bundle2);

        EmployerService employerService =  new EmployerService(context);
        // Unlike cancel, the offer is sent at once with no confirmation dialog.
        Future<Result> future = employerService.offerJob(empApplicant);
        try {
            Result result = future.get();
            if(result.isSuccessful()){
                // The state changes only locally and only on success; on failure it stays APPLIED
                // and both buttons remain.
                empApplicant.state = "OFFERED";
            }else{
                if(result.getCode() == Result.RESULT_NETWORKNOTFOUND){
                    Toast.makeText(context, R.string.network_error_toast, Toast.LENGTH_LONG).show();
                }else {
                    Toast.makeText(context, "Error offering job to this applicant, please try later", Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private AlertDialog.Builder buildAlertDialog(DialogInterface.OnClickListener positiveClickListener,
                                                 DialogInterface.OnClickListener negativeClickListener) {

        // Builds the confirm dialog used by cancel, with its title and button labels taken from
        // resources.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.worker_cancel_alert_query));
        builder.setPositiveButton(context.getResources().getString(R.string.employer_cancel_alert_yes), positiveClickListener);
        builder.setNegativeButton(context.getResources().getString(R.string.employer_cancel_alert_no), negativeClickListener);
        // Returned unbuilt, so the caller can set more options before create and show.
        return builder;
    }

    /**
     * A linear scan that returns the first applicant whose jobId equals the job's id, or null when
     * the list is unset or nothing matches. Example: for job "j7" with applicants for "j3" and
     * "j7", the second is returned; a later duplicate for "j7" would be ignored.
     */
    private EmpApplicant getCorrespondingApplicant(EmpJob empJob){
        if(jobAppList != null){
            for(EmpApplicantWithSkills empApplicantWithSkills : jobAppList ){
                if(empJob.job.getId().equals(empApplicantWithSkills.empApplicant.jobId)){
                    return empApplicantWithSkills.empApplicant;
                }
            }
        }
        return null;
    }
}
