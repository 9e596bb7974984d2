package com.brivozo.tabshramik1.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * What the employer marked on this device for an applicant; never sent to the server.
 */
@Entity(tableName = "applicant_local_state")
public class ApplicantLocalState {
    @PrimaryKey
    public int applicantId;
    public boolean isInterviewed;

    public void setApplicantId(int applicantId) {
        this.applicantId = applicantId;
    }

    public void setInterviewed(boolean interviewed) {
        isInterviewed = interviewed;
    }
}
