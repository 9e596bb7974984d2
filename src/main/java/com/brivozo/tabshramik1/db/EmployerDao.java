/*
 * Room data-access interface for the employer side: it reads jobs, applicants with their skills,
 * each applicant's local state and per-job statistics, and writes them back. Most inserts use
 * REPLACE, so a row whose primary key already exists is removed and written again instead of being
 * rejected. Methods returning LiveData are re-run by Room whenever their tables change. The others
 * run once and block the caller until the database answers.
 */
package com.brivozo.tabshramik1.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.brivozo.tabshramik1.db.entity.ApplicantCall;
import com.brivozo.tabshramik1.db.entity.ApplicantLocalState;
import com.brivozo.tabshramik1.db.entity.ApplicantNote;
import com.brivozo.tabshramik1.db.entity.ApplicantSkill;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.db.entity.JobSkill;

import java.util.List;

@Dao
public interface EmployerDao {


    @Transaction
    @Query("select * from job where id = :id")
    LiveData<EmpJob> getEmpJob(String id);

    @Transaction
    @Query("select * from job")
    LiveData<List<EmpJob>> getAllEmpJobs();

    @Query("select * from job order by modifiedDate desc")
    LiveData<List<ShramikJob>> getAllJobs();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertJobs(ShramikJob... jobs);

    @Transaction
    @Query("select * from emp_applicant where jobId = :jobId")
    LiveData<List<EmpApplicantWithSkills>> getApplicants(String jobId);

    @Transaction
    @Query("SELECT * FROM emp_applicant WHERE mobileNumber = :mobileNumber")
    LiveData<List<EmpApplicantWithSkills>> getApplicantByMobileNumber(String mobileNumber);

    /**
     * Same query as getApplicantByMobileNumber, but it runs once on the calling thread; it gives
     * an empty list when nothing matches.
     */
    @Transaction
    @Query("SELECT * FROM emp_applicant WHERE mobileNumber = :mobileNumber")
    List<EmpApplicantWithSkills> fetchApplicantsByMobileNumber(String mobileNumber);

    /**
     * Returns the first matching row, or null when no applicant has this number.
     */
    @Transaction
    @Query("SELECT * FROM emp_applicant WHERE mobileNumber = :mobileNumber")
    EmpApplicantWithSkills fetchApplicantByMobileNumber(String mobileNumber);

    @Query("Select * from applicant_local_state where applicantId=:applicantId")
    ApplicantLocalState getApplicantLocalState(int applicantId);

    /**
     * SQLite exists yields 0 or 1, which Room maps to false or true.
     */
    @Query("select exists (select 1 from emp_applicant where mobileNumber = :mobileNumber)")
    Boolean checkApplicantByMobileNumber(String mobileNumber);

    @Transaction
    @Query("SELECT * FROM job WHERE mobileNumber = :mobileNumber")
    LiveData<List<EmpJob>> getJobsByMobileNumber(String mobileNumber);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApplicant(EmpApplicant... applicant);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApplicantSkills(ApplicantSkill... skill);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApplicantNote(ApplicantNote note);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApplicantNotes(ApplicantNote... notes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApplicantCall(ApplicantCall call);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApplicantCalls(ApplicantCall... calls);

    /**
     * With REPLACE, writing a state whose key already exists overwrites that row;
     * EmployerRepository.markApplicantInterviewed uses this only when no row exists yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApplicantLocalState(ApplicantLocalState state);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertApplicantLocalStates(ApplicantLocalState... state);

    @Update
    void updateApplicantLocalState(ApplicantLocalState state);

    @Update
    void updateApplicant(EmpApplicant applicant);

    @Query("delete from emp_applicant")
    void deleteAllApplicants();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertJobStat(JobStat... jobStats);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertJobSkills(JobSkill... jobSkills);

    /**
     * Returns null when no row exists for this job and stat name;
     * EmployerRepository.incrementStats relies on that to create the first row.
     */
    @Query("select * from job_stats where jobId = :jobId and name = :stat")
    JobStat fetchJobStat(String jobId, String stat);

    @Query("delete from job")
    void deleteAllJobs();

    /**
     * Deletes by each job's primary key; jobs with no stored row are skipped without error.
     */
    @Delete
    void delete(ShramikJob... jobs);

    @Delete
    void deleteApplicant(EmpApplicant applicant);

    /**
     * Removes every applicant row with this number, whatever its jobId, since the statement does
     * not filter on job.
     */
    @Query("delete from emp_applicant where mobileNumber = :mobileNumber")
    void deleteApplicant(String mobileNumber);
}
