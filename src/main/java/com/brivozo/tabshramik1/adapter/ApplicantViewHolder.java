/*
 * Holds the views of one applicant card, looked up once in the constructor so binding does not
 * search the layout again. ApplicantListAdapter writes the public fields directly while binding;
 * the address view is private and set only through setAddress. The phone button is switched by the
 * enableMakePhoneCall and disableMakePhoneCall pair, which change icon, enabled state and tint
 * together.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kofigyan.stateprogressbar.StateProgressBar;
import com.brivozo.tabshramik1.R;

import java.text.SimpleDateFormat;

class ApplicantViewHolder extends RecyclerView.ViewHolder  {

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd");
    public ImageView profilePicture;
    public ImageView callIcon;
    public TextView applicantName;
    private TextView applicantAddress;
    public TextView applicantBadge;
    public TextView notesLabel;
    public ConstraintLayout notesEntry;
    public TextView notesDescription;
    public TextView callQuantity;
    public ImageButton chatButton;
    /**
     * Replaced by ApplicantListAdapter on each bind where the job and the applicant both list
     * skills.
     */
    public SkillListAdapter adapter;
    public TextView skillLabel;
    public RecyclerView skillsListView;
    public TextView interviewButton;
    public TextView offerJobButton;
    public ImageButton cancelButton;
    public TextView unseenChatCount;
    public ImageButton makePhoneCall;
    public StateProgressBar employerProgressBar;
    public TextView completeButton;
    public Button rejectJobButton;
    public ImageButton cancelTopButton;
    /**
     * Kept from the item view so enableMakePhoneCall can resolve its tint color.
     */
    private Context context;

    public ApplicantViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        interviewButton = itemView.findViewById(R.id.button_interview);
        offerJobButton = itemView.findViewById(R.id.button_offer_job);
        cancelButton = itemView.findViewById(R.id.button_cancel_jobapp);
        profilePicture = itemView.findViewById(R.id.applicant_profile_picture);
        applicantName = itemView.findViewById(R.id.worker_name);
        applicantAddress = itemView.findViewById(R.id.worker_address);
        makePhoneCall = itemView.findViewById(R.id.button_phonecall);
        chatButton = itemView.findViewById(R.id.button_chat_applicant);
        employerProgressBar = itemView.findViewById(R.id.employer_progress_bar);
        unseenChatCount = itemView.findViewById(R.id.unseen_chat_count);
        skillsListView = itemView.findViewById(R.id.skills_list);
        skillLabel = itemView.findViewById(R.id.skills_title);
        notesLabel = itemView.findViewById(R.id.notes_title);
        notesDescription = itemView.findViewById(R.id.notes_description);
        callQuantity = itemView.findViewById(R.id.call_quantity);
        rejectJobButton = itemView.findViewById(R.id.button_reject);
        cancelTopButton = itemView.findViewById(R.id.button_cancel_top_jobapp);
        callIcon = itemView.findViewById(R.id.call_icon);
        applicantBadge = itemView.findViewById(R.id.applicant_badge);
        notesEntry = itemView.findViewById(R.id.notes_entry) ;
    }

    public void setAddress(String address) {
        applicantAddress.setText(address);
    }

    /**
     * The disabled icon is shown untinted, because the color filter is cleared.
     */
    public void disableMakePhoneCall(){
        makePhoneCall.setImageResource(R.drawable.ic_phone_disabled);
        makePhoneCall.setEnabled(false);
        makePhoneCall.clearColorFilter();
    }

    /**
     * Tints the icon with the employer primary color using SRC_IN. The list adapter calls this
     * before every state switch, so a recycled holder does not keep a disabled button from an
     * earlier applicant.
     */
    public void enableMakePhoneCall(){
        makePhoneCall.setImageResource(R.drawable.ic_phone_enabled);
        makePhoneCall.setEnabled(true);
        makePhoneCall.setColorFilter(ContextCompat.getColor(context, R.color.employerColorPrimary), PorterDuff.Mode.SRC_IN);
    }
}
