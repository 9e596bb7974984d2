/*
 * Row holder for a searched job. It adds to WorkerJobsViewHolder the apply and share buttons, the
 * already-applied label and the skill, education and gender requirement views. The constructor
 * looks each one up once by id, so every bind reuses them.
 */
package com.brivozo.tabshramik1.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivozo.tabshramik1.R;

class SearchJobsViewHolder extends WorkerJobsViewHolder{

    public Button applyButton;
    public ImageButton shareButton;
    public TextView alreadyApplied;
    public TextView skillLabel;
    public ConstraintLayout educationEntry;
    public TextView educationReqText;
    public ConstraintLayout genderEntry;
    public TextView genderReqText;

    /**
     * Each findViewById needs the matching id in the searchjobview layout; a missing id would
     * leave that field null.
     */
    public SearchJobsViewHolder(View itemView) {
        super(itemView);
        applyButton = itemView.findViewById(R.id.button_apply);
        shareButton = itemView.findViewById(R.id.button_search_share);
        alreadyApplied = itemView.findViewById(R.id.text_alreadyapplied);
        skillLabel = itemView.findViewById(R.id.skills_title);
        educationEntry = itemView.findViewById(R.id.education_entry);
        educationReqText = itemView.findViewById(R.id.education_req_view);
        genderEntry = itemView.findViewById(R.id.gender_entry);
        genderReqText = itemView.findViewById(R.id.gender_req_view);

    }
}
