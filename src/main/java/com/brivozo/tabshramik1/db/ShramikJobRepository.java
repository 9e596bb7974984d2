/*
 * Collects the job application, notification and skill DAOs from the shared database and forwards
 * each call to one of them, so callers use a single entry point. LiveData getters stay tied to
 * their tables and update on changes. The plain list, insert, update and delete methods run
 * synchronously, and because the builder does not allow main-thread queries they must be called
 * from a background thread such as the database write executor. insertJobAppsWithSkills is the
 * only method that combines DAOs: it flattens applications and their skills and writes both in one
 * transaction.
 */
package com.brivozo.tabshramik1.db;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.brivozo.tabshramik1.db.dao.JAppSkillDao;
import com.brivozo.tabshramik1.db.dao.SkillDao;
import com.brivozo.tabshramik1.db.entity.JAppSkill;

import java.util.ArrayList;
import java.util.List;

public class ShramikJobRepository {

    private ShramikDatabase db;
    private JobApplicationDao jobApplicationDao;
    private WorkerJobAppNotificationDao workerJobAppNotificationDao;
    private SkillDao skillDao;
    private JAppSkillDao jobAppSkillDao;

    public ShramikJobRepository(Context context) {
        db = ShramikDatabase.getInstance(context);
        jobApplicationDao = db.jobApplicationDao();
        workerJobAppNotificationDao = db.workerJobAppNotificationDao();
        skillDao = db.skillDao();
        jobAppSkillDao = db.jobAppSkillDao();
    }

    public LiveData<List<JobApplication>> getFulfilledAndOngoingJobs() {
        return jobApplicationDao.getFulfilledAndOngoingJobs();
    }

    public LiveData<List<JobApplicationWithSkill>> getMyJobs() {
        return jobApplicationDao.getMyJobs();
    }

    public LiveData<List<JobApplication>> getAppliedAndOfferedJobs() {
        return jobApplicationDao.getAcceptableJobs();
    }

    public LiveData<List<JobApplication>> getAllJobApplications() {
        return jobApplicationDao.getAllJobApplications();
    }

    public JobApplication getJobApplication(String jobAppId) {
        return jobApplicationDao.getJobApplication(jobAppId);
    }

    public void updateJobApp(JobApplication jobApplication) {
        jobApplicationDao.insert(jobApplication);
    }

    public LiveData<List<JobApplication>> getSearchedJobs() {
        return jobApplicationDao.getSearchedJobs();
    }

    public void insertJobApps(List<JobApplication> empJobApps) {
        // Converts the list to an array for the varargs DAO method; an empty list gives an empty
        // array.
        jobApplicationDao.insertJobApps(empJobApps.toArray(new JobApplication[empJobApps.size()]));
    }

    public void insertJobAppsWithSkills(List<JobApplicationWithSkill> empJobApps) {
        List<JobApplication> jobApps = new ArrayList<>();
        List<JAppSkill> jobAppSkills = new ArrayList<>();
        // Each wrapper adds its application and all of its skills, in order; a wrapper with no
        // skills adds only the application. For example, two apps with 2 and 3 skills give 2
        // application rows and 5 skill rows.
        for (JobApplicationWithSkill jAppWithSkill: empJobApps) {
            jobApps.add(jAppWithSkill.jobApp);
            for (JAppSkill skill : jAppWithSkill.skills) {
                jobAppSkills.add(skill);
            }
        }
        // Both inserts share one transaction, so if the skill insert fails, the applications
        // written just before it are rolled back too; the DAOs' own transactions join this outer
        // one.
        db.runInTransaction(() -> {
            insertJobApps(jobApps);
            jobAppSkillDao.insertJAppSkills(jobAppSkills.toArray(new JAppSkill[jobAppSkills.size()]));
        });

    }

    public LiveData<List<WorkerJobAppNotification>> getWorkerJobAppNotifications() {
        return workerJobAppNotificationDao.getAllJobNotifications();
    }

    public List<WorkerJobAppNotification> selectAllWorkerJobAppNotifications() {
        return workerJobAppNotificationDao.selectAllJobNotifications();
    }

    public void deleteAllWorkerJobAppNotifications() {
        workerJobAppNotificationDao.deleteAllWorkerJobAppNotifications();
    }

    public void delete(JobApplication jobApp) {
        jobApplicationDao.delete(jobApp);
    }

    public void deleteAllJobApps() {
        jobApplicationDao.deleteAll();
    }

    /**
     * Returns the number of rows the update changed, which is 0 when no stored notification has
     * this jobAppId.
     */
    public int updateJobAppNotification(WorkerJobAppNotification notification) {
        return workerJobAppNotificationDao.update(notification);
    }

    public void insertjobAppNotification(WorkerJobAppNotification notification) {
        workerJobAppNotificationDao.insert(notification);
    }

    public void deletejobAppNotifications(List<WorkerJobAppNotification> notification) {
        workerJobAppNotificationDao.deleteNotifications(notification.toArray(new WorkerJobAppNotification[notification.size()]));
    }

    public void deletejobAppNotification(WorkerJobAppNotification notification) {
        workerJobAppNotificationDao.deleteNotification(notification);
    }
}
