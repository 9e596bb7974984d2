/*
 * Shows an employer's jobs as cards, each filled from an EmpJob's job and its per-state stats. A
 * separate notification list, set through updateJobNotifications, is grouped by job and state to
 * show labels and a badge. Tapping a card opens the job detail, in a fragment when two panes are
 * shown or in a new activity otherwise, and then deletes that job's cancelled notifications.
 * Long-pressing the badge deletes all of the job's notifications. Each bind reports its position
 * to the pageable service, and the parent kept by onCreateViewHolder supplies the context that
 * later binds use.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.EmpJobDetailActivity;
import com.brivozo.tabshramik1.EmpJobDetailFragment;
import com.brivozo.tabshramik1.EmpJobListActivity;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.EmployerJobNotification;
import com.brivozo.tabshramik1.db.JobStat;
import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.utils.DateUtil;
import com.brivozo.tabshramik1.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployerJobsAdapter extends RecyclerView.Adapter<EmployerJobsAdapter.EmployerJobCardViewHolder> {

    /**
     * Supplies strings for the notification labels and, in two-pane mode, the fragment manager for
     * the detail view.
     */
    private final EmpJobListActivity mParentActivity;
    /**
     * Starts empty, so getItemCount returns 0 until setEmployerJobs is called.
     */
    List<EmpJob> employerJobs = new ArrayList<>();
    /**
     * Stays null until updateJobNotifications is called, and onBindViewHolder skips all
     * notification display while it is null.
     */
    List<EmployerJobNotification> notifications;
    /**
     * Set by onCreateViewHolder; its context gives the status strings in onBindViewHolder and the
     * toast on a badge long-press.
     */
    private ViewGroup parent;
    /**
     * Picks how a tapped card opens: a fragment in the detail container when true, a new activity
     * when false.
     */
    private final boolean mTwoPane;
    private NotificationService notificationService;
    PageableService employerJobService;

    public EmployerJobsAdapter(EmpJobListActivity parent, PageableService employerJobService, boolean twoPane) {
        mParentActivity = parent;
        mTwoPane = twoPane;
        notificationService = new NotificationService(parent.getApplication());
        this.employerJobService= employerJobService;
    }

    /**
     * Picks this job's notifications in state CANCELLED from the list held in memory, so only
     * those known at the last updateJobNotifications are deleted. A null list gives an empty
     * delete request.
     */
    private void clearCancelledNotificationsInDB(ShramikJob job) {
        List<EmployerJobNotification> notificationsToDelete = new ArrayList<>();
        if (notifications != null) {
            for(EmployerJobNotification n: notifications){
                if(n.jobId.equals(job.getId()) && n.state.equals("CANCELLED")) {
                    notificationsToDelete.add(n);
                }
            }
        }
        notificationService.deleteNotifications(notificationsToDelete);
    }

    /**
     * Deletes every notification for the job, whatever its state. It is reached only from the
     * badge long-press, which is set up only after the list is non-null.
     */
    private void clearAllNotificationsInDB(ShramikJob job) {
        List<EmployerJobNotification> notificationsToDelete = new ArrayList<>();
        for(EmployerJobNotification n: notifications){
            if(n.jobId.equals(job.getId())) {
                notificationsToDelete.add(n);
            }
        }
        notificationService.deleteNotifications(notificationsToDelete);
    }


    /**
     * Keeps the given list by reference and redraws every card.
     */
    public void setEmployerJobs(List<EmpJob> employerJobs) {
        this.employerJobs = employerJobs;
        notifyDataSetChanged();
    }

    /**
     * Only stores the list and does not redraw, so cards show the new notifications on their next
     * bind.
     */
    public void updateJobNotifications(List<EmployerJobNotification> notifications) {
        this.notifications = notifications;
    }

    /**
     * Counts this job's notifications per state. For example, APPLIED, APPLIED and ACCEPTED give
     * {APPLIED=2, ACCEPTED=1}. It is only called while the list is non-null.
     */
    private Map<String, Integer> getNotificationCountByState(String jobId) {
        Map<String, Integer> map = new HashMap<>();
        for(EmployerJobNotification notification: notifications) {
            if (notification.jobId.equals(jobId)) {
                String key = notification.state;
                Integer currentCounter = map.get(key);
                if (currentCounter == null) {
                    map.put(notification.state, 1);
                } else {
                    map.put(notification.state, currentCounter + 1);
                }
        }
        }
        return map;
    }

    @NonNull
    @Override
    public EmployerJobCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.parent = parent;
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.employer_jobcard_view, parent, false);
        return new EmployerJobCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmployerJobCardViewHolder holder, int position) {
        // Tells the pageable service which position is being bound before the card is filled.
        employerJobService.markCurrentItemPosition(position);
        final EmpJob job = employerJobs.get(position);
        final ShramikJob mJob = job.job;
        List<JobStat> stats = job.stats;
        holder.setJobName(mJob.getJobName());
        holder.setJobDescription(mJob.getJobDesc());
        holder.setNumberOfPeopleNeeded(mJob.getNoOfPeople());

        // Checks for null first, so a job without a state simply hides the completed label.
        if(mJob.getState() != null && mJob.getState().equals("FULFILLED")) {
            holder.completeJobNotfn.setText(parent.getContext().getString(R.string.completed_message));
            holder.completeJobNotfn.setVisibility(View.VISIBLE);
        } else holder.completeJobNotfn.setVisibility(View.GONE);

        // When DateUtil returns true for the start date, the card shows the expired text on a gray
        // background. Both branches set the label and background because holders are reused for
        // other jobs.
        if(DateUtil.isLessThanThirtyDaysFromToday(job.job.getStartDate())) {
            holder.jobExpire.setText(parent.getContext().getString(R.string.expired_message));
            holder.jobExpire.setVisibility(View.VISIBLE);
            holder.markDisabled();
        } else {
            holder.jobExpire.setVisibility(View.GONE);
            holder.markEnabled();
        }
        // A state missing from stats is shown as 0.
        holder.setNumberOfPeopleApplied(getStatCount("APPLIED", stats));
        holder.setNumberOfPeopleOffered(getStatCount("OFFERED", stats));
        holder.setNumberOfPeopleAccepted(getStatCount("ACCEPTED", stats));

        // The tag carries the EmpJob to the single shared click listener.
        holder.itemView.setTag(job);
        holder.itemView.setOnClickListener(mOnClickListener);
        if(notifications!= null) {
            processNotifications(holder, mJob);
        }
    }

    /**
     * Returns the value of the first stat whose state matches, or 0 if none does. For example,
     * with stats APPLIED=3 and OFFERED=1, asking for ACCEPTED gives 0.
     */
    private int getStatCount(String state, List<JobStat> stats) {
        for(JobStat stat: stats) {
            if (stat.state.equals(state)) return stat.value;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return employerJobs.size();
    }

    /**
     * Hides all four labels and the badge, then shows a label for each state present, with its
     * text followed by the count. For example, {CANCELLED=2} shows the cancellation text followed
     * by 2.
     */
    private void processNotifications(EmployerJobCardViewHolder holder, final ShramikJob job) {
        holder.appliedNotfn.setVisibility(View.GONE);
        holder.acceptedNotfn.setVisibility(View.GONE);
        holder.cancelledNotfn.setVisibility(View.GONE);
        holder.completeNotfn.setVisibility(View.GONE);
        holder.badge.setVisibility(View.INVISIBLE);
        // Only accepted and applied notifications add to the badge count
        int count = 0;
        Map<String, Integer> notificationCountMap = getNotificationCountByState(job.getId());
        // HashMap gives keys in no fixed order; states other than the four listed are ignored.
        for(String key: notificationCountMap.keySet()) {
            switch(key) {
                case "COMPLETE": {
                    holder.completeNotfn.setVisibility(View.VISIBLE);
                    holder.completeNotfn.setText(mParentActivity.getString(R.string.completion_notif) +
                            notificationCountMap.get("COMPLETE"));
                }
                    break;
                case "CANCELLED": {
                    holder.cancelledNotfn.setVisibility(View.VISIBLE);
                    holder.cancelledNotfn.setText(mParentActivity.getString(R.string.cancellation_notif) +
                            notificationCountMap.get("CANCELLED"));
                }
                break;
                case "ACCEPTED": {
                    holder.acceptedNotfn.setVisibility(View.VISIBLE);
                    holder.acceptedNotfn.setText(mParentActivity.getString(R.string.new_acceptance_notif) +
                            notificationCountMap.get("ACCEPTED"));
                    count += notificationCountMap.get("ACCEPTED");
                }
                break;
                case "APPLIED": {
                    holder.appliedNotfn.setVisibility(View.VISIBLE);
                    holder.appliedNotfn.setText(mParentActivity.getString(R.string.new_applications_notif) +
                            notificationCountMap.get("APPLIED"));
                    count += notificationCountMap.get("APPLIED");
                }
                break;
                default: break;
            }
            // This runs after each key, but count only grows, so after the last key the badge
            // shows the sum of ACCEPTED and APPLIED. For example, {APPLIED=2, ACCEPTED=1,
            // CANCELLED=4} ends with the badge at 3.
            if(count > 0) {
                holder.badge.setText(Integer.toString(count));
                holder.badge.setVisibility(View.VISIBLE);
                // Deletes the job's notifications from the database; the card itself is not
                // redrawn here.
                holder.badge.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Toast.makeText(parent.getContext(), "Clearing badge count ", Toast.LENGTH_SHORT).show();
                        clearAllNotificationsInDB(job);
                        return true;
                    }
                });
            } else {
                holder.badge.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * One listener serves every card and reads the tapped job from the view's tag.
     */
    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            EmpJob empJob = (EmpJob) view.getTag();
            ShramikJob item = empJob.job;

            // Both paths pass the whole EmpJob under the key "job": in a fragment's arguments in
            // two-pane mode, or as an intent extra for the detail activity otherwise.
            if (mTwoPane) {
                Bundle arguments = new Bundle();
                arguments.putSerializable("job", empJob);
                EmpJobDetailFragment fragment = new EmpJobDetailFragment();
                fragment.setArguments(arguments);
                mParentActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.shramikjob_detail_container, fragment)
                        .commit();
            } else {
                Context context = view.getContext();
                Intent intent = new Intent(context, EmpJobDetailActivity.class);
                intent.putExtra("job", empJob);
                context.startActivity(intent);
            }
            // Runs on both paths, after the detail view has been requested.
            clearCancelledNotificationsInDB(item);
        }
    };

    /**
     * Looks up every child view once, so binds only set text, visibility and colour.
     */
    class EmployerJobCardViewHolder extends RecyclerView.ViewHolder {
        private TextView jobName;
        private TextView description;
        public TextView noOfPeopleNeeded;
        public TextView noOfPeopleApplied;
        public TextView noOfPeopleOffered;
        public TextView noOfPeopleAccepted;
        public TextView appliedNotfn;
        public TextView acceptedNotfn;
        public TextView cancelledNotfn;
        public TextView completeNotfn;
        public TextView jobExpire;
        public TextView completeJobNotfn;
        public TextView badge;
        private EmpJob mJob;

        public EmployerJobCardViewHolder(View itemView) {
            super(itemView);
            jobName = itemView.findViewById(R.id.empjob_jobname);
            description = itemView.findViewById(R.id.empjob_jobdescription);
            noOfPeopleNeeded = itemView.findViewById(R.id.empjob_num_need);
            noOfPeopleApplied = itemView.findViewById(R.id.empjob_num_applied);
            noOfPeopleOffered = itemView.findViewById(R.id.empjob_num_offered);
            noOfPeopleAccepted = itemView.findViewById(R.id.empjob_num_accepted);
            appliedNotfn = itemView.findViewById(R.id.text_appliedNotfn);
            acceptedNotfn = itemView.findViewById(R.id.text_acceptedNotfn);
            cancelledNotfn = itemView.findViewById(R.id.text_cancelledNotfn);
            completeNotfn = itemView.findViewById(R.id.text_completeNotfn);
            jobExpire = itemView.findViewById(R.id.text_jobExpire);
            completeJobNotfn = itemView.findViewById(R.id.text_jobcompleteNotfn);
            badge = itemView.findViewById(R.id.tv_count);
        }

        public void setJobName(String jobName) {
            this.jobName.setText(jobName);
        }
        /**
         * Hides the description when it is empty and shows it again otherwise, because the holder
         * may be reused for another job.
         */
        public void setJobDescription(String desc) {
            if (StringUtil.isEmpty(desc)) {
                this.description.setVisibility(View.GONE);
            } else {
                this.description.setVisibility(View.VISIBLE);
                this.description.setText(desc);
            }
        }
        public void setNumberOfPeopleNeeded(int value) {
            this.noOfPeopleNeeded.setText(Integer.toString(value));
        }
        public void setNumberOfPeopleApplied(int value) {
            this.noOfPeopleApplied.setText(Integer.toString(value));
        }
        public void setNumberOfPeopleOffered(int value) {
            this.noOfPeopleOffered.setText(Integer.toString(value));
        }
        public void setNumberOfPeopleAccepted(int value) {
            this.noOfPeopleAccepted.setText(Integer.toString(value));
        }
        /**
         * Grays the card; markEnabled restores the default surface colour.
         */
        public void markDisabled() {
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gray));
        }
        public void markEnabled() {
            itemView.setBackgroundColor(itemView.getResources().getColor(R.color.design_default_color_surface));
        }
    }
}
