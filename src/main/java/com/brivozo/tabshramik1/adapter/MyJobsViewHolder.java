/*
 * Holds one job card's views for the adapter and adds the card's action buttons, badges and
 * requirement rows to what WorkerJobsViewHolder already sets up. The constructor looks up each
 * view by id once and exposes them as public fields. Small helpers show or hide buttons, and the
 * education and gender rows start hidden.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivozo.tabshramik1.R;

import java.text.SimpleDateFormat;

class MyJobsViewHolder extends WorkerJobsViewHolder {
    /**
     * This one formatter, with the pattern month abbreviation and two-digit day, is shared by
     * every holder.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
    public ImageButton cancelButton;
    public ImageButton shareButton;
    public ImageButton phoneButton;
    public ImageButton chatButton;
    public Button acceptButton;
    public Button reportButton;
    public TextView unseenChatCount;
    public TextView skillLabel;
    public TextView jobappBadge;
    public ConstraintLayout educationEntry,genderEntry;
    public TextView educationReqText,genderReqText;
    public MyJobsViewHolder(View itemView, Context context) {
        super(itemView, context);
        cancelButton = itemView.findViewById(R.id.button_cancel);
        shareButton = itemView.findViewById(R.id.button_share_myjobs);
        phoneButton = itemView.findViewById(R.id.my_jobs_button_phonecall);
        chatButton = itemView.findViewById(R.id.button_chat_myjobs);
        acceptButton = itemView.findViewById(R.id.button_accept);
        reportButton = itemView.findViewById(R.id.button_report);
        unseenChatCount = itemView.findViewById(R.id.my_jobs_unseen_chat_count);
        skillLabel = itemView.findViewById(R.id.skills_title);
        jobappBadge = itemView.findViewById(R.id.jobapp_badge);
        educationEntry =  itemView.findViewById(R.id.education_entry);
        educationReqText = itemView.findViewById(R.id.education_req_view);
        genderEntry =  itemView.findViewById(R.id.gender_entry);
        genderReqText = itemView.findViewById(R.id.gender_req_view);
        // The education and gender rows start hidden whenever a holder is created.
        disableEducationGender();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden accept button takes no space in the card.
     */
    public void disableAcceptButton() {
        acceptButton.setVisibility(View.GONE);
    }

    public void enableAcceptButton() {
        acceptButton.setVisibility(View.VISIBLE);
    }

    public void disableReportButton() {reportButton.setVisibility(View.GONE); }

    public void enableReportButton() {reportButton.setVisibility(View.VISIBLE); }

    /**
     * This only swaps in the disabled icon and leaves the button clickable, so the adapter's
     * listener can still show its offer-not-made toast.
     */
    public void disablePhoneButton() {
        phoneButton.setImageResource(R.drawable.ic_phone_disabled);
        phoneButton.setEnabled(true);
    }

    public void enablePhoneButton() {
        phoneButton.setImageResource(R.drawable.ic_phone_enabled);
        phoneButton.setEnabled(true);
    }
   
    public void disableEducationGender(){
        educationEntry.setVisibility(View.GONE);
        genderEntry.setVisibility(View.GONE);
    }
}
