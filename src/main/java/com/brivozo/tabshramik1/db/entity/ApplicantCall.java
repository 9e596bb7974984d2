package com.brivozo.tabshramik1.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A call with an applicant. The call type is stored as the enum constant's name.
 */
@Entity(tableName = "applicant_call")
public class ApplicantCall implements Comparable<ApplicantCall> {
    @PrimaryKey(autoGenerate = true)
    private int id;
    public int applicantId;
    public String callInputType;
    public long callTimestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setApplicantId(int applicantId) {
        this.applicantId = applicantId;
    }

    /**
     * Null when no type was stored.
     */
    public CallTypeEnum getCallInputType() {
        return callInputType == null ? null : CallTypeEnum.valueOf(callInputType);
    }

    /**
     * A null type leaves the stored type unchanged.
     */
    public void setCallInputType(CallTypeEnum callTypeEnum) {
        if (callTypeEnum == null) {
            return;
        }
        this.callInputType = callTypeEnum.name();
    }

    public void setCallTimestamp(long callTimestamp) {
        this.callTimestamp = callTimestamp;
    }

    /**
     * Newest call first.
     */
    @Override
    public int compareTo(ApplicantCall o) {
        return Long.compare(o.callTimestamp, callTimestamp);
    }
}
