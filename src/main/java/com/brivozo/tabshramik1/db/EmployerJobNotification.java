/*
 * Room entity for table employer_job_notification: one row per jobAppId, tying it to a jobId and a
 * state string.
 */
package com.brivozo.tabshramik1.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(tableName = "employer_job_notification", primaryKeys = {"jobAppId"})
public class EmployerJobNotification {

    // Builds a new array each call, naming the same key column as the @Entity annotation.
    public String[] primaryKeys() {
        return new String[]{"jobAppId"};
    }
    public String jobId;
    public String state;
    @NonNull
    public String jobAppId;

    @Override
    public String toString() {
        return "EmployerJobNotification{" +
                "jobId='" + jobId + '\'' +
                ", state='" + state + '\'' +
                ", jobAppId='" + jobAppId + '\'' +
                '}';
    }
}
