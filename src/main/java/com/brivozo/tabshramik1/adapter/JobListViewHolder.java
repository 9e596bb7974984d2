/*
 * Holds the views of a job card: title, rate, start date, distance, progress bar, offer and reject
 * buttons, and a notes field with its submit button. setupJobAppView fills the job details from a
 * ShramikJob and formats the date through setStartDate. The two note methods switch the submit
 * button between a finished state and a ready state. The context taken from the item view supplies
 * the strings and the drawable.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.ShramikJob;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class JobListViewHolder extends RecyclerView.ViewHolder {
    public TextView jobTitle;
    public TextView jobDescription;
    public Button offerJobButton;
    public Button rejectJobButton;
    public TextView jobRate;
    public TextView jobDistance;
    public TextView jobDate;
    public StateProgressBar jobProgressBar;
    public TextView textQuestion;
    public TextView rejectText;
    public TextView acceptedText;
    public static SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    public EditText notesText;
    public Button submitNotesButton;
    public PostCallJobListAdapter adapter;
    private TextView jobCreator;
    private Context context;

    public JobListViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        jobTitle = itemView.findViewById(R.id.jobname_call);
        jobCreator = itemView.findViewById(R.id.employer_name_call);
        jobDescription = itemView.findViewById(R.id.jobdescription);
        offerJobButton = itemView.findViewById(R.id.button_offer);
        rejectJobButton = itemView.findViewById(R.id.button_reject);
        jobRate = itemView.findViewById(R.id.jobrate);
        jobDistance = itemView.findViewById(R.id.distance);
        jobDate = itemView.findViewById(R.id.text_startDate);
        jobProgressBar = itemView.findViewById(R.id.worker_progress_bar);
        textQuestion = itemView.findViewById(R.id.text_question);
        rejectText = itemView.findViewById(R.id.text_alreadyoffer);
        acceptedText = itemView.findViewById(R.id.text_alreadyrejected);
        notesText = itemView.findViewById(R.id.note_edit_text);
        submitNotesButton = itemView.findViewById(R.id.button_submit);
    }

    /**
     * Fills the title and rate, always hides the description, and delegates date formatting to
     * setStartDate.
     */
    public void setupJobAppView(ShramikJob job) {
        jobTitle.setText(job.getJobName());
        jobRate.setText(job.getRate());
        jobDescription.setVisibility(View.GONE);
        Log.d("DATE", String.valueOf(job.getStartDate()));
        setStartDate(job.getStartDate());
        // A distance of -1 is shown as "--".
        if(job.getDistance()==-1){
            jobDistance.setText("--");
        } else {
            // The int cast drops any fraction, so a distance of 3.7 would show as "3 km".
            jobDistance.setText(Integer.toString((int)job.getDistance()) + " km");
        }
    }
    /**
     * Parses a yyyy-MM-dd string and shows it as the short month, a comma and the two-digit day.
     * Today's date is replaced by the today label. The tomorrow check runs last, so it decides the
     * label whenever it matches. A null or empty input shows blank text.
     */
    public void setStartDate(String date) {
        String dateText = "";
        if(TextUtils.isEmpty(date)) dateText = "";
        else {
            try {
                Date d = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                dateText = new SimpleDateFormat("MMM, dd").format(d);
                if (DateUtils.isToday(d.getTime())) {
                    dateText = context.getString(R.string.worker_date_label_today);
                }
                // A date one day after today is shown as tomorrow
                dateText = DateUtils.isToday(d.getTime() - DateUtils.DAY_IN_MILLIS)
                        ? context.getString(R.string.worker_date_label_tommorow) : dateText;
            } catch (ParseException e) {
                // When parsing fails, dateText keeps its empty value and the date view is cleared.
                e.printStackTrace();
            }
        }
        jobDate.setText(dateText);
    }

    /**
     * Puts a check icon on the left, sets the label to "Done" and disables the button, so no more
     * notes can be submitted from it.
     */
    public void setNoteComplete() {
        Drawable icon = context.getDrawable(R.drawable.ic_complete_check);
        submitNotesButton.setCompoundDrawablesWithIntrinsicBounds(icon, null,null,null);
        submitNotesButton.setText("Done");
        submitNotesButton.setEnabled(false);
    }
    /**
     * Undoes setNoteComplete: resource id 0 removes all compound drawables, the save label returns
     * and the button is enabled again.
     */
    public void setNoteUnComplete() {
        submitNotesButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0);
        submitNotesButton.setText(R.string.note_save_button_label);
        submitNotesButton.setEnabled(true);
    }
}
