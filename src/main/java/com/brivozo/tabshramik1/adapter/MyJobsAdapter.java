/*
 * Binds a worker's job applications to cards in a RecyclerView, where each card's buttons,
 * progress bar, badges and employer photo depend on the application's state. The job list, pending
 * notifications and unseen-chat counts come in through three setters. Notifications can override
 * an application's state while it is being bound, and their count for each application drives a
 * badge. Every card action clears that badge and asks NotificationService to delete the matching
 * notifications. The parent ViewGroup stored in onCreateViewHolder supplies the Context during
 * binding, so binding relies on RecyclerView creating a holder first.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.MyJobsFragment;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.WorkerClickHandler;
import com.brivozo.tabshramik1.WorkerJobAppDetailActivity;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.WorkerJobAppNotification;
import com.brivozo.tabshramik1.db.entity.JAppSkill;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.ui.report.EmailActivity;
import com.brivozo.tabshramik1.utils.CompareUtils;
import com.brivozo.tabshramik1.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyJobsAdapter extends RecyclerView.Adapter<MyJobsViewHolder> {
    /**
     * Set in onCreateViewHolder and read during binding for its Context; it stays null until the
     * first view holder is created.
     */
    private ViewGroup parent;
    private PageableService<JobApplicationWithSkill> jobAppPageService;
    private NotificationService notificationService;
    private WorkerClickHandler clickHandler;
    /**
     * The backing list for getItemCount and binding; setListOfJobs replaces this reference with
     * the caller's list, so it must never be null.
     */
    protected List<JobApplicationWithSkill> myJobs;
    /**
     * Stays null until updateJobAppNotifications is called; every reader except getJobAppScores
     * checks for null first.
     */
    protected List<WorkerJobAppNotification> notifications;
    private Context context;
    /**
     * Maps an employer mobile number to its unseen chat count; while this is null, binding leaves
     * each card's chat counter unchanged.
     */
    private Map<String, Integer> unseenChatsMap;
    private FirebaseAnalytics mFirebaseAnalytics;

    public MyJobsAdapter(MyJobsFragment myJobsFragment, PageableService<JobApplicationWithSkill> jobAppPageService,
                         WorkerClickHandler clickHandler, Context context) {
        super();
        this.jobAppPageService = jobAppPageService;
        // getActivity() must be non-null here, so the fragment has to be attached when this
        // adapter is built.
        this.notificationService = new NotificationService(myJobsFragment.getActivity().getApplication());
        this.clickHandler = clickHandler;
        this.myJobs = new ArrayList<>();
        this.context = context;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Keeps the caller's list itself and redraws every row.
     */
    public void setListOfJobs(List<JobApplicationWithSkill> jobList) {
        myJobs = jobList;
        notifyDataSetChanged();
    }

    public void setUnseenChats(Map<String, Integer> unseenChatMap) {
        this.unseenChatsMap = unseenChatMap;
        notifyDataSetChanged();
    }

    /**
     * Triggers no redraw, so new notifications only show on cards bound after this call.
     */
    public void updateJobAppNotifications(List<WorkerJobAppNotification> notifications) {
        this.notifications = notifications;
    }

    /**
     * Sorts myJobs in place, ordering it by the notification sent times that getJobAppScores
     * collects.
     */
    private void rearrangeJobAppCards() {

        Map<String, Long> scoreMap = getJobAppScores();
        Collections.sort(this.myJobs, new CompareUtils.JobAppComparatorOnScores(scoreMap));
    }

    /**
     * Maps each job application id to a notification sentTime; with duplicate ids the later entry
     * wins, so ids "a"/100 then "a"/200 yield a → 200. This needs notifications to be non-null.
     */
    private Map<String, Long> getJobAppScores() {
        Map<String, Long> scores = new HashMap<>();
        for (WorkerJobAppNotification n : notifications) {
            scores.put(n.jobAppId, n.sentTime);
        }
        return scores;
    }

    @Override
    public void onBindViewHolder(@NonNull MyJobsViewHolder holder, int position) {
        JobApplicationWithSkill jobAppWithSkill = myJobs.get(position);
        JobApplication jobApp = jobAppWithSkill.jobApp;

        // setRequirementsEntry, called just below, reads requirementsFlag, so the flag must be set
        // on both branches before that call.
        if(jobAppWithSkill.skills.size() <= 0)
        {
            holder.skillLabel.setVisibility(View.GONE);
            holder.requirementsFlag = false;
        }
        else
        {
            // A new two-column grid adapter is built on each bind, so a recycled holder never
            // shows another card's skills.
            List<String> skills = new ArrayList<String>();
            for(JAppSkill jAppSkill : jobAppWithSkill.skills)
            {
                skills.add(jAppSkill.getName());
            }
            holder.skillLabel.setVisibility(View.VISIBLE);
            holder.adapter = new JobSkillListAdapter(parent.getContext(), skills);
            holder.skillsListView.setLayoutManager(new GridLayoutManager(parent.getContext(), 2));
            holder.skillsListView.setAdapter(holder.adapter);
            holder.requirementsFlag=true;
        }
        holder.setRequirementsEntry();

        jobAppPageService.markCurrentItemPosition(position);
        // This runs before setupJobAppView and the state switch so that both see the state taken
        // from a notification, not the stored one.
        if(notifications != null) {
            processNotifications(jobApp);
        }

        holder.setupJobAppView(jobApp);
        holder.setProgressBarDescription(parent.getContext().getResources().
                getStringArray(R.array.worker_progress_bar_array_generic));

        // A state that matches no case changes none of the phone, accept or progress controls.
        switch (jobApp.getState()) {
            case "ACCEPTED":
                holder.enablePhoneButton();
                // The analytics event carries an empty bundle, and the click handler places the
                // call.
                holder.phoneButton.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("call_worker",bundle);
                    clickHandler.onPhoneCallClickListener(jobApp);
                    clearNotificationsBadge(jobApp, holder);
                });
                holder.disableAcceptButton();
                holder.markEnabled();
                holder.setProgressBarStateToAccepted();
                break;
            case "APPLIED":
            case "LOCAL_JOBAPPLY":
                holder.enablePhoneButton();
                holder.phoneButton.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("call_worker",bundle);
                    clickHandler.onPhoneCallClickListener(jobApp);
                    clearNotificationsBadge(jobApp, holder);
                });
                holder.disableAcceptButton();
                holder.setProgressBarStateToApplied();
                holder.markEnabled();
                break;
            case "OFFERED":
                holder.enablePhoneButton();
                holder.phoneButton.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("call_worker",bundle);
                    clickHandler.onPhoneCallClickListener(jobApp);
                    clearNotificationsBadge(jobApp, holder);
                });
                holder.enableAcceptButton();
                holder.acceptButton.setOnClickListener(v -> {
                    clickHandler.onAcceptClickListener(jobApp);
                    clearNotificationsBadge(jobApp, holder);
                });
                holder.markEnabled();
                holder.setProgressBarStateToOffered();
                break;
            // The phone button still takes clicks here, but it only shows the offer-not-made toast
            // and clears the badge.
            case "WITHDRAWN":
                holder.disablePhoneButton();
                holder.phoneButton.setOnClickListener(v -> {
                    Toast.makeText(parent.getContext(),
                            parent.getContext().getResources().getString(R.string.offer_not_made), Toast.LENGTH_SHORT).show();
                    clearNotificationsBadge(jobApp, holder);
                });
                holder.disableAcceptButton();
                holder.markDisabled();
                holder.setProgressBarDisabled();
                break;
            case "CANCELLED":
                holder.disableAcceptButton();
                holder.setProgressBarDisabled();
                // falls through to the COMPLETE handling
            case "COMPLETE":
                holder.disablePhoneButton();
                holder.phoneButton.setOnClickListener(v -> {
                    Toast.makeText(parent.getContext(),
                            parent.getContext().getResources().getString(R.string.offer_not_made), Toast.LENGTH_SHORT).show();
                    clearNotificationsBadge(jobApp, holder);
                });
                holder.disableAcceptButton();
                holder.markDisabled();
                holder.setProgressBarStateToAccepted();
                break;
        }
        // The cancel, share, chat and report buttons are shown for every state, because a recycled
        // view may carry any earlier visibility.
        holder.cancelButton.setVisibility(View.VISIBLE);
        holder.cancelButton.setOnClickListener(v -> {
            clickHandler.onCancelClickListener(jobApp);

            clearNotificationsBadge(jobApp, holder);
        });
        holder.shareButton.setVisibility(View.VISIBLE);
        holder.shareButton.setOnClickListener(v -> {
            clickHandler.onShareClickListener(jobApp);
            clearNotificationsBadge(jobApp, holder);

        });
        holder.chatButton.setVisibility(View.VISIBLE);
        holder.chatButton.setOnClickListener(v -> {
            Context context = v.getContext();
            // The application goes to the detail screen under the "jobapp" extra, the same key the
            // mOnClickListener below uses.
            Intent launchDetailIntent = new Intent(context, WorkerJobAppDetailActivity.class);
            launchDetailIntent.putExtra("jobapp", jobApp);
            context.startActivity(launchDetailIntent);
            clearNotificationsBadge(jobApp, holder);
        });
        holder.reportButton.setVisibility(View.VISIBLE);
        holder.reportButton.setOnClickListener(v -> {
            onReportClickListener(v, jobApp);
            clearNotificationsBadge(jobApp, holder);
        });

        // The tag holds the JobApplication of the row that is bound now.
        holder.itemView.setTag(jobApp);
        holder.itemView.setOnClickListener(v -> {
            clearNotificationsBadge(jobApp, holder);
        });
        // Example: three notifications whose jobAppId equals this application's id give a visible
        // badge reading "3", while zero hides the badge.
        int count = notificationCount(jobApp);
        if (count > 0) {
            holder.jobappBadge.setVisibility(View.VISIBLE);
            holder.jobappBadge.setText(Integer.toString(count));
        } else {
            holder.jobappBadge.setVisibility(View.GONE);
        }

        if(unseenChatsMap != null) {
            Integer unseenCount = unseenChatsMap.get(jobApp.empMobileNumber);
            // An employer with no map entry, or with a count of 0, gets its counter hidden.
            if(unseenCount != null && unseenCount != 0) {
                holder.unseenChatCount.setVisibility(View.VISIBLE);
                holder.unseenChatCount.setText(unseenCount.toString());
            } else {
                holder.unseenChatCount.setVisibility(View.GONE);
            }
        }


        // When the name is null, the profile picture is left as it is.
        if(jobApp.getEmpName() == null) {
            holder.employerName.setVisibility(View.GONE);
        } else {
            holder.setEmployerName(jobApp.getEmpName());

            if(StringUtil.isEmpty(jobApp.getEmpProfileURL())) {
                Glide.with(parent.getContext())
                        .load(R.drawable.profile_round)
                        .circleCrop()
                        .into(holder.profilePicture);
            } else {
                // relative profile paths are resolved against the photo content host
                String profileURL = "https://prod.hiring-portal.example/content-photos/" + jobApp.getEmpProfileURL();
                // A value that contains "http" is used as given, while "abc.jpg" becomes the photo
                // host prefix followed by "abc.jpg".
                String validProfileURL = jobApp.getEmpProfileURL().contains("http")?jobApp.getEmpProfileURL():profileURL;
                Glide.with(parent.getContext())
                        .load(validProfileURL)
                        .placeholder(R.drawable.profile_round)
                        .circleCrop()
                        .into(holder.profilePicture);
            }
        }
    }

    /**
     * Only the first notification that matches is applied, and it changes the JobApplication
     * object held in myJobs, so the new state persists past this bind.
     */
    private void processNotifications(JobApplication jobApp) {
        // find the item and update it.
        for (WorkerJobAppNotification n : notifications) {
            if(n.jobAppId.equals(jobApp.getId())) {
                Log.d("MyJobsFragment", "Updating the state of jobApp="+jobApp.getId()+" to "+n.state);
                jobApp.setState(n.state);
                break;
            }
        }
    }

    private void clearNotificationsBadge(JobApplication jobApp, MyJobsViewHolder holder) {
        // The badge is hidden before the null check, so it disappears even when no notifications
        // have been loaded.
        holder.jobappBadge.setVisibility(View.GONE);
        List<WorkerJobAppNotification> list = new ArrayList<>();
        if(notifications == null) return;
        for (WorkerJobAppNotification n : notifications) {
            if (n.jobAppId.equals(jobApp.getId())) {
                list.add(n);
            }
        }
        // This deletes the notifications through the service only, leaving the local list
        // unchanged, so notificationCount keeps counting them until updateJobAppNotifications
        // supplies a new list.
        notificationService.deleteWorkerJobAppNotifications(list);
    }

    /**
     * Returns 0 when notifications have not been loaded yet.
     */
    private int notificationCount(JobApplication jobApp) {
        int count = 0;
        if(notifications == null) return 0;
        for (WorkerJobAppNotification n : notifications) {
            if (n.jobAppId.equals(jobApp.getId())) {
                count++;
            }
        }
        return count;
    }

    @NonNull
    @Override
    public MyJobsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is kept so that onBindViewHolder can reach a Context for layouts, Glide and
        // toasts.
        this.parent = parent;
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.myjobsview, parent, false);
        return new MyJobsViewHolder(root, parent.getContext());
    }

    @Override
    public int getItemCount() {
        return myJobs.size();
    }

    /**
     * Opens EmailActivity with the application under the "JOB_APPLICATION" extra.
     */
    private void onReportClickListener(View view, JobApplication jobApp) {
        Intent reportIntent = new Intent(view.getContext(), EmailActivity.class);
        reportIntent.putExtra("JOB_APPLICATION", jobApp);
        view.getContext().startActivity(reportIntent);
    }

    /**
     * This listener expects the view tag to be a JobApplicationWithSkill, which KamyappMapper
     * turns into the JobApplication that the detail screen receives.
     */
    private final View.OnClickListener mOnClickListener = v -> {
        JobApplicationWithSkill jobAppWithSkill = (JobApplicationWithSkill) v.getTag();
        JobApplication jobApp = KamyappMapper.mapToJobApp(jobAppWithSkill);
        Context context = v.getContext();
        Intent launchDetailIntent = new Intent(context, WorkerJobAppDetailActivity.class);
        launchDetailIntent.putExtra("jobapp", jobApp);
        context.startActivity(launchDetailIntent);
    };
}
