/*
 * Room interface for the employer_job_notification table, whose key is jobAppId. It offers
 * insert-or-replace and update, deletion of one row, several or all, lookup of one row by key, and
 * LiveData of all rows or of one job's rows.
 */
package com.brivozo.tabshramik1.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface EmployerJobNotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(EmployerJobNotification employerJobNotification);

    @Query("delete from employer_job_notification")
    void deleteAllNotifications();

    @Delete
    void deleteNotifications(EmployerJobNotification... jobNotification);

    @Delete
    void deleteNotification(EmployerJobNotification jobNotification);

    /**
     * Returns the number of rows changed, which is 0 when no stored row has the object's jobAppId.
     */
    @Update
    int update(EmployerJobNotification employerJobNotification);

    /**
     * Runs once on the calling thread and returns null when no row has this key.
     */
    @Query("select * from employer_job_notification where jobAppId = :jobAppId")
    EmployerJobNotification getNotification(String jobAppId);

    @Query("select * from employer_job_notification")
    LiveData<List<EmployerJobNotification>> getAllJobNotifications();

    @Query("select * from employer_job_notification where jobId=:jobId")
    LiveData<List<EmployerJobNotification>> getJobNotifications(String jobId);
}
