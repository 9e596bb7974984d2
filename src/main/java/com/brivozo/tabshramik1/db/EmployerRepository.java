/*
 * Gets the employer DAOs from the ShramikDatabase singleton and gives the rest of the app one
 * place to read and write notifications, jobs, applicants and job statistics. Most methods pass
 * straight through to one DAO call. The rest convert DTOs or flatten applicants into one array per
 * table, then write them inside db.runInTransaction so parent rows and their child rows commit or
 * fail together. incrementStats, decrementStats, markApplicantInterviewed and saveCallLogsLocally
 * each read first and then write, as separate DAO calls. Methods that do not return LiveData run
 * on the calling thread.
 */
package com.brivozo.tabshramik1.db;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.brivozo.tabshramik1.db.entity.ApplicantCall;
import com.brivozo.tabshramik1.db.entity.ApplicantLocalState;
import com.brivozo.tabshramik1.db.entity.ApplicantNote;
import com.brivozo.tabshramik1.db.entity.ApplicantSkill;
import com.brivozo.tabshramik1.db.entity.CallTypeEnum;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.db.entity.JobEducation;
import com.brivozo.tabshramik1.db.entity.JobSkill;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;

import java.util.ArrayList;
import java.util.List;

public class EmployerRepository {
    private EmployerDao employerDao;
    private EmployerJobNotificationDao employerJobNotificationDao;
    private JobEducationDao jobEducationDao;
    private ShramikDatabase db;

    /**
     * The DAOs are fetched once here from the shared database instance and kept for the
     * repository's lifetime.
     */
    public EmployerRepository(Context context){
        db = ShramikDatabase.getInstance(context);
        this.employerJobNotificationDao = db.employerJobNotificationDao();
        this.employerDao = db.employerDao();
        this.jobEducationDao = db.jobEducationDao();
    }

    public void deleteNotification(EmployerJobNotification employerJobNotification){
        employerJobNotificationDao.deleteNotification(employerJobNotification);
    }

    public LiveData<List<EmployerJobNotification>> getallEmployerJobNotifications() {
        return employerJobNotificationDao.getAllJobNotifications();
    }

    public EmployerJobNotification getJobNotification(String jobAppId) {
        return employerJobNotificationDao.getNotification(jobAppId);
    }

    public LiveData<List<EmployerJobNotification>> getJobNotifications(String jobId) {
        return employerJobNotificationDao.getJobNotifications(jobId);
    }

    public int updateJobNotification(EmployerJobNotification employerJobNotification) {
        return employerJobNotificationDao.update(employerJobNotification);
    }

    public void insertNotification(EmployerJobNotification employerJobNotification){
        employerJobNotificationDao.insert(employerJobNotification);
    }

    /**
     * Turns the list into an array for the varargs DAO method; the DAO deletes them all in one
     * transaction.
     */
    public void deleteNotification(List<EmployerJobNotification> notifications){
        employerJobNotificationDao.deleteNotifications(notifications.toArray(new EmployerJobNotification[notifications.size()]));
    }

    public void deleteAllNotifications(){
        employerJobNotificationDao.deleteAllNotifications();
    }

    public LiveData<List<EmpJob>> getAllJobsWithStats() {
        return employerDao.getAllEmpJobs();
    }

    public LiveData<EmpJob> getEmpJob(String jobId) {
        return employerDao.getEmpJob(jobId);
    }

    public void insertJobs(List<ShramikJob> shramikJobs) {
        employerDao.insertJobs(shramikJobs.toArray(new ShramikJob[shramikJobs.size()]));
    }

    public void deleteAllJobs() {
        employerDao.deleteAllJobs();
    }

    public LiveData<List<EmpApplicantWithSkills>> getApplicants(String jobId) {
        return employerDao.getApplicants(jobId);
    }

    /**
     * Builds one array per table. Null notes or calls are skipped and empty lists are allowed, but
     * skills must be non-null because it is added without a check.
     */
    public void insertApplicant(EmpApplicantWithSkills applicantWithSkills) {
        List<EmpApplicant> applicants = new ArrayList<>();
        List<ApplicantSkill> skills = new ArrayList<>();
        List<ApplicantNote> notes = new ArrayList<>();
        List<ApplicantCall> calls = new ArrayList<>();
        List<ApplicantLocalState> states = new ArrayList<>();

        applicants.add(applicantWithSkills.empApplicant);
        skills.addAll(applicantWithSkills.skills);
        if (applicantWithSkills.notes != null) {
            notes.addAll(applicantWithSkills.notes);
        }
        if (applicantWithSkills.calls != null) {
            calls.addAll(applicantWithSkills.calls);
        }
        // Each stored applicant also gets an ApplicantLocalState carrying only its applicant id,
        // with every other field at its default.
        ApplicantLocalState state = new ApplicantLocalState();
        state.setApplicantId(applicantWithSkills.empApplicant.id);
        states.add(state);
        // Applicants are written first, then their skills, notes, calls and states.
        // runInTransaction commits all five inserts together, or rolls all of them back if one
        // throws.
        db.runInTransaction(() -> {
            employerDao.insertApplicant(applicants.toArray(new EmpApplicant[applicants.size()]));
            employerDao.insertApplicantSkills(skills.toArray(new ApplicantSkill[skills.size()]));
            employerDao.insertApplicantNotes(notes.toArray(new ApplicantNote[notes.size()]));
            employerDao.insertApplicantCalls(calls.toArray(new ApplicantCall[calls.size()]));
            employerDao.insertApplicantLocalStates(states.toArray(new ApplicantLocalState[states.size()]));
        });
    }

    /**
     * The list form of insertApplicant, with every applicant in one transaction. For example, two
     * applicants with 3 and 1 skills give arrays of 2 applicants, 4 skills and 2 local states.
     */
    public void insertApplicants(List<EmpApplicantWithSkills> applicantWithSkillsList) {
        List<EmpApplicant> applicants = new ArrayList<>();
        List<ApplicantSkill> skills = new ArrayList<>();
        List<ApplicantNote> notes = new ArrayList<>();
        List<ApplicantCall> calls = new ArrayList<>();
        List<ApplicantLocalState> states = new ArrayList<>();

        for (EmpApplicantWithSkills applicantWithSkills : applicantWithSkillsList) {
            applicants.add(applicantWithSkills.empApplicant);
            skills.addAll(applicantWithSkills.skills);
            if (applicantWithSkills.notes != null) {
                notes.addAll(applicantWithSkills.notes);
            }
            if (applicantWithSkills.calls != null) {
                calls.addAll(applicantWithSkills.calls);
            }
            ApplicantLocalState state = new ApplicantLocalState();
            state.setApplicantId(applicantWithSkills.empApplicant.id);
            states.add(state);
        }
        db.runInTransaction(() -> {
        employerDao.insertApplicant(applicants.toArray(new EmpApplicant[applicants.size()]));
        employerDao.insertApplicantSkills(skills.toArray(new ApplicantSkill[skills.size()]));
        employerDao.insertApplicantNotes(notes.toArray(new ApplicantNote[notes.size()]));
        employerDao.insertApplicantCalls(calls.toArray(new ApplicantCall[calls.size()]));
        employerDao.insertApplicantLocalStates(states.toArray(new ApplicantLocalState[states.size()]));
        });
    }

    /**
     * Saves by insert with REPLACE: a note whose key already exists is overwritten, and a new key
     * adds a row.
     */
    public void updateEmpApplicantNote(ApplicantNote applicantNote) {
        employerDao.insertApplicantNote(applicantNote);
    }

    public void updateEmpApplicantCall(ApplicantCall applicantCall) {
        employerDao.insertApplicantCall(applicantCall);
    }

    public void deleteAllApplicants() {
        employerDao.deleteAllApplicants();
    }


    public void deleteApplicant(EmpApplicant empApplicant) {
        employerDao.deleteApplicant(empApplicant);
    }

    public void updateApplicant(EmpApplicant empApplicant) {
        employerDao.updateApplicant(empApplicant);
    }

    public void deleteApplicant(String mobileNumber) {
        employerDao.deleteApplicant(mobileNumber);
    }

    /**
     * For each DTO, maps the job, its stats and its skills, plus its education keyed by the DTO id
     * when the DTO has one. All rows are then written in one transaction, jobs first.
     */
    public void insertJobsWithStats(List<ShramikJobDTO> shramikJobDTOS) {
       List<ShramikJob> shramikJobs = new ArrayList<>();
       List<JobStat> jobStats = new ArrayList<>();
       List<JobSkill> jobSkills = new ArrayList<>();
       List<JobEducation> jobEducations = new ArrayList<>();
        for (ShramikJobDTO dto : shramikJobDTOS) {
            shramikJobs.add(KamyappMapper.mapToJob(dto));
            jobStats.addAll(KamyappMapper.mapToJobStat(dto));
            jobSkills.addAll(KamyappMapper.mapToJobSkills(dto));
            if (dto.getJobEducation() != null) {
                jobEducations.add(KamyappMapper.mapToJobEducation(dto.getJobEducation(), dto.getId()));
            }
        }
        db.runInTransaction(() -> {
            // insertJobs calls the DAO inside this lambda, so it joins the same transaction as the
            // stat, skill and education inserts.
            insertJobs(shramikJobs);
            employerDao.insertJobStat(jobStats.toArray(new JobStat[jobStats.size()]));
            employerDao.insertJobSkills(jobSkills.toArray(new JobSkill[jobSkills.size()]));
            jobEducationDao.insertJobEducations(jobEducations.toArray(new JobEducation[jobEducations.size()]));
        });
    }

    /**
     * Creates the row with value 1 when no (jobId, stat) row exists; otherwise adds 1 and writes
     * it back through REPLACE. For example, a value of 4 becomes 5.
     */
    public void incrementStats(String jobId, String stat) {
        JobStat jobStat = employerDao.fetchJobStat(jobId, stat);
        if (jobStat == null) {
            jobStat = new JobStat(jobId, stat, 1);
        } else {
            jobStat.value++;
        }
        employerDao.insertJobStat(jobStat);
    }

    public void decrementStats(String jobId, String stat) {
        JobStat jobStat = employerDao.fetchJobStat(jobId, stat);
        // Only a stored value of at least 1 is lowered, so the count never goes below 0: 1 becomes
        // 0, while 0 or a missing row is left as it is.
        if (jobStat != null && jobStat.value >= 1) {
            jobStat.value--;
            employerDao.insertJobStat(jobStat);
        }
    }

    /**
     * Deletes the job by its primary key inside its own transaction.
     */
    public void deleteJob(ShramikJob shramikJob) {
        db.runInTransaction(() -> {
            employerDao.delete(shramikJob);
        });
    }

    public LiveData<List<EmpJob>> getJobsByMobileNumber(String mobileNumber) {
        return employerDao.getJobsByMobileNumber(mobileNumber);
    }

    public LiveData<List<EmpApplicantWithSkills>> getApplicantByMobileNumber(String mobileNumber) {
        return employerDao.getApplicantByMobileNumber(mobileNumber);
    }


    public Boolean checkApplicantByMobileNumber(String mobileNumber) {
        return employerDao.checkApplicantByMobileNumber(mobileNumber);
    }

    public void markApplicantInterviewed(String mobileNumber) {
        List<EmpApplicantWithSkills> empApplicantWithSkillsList = employerDao.fetchApplicantsByMobileNumber(mobileNumber);
        if (empApplicantWithSkillsList != null) {
            for (EmpApplicantWithSkills empApplicantWithSkills : empApplicantWithSkillsList) {
                ApplicantLocalState applicantLocalState = employerDao.getApplicantLocalState(empApplicantWithSkills.empApplicant.id);
                if (applicantLocalState == null) {
                    applicantLocalState = new ApplicantLocalState();
                    applicantLocalState.setApplicantId(empApplicantWithSkills.empApplicant.id);
                    applicantLocalState.setInterviewed(true);
                    employerDao.insertApplicantLocalState(applicantLocalState);
                } else {
                    applicantLocalState.setInterviewed(true);
                    employerDao.updateApplicantLocalState(applicantLocalState);
                }
            }
        }
    }


    /**
     * Adds one ApplicantCall for each applicant with this number, each stamped with the current
     * time in epoch milliseconds. When no applicant matches, nothing is written.
     */
    public void saveCallLogsLocally(String mobileNumber, CallTypeEnum callTypeEnum) {
        List<EmpApplicantWithSkills> empApplicantWithSkillsList = employerDao.fetchApplicantsByMobileNumber(mobileNumber);
        if (empApplicantWithSkillsList != null) {
            for (EmpApplicantWithSkills empApplicantWithSkills : empApplicantWithSkillsList) {
                ApplicantCall applicantCall = new ApplicantCall();
                applicantCall.setApplicantId(empApplicantWithSkills.empApplicant.id);
                applicantCall.setCallInputType(callTypeEnum);
                applicantCall.setCallTimestamp(System.currentTimeMillis());
                employerDao.insertApplicantCall(applicantCall);
            }
        }
    }

    /**
     * Runs once on the calling thread and gives the first matching applicant, or null.
     */
    public EmpApplicantWithSkills fetchApplicantByMobileNumber(String mobileNumber) {
        return employerDao.fetchApplicantByMobileNumber(mobileNumber);
    }


}
