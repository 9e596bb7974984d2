/*
 * Room contract for worker_jobapp_notification rows. Insert replaces any row with the same
 * jobAppId, and update and delete match on that key. Reads come as a list filtered by key and
 * state, a full list, or LiveData of all rows that refreshes when the table changes.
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
public interface WorkerJobAppNotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(WorkerJobAppNotification workerNotification);

    @Delete
    void deleteNotifications(WorkerJobAppNotification...workerNotification);

    @Delete
    void deleteNotification(WorkerJobAppNotification workerNotification);

    /**
     * Returns how many rows matched by jobAppId were changed, so 0 means no such notification is
     * stored.
     */
    @Update()
    int update(WorkerJobAppNotification workerNotification);

    @Query("select * from worker_jobapp_notification where jobAppId = :jobAppId and state = :state")
    List<WorkerJobAppNotification> getNotifications(String jobAppId, String state);

    @Query("select * from worker_jobapp_notification")
    LiveData<List<WorkerJobAppNotification>> getAllJobNotifications();

    @Query("select * from worker_jobapp_notification")
    List<WorkerJobAppNotification> selectAllJobNotifications();

    @Query("delete from worker_jobapp_notification")
    public void deleteAllWorkerJobAppNotifications();
}
