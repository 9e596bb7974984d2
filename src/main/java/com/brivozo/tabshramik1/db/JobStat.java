/*
 * Serializable record holding an int value for a job id and state pair; primaryKeys names those
 * two fields as its composite key.
 */
package com.brivozo.tabshramik1.db;

import java.io.Serializable;

public class JobStat implements Serializable {
    public String jobId;
    public String state;
    public int value;

    public String[] primaryKeys() {
        return new String[] {"jobId", "state"};
    }

    public JobStat(String jobId, String state, int value) {
        this.jobId = jobId;
        this.state = state;
        this.value = value;
    }
}
