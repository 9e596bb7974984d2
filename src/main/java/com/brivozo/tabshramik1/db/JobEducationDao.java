/*
 * Declares Room access to the job_education table: two inserts that overwrite any row with the
 * same primary key, and an observable read of every row.
 */
package com.brivozo.tabshramik1.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brivozo.tabshramik1.db.entity.JobEducation;

import java.util.List;

@Dao
public interface JobEducationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertJobEducations(JobEducation...jobEducations);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertJobEducation(JobEducation jobEducation);

    @Query("SELECT * from job_education")
    LiveData<List<JobEducation>> getJobEducations();
}
