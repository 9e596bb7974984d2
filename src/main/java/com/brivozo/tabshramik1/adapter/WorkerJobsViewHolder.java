/*
 * Each card looks up its views once in the constructor, and the adapters then push values through
 * the setters and the public fields. Dates arrive as "yyyy-MM-dd" text or as epoch milliseconds,
 * and both paths end in one private formatter. The progress bar and background are greyed and
 * restored as a pair. Each setter sets a value on every call, so a recycled card keeps nothing
 * from its last job.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The job card shared by the search and My Jobs lists: the views of the included jobview layout
 * and the setters both adapters use.
 */
class WorkerJobsViewHolder extends RecyclerView.ViewHolder {
    public JobSkillListAdapter adapter;
    public RecyclerView skillsListView;
    // Set by the adapter when the job has any requirement; read by setRequirementsEntry.
    public boolean requirementsFlag;
    public TextView employerName;
    public ImageView profilePicture;
    public StateProgressBar workerProgressBar;
    private TextView jobName;
    private TextView jobDescription;
    private TextView jobRate;
    private TextView jobDistance;
    private TextView jobDate;
    private TextView jobTown;
    private View requirementsEntry;
    private View requirementsDivider;
    private Context context;

    /**
     * The context is kept only to read the today and tomorrow labels.
     */
    public WorkerJobsViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        jobName = itemView.findViewById(R.id.jobname);
        jobDescription = itemView.findViewById(R.id.jobdescription);
        jobRate = itemView.findViewById(R.id.jobrate);
        jobDistance = itemView.findViewById(R.id.distance);
        jobDate = itemView.findViewById(R.id.text_startDate);
        jobTown = itemView.findViewById(R.id.town_name);
        employerName = itemView.findViewById(R.id.employer_name);
        profilePicture = itemView.findViewById(R.id.employer_profile_picture);
        skillsListView = itemView.findViewById(R.id.job_view_skills_list);
        workerProgressBar = itemView.findViewById(R.id.worker_progress_bar);
        requirementsEntry = itemView.findViewById(R.id.requirements_entry);
        requirementsDivider = itemView.findViewById(R.id.requirements_divider);
    }

    /**
     * Uses the item view's own context.
     */
    public WorkerJobsViewHolder(View itemView) {
        this(itemView, itemView.getContext());
    }

    public void setJobName(String name) {
        jobName.setText(name);
    }

    public void setJobDescription(String desc) {
        // Visibility is set in both branches because a recycled card may still be hidden from an
        // earlier empty description.
        if (StringUtil.isEmpty(desc)) {
            jobDescription.setVisibility(View.GONE);
        } else {
            jobDescription.setVisibility(View.VISIBLE);
            jobDescription.setText(desc);
        }
    }

    public void setJobRate(String rate) {
        jobRate.setText(rate);
    }

    /**
     * Expects "yyyy-MM-dd"; empty input, and input that fails to parse, leave the text empty.
     */
    public void setStartDate(String date) {
        Date d = null;
        if (!TextUtils.isEmpty(date)) {
            try {
                // The date is read as local midnight, and a failure is only logged, so d stays
                // null and the date text becomes empty.
                d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        setStartDate(d);
    }

    /**
     * Shows "MMM, dd", or the today / tomorrow label.
     */
    private void setStartDate(Date d) {
        String dateText = "";
        if (d != null) {
            // The month-and-day text is built first and then replaced only for today or tomorrow.
            dateText = new SimpleDateFormat("MMM, dd").format(d);
            if (DateUtils.isToday(d.getTime())) {
                dateText = context.getString(R.string.worker_date_label_today);
            } else if (DateUtils.isToday(d.getTime() - DateUtils.DAY_IN_MILLIS)) {
                dateText = context.getString(R.string.worker_date_label_tommorow);
            }
        }
        // An empty string still clears the date that a recycled card showed before.
        jobDate.setText(dateText);
    }

    public void setJobDistance(String distance) {
        jobDistance.setText(distance);
    }

    public void setJobTown(String area, String city) {
        // With both parts present this gives "area, city"; when only one part is present, it is
        // shown alone.
        if (StringUtil.isEmpty(area)) {
            jobTown.setText(city);
        } else if (StringUtil.isEmpty(city)) {
            jobTown.setText(area);
        } else {
            jobTown.setText(area + ", " + city);
        }
    }

    public void setEmployerName(String name) {
        employerName.setVisibility(View.VISIBLE);
        employerName.setText(name);
    }

    public void setProgressBarDescription(String[] descriptions) {
        workerProgressBar.setStateDescriptionData(descriptions);
    }

    /**
     * Applied, offered and accepted are the bar's states one to three, so the descriptions given
     * to setProgressBarDescription line up in that order.
     */
    public void setProgressBarStateToApplied() {
        workerProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.ONE);
    }

    public void setProgressBarStateToOffered() {
        workerProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.TWO);
    }

    public void setProgressBarStateToAccepted() {
        workerProgressBar.setCurrentStateNumber(StateProgressBar.StateNumber.THREE);
    }

    /**
     * Greys the bar out until markEnabled.
     */
    public void setProgressBarDisabled() {
        // Only the alpha changes; markEnabled sets it back to 1.
        workerProgressBar.setAlpha(0.4f);
    }

    /**
     * The requirements section shows only when the job has a requirement.
     */
    public void setRequirementsEntry() {
        // requirementsFlag must be set before this call; at its default of false, both the section
        // and its divider are hidden.
        int visibility = requirementsFlag ? View.VISIBLE : View.GONE;
        requirementsEntry.setVisibility(visibility);
        requirementsDivider.setVisibility(visibility);
    }

    /**
     * Fills the card from a stored application; startDate is epoch milliseconds, and a distance
     * of -1 (unknown) shows as "--".
     */
    public void setupJobAppView(JobApplication jobApp) {
        setJobName(jobApp.getName());
        setJobDescription(jobApp.getDescription());
        setJobRate(jobApp.getRate());
        // A start date of 0 is treated as unset, so the date text is left empty.
        setStartDate(jobApp.getStartDate() == 0 ? null : new Date(jobApp.getStartDate()));
        if (jobApp.getDistance() == -1) {
            setJobDistance("--");
        } else {
            // The cast truncates, so a distance of 3.8 shows as "3 km".
            setJobDistance(Integer.toString((int) jobApp.getDistance()) + " km");
        }
        // Unlike setJobTown, the stored location is shown exactly as it is.
        jobTown.setText(jobApp.getLocation());
    }

    /**
     * Gray background marks a card that is no longer active; markEnabled restores the surface
     * color and the progress bar.
     */
    public void markDisabled() {
        // Only the background changes; setProgressBarDisabled greys the bar separately.
        itemView.setBackgroundColor(itemView.getResources().getColor(R.color.gray));
    }

    public void markEnabled() {
        // Both the background and the bar are reset, so a card recycled from a disabled job looks
        // active again.
        itemView.setBackgroundColor(itemView.getResources().getColor(R.color.design_default_color_surface));
        workerProgressBar.setAlpha(1f);
    }
}
