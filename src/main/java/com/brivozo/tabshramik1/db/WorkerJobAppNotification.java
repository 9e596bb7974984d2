/*
 * Room entity for worker_jobapp_notification, with one row per job application keyed by the
 * non-null jobAppId; toString prints only the three text fields and leaves out sentTime.
 */
package com.brivozo.tabshramik1.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "worker_jobapp_notification")
public class WorkerJobAppNotification {
    @PrimaryKey @NonNull public String jobAppId;
    public String jobId;
    public String state;
    public long sentTime;

    @Override
    public String toString() {
        return "WorkerJobAppNotification{" +
                "jobAppId='" + jobAppId + '\'' +
                ", jobId='" + jobId + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
