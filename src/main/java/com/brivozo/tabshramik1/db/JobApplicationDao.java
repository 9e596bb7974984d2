/*
 * Room interface for JobApplication rows. It provides REPLACE inserts of one row, several rows, or
 * one application together with a skill list, plus deletes, lookup by key and LiveData lists
 * sorted with the earliest appliedTimeStamp first. getAllJobApplications, getSearchedJobs and
 * getAcceptableJobs run the same full-table query. getFulfilledAndOngoingJobs keeps rows whose
 * finalState is '3', and getMyJobs adds each application's skills.
 */
package com.brivozo.tabshramik1.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.brivozo.tabshramik1.db.entity.Skill;

import java.util.List;

@Dao
public interface JobApplicationDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(JobApplication jobApplication);

    /**
     * Room writes the application and every Skill in the list in one call, each with REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertJobAppWithSkills(JobApplication jobApplication, List<Skill> skills);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertJobApps(JobApplication... jobApplications);

    @Query("SELECT * FROM JobApplication ORDER BY appliedTimeStamp ASC")
    LiveData<List<JobApplication>> getAllJobApplications();

    @Query("SELECT * FROM JobApplication ORDER BY appliedTimeStamp ASC")
    LiveData<List<JobApplication>> getSearchedJobs();

    @Query("SELECT * FROM JobApplication ORDER BY appliedTimeStamp ASC")
    LiveData<List<JobApplication>> getAcceptableJobs();

    @Query("SELECT * FROM JobApplication WHERE finalState='3' ORDER BY appliedTimeStamp ASC")
    LiveData<List<JobApplication>> getFulfilledAndOngoingJobs();

    @Transaction
    @Query("SELECT * FROM JobApplication ORDER BY appliedTimeStamp ASC")
    LiveData<List<JobApplicationWithSkill>> getMyJobs();

    @Delete
    void delete(JobApplication jobApplication);

    @Query("delete from jobapplication")
    void deleteAll();

    /**
     * Runs once on the calling thread and returns null when no row has this jobAppId.
     */
    @Query("Select * from JobApplication where jobAppId=:id")
    JobApplication getJobApplication(String id);

}
