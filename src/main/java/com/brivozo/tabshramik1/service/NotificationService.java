/*
 * Records job-application state notifications in local storage, routing each one to the employer
 * side, the worker side or both, depending on state. Employer records also drive per-job stage
 * counters, which are adjusted only when a record is new or its state changes. saveNotification
 * runs on the caller's thread; the async and delete methods use a cached thread pool. Worker
 * notifications are filtered by state when a tab's notifications are cleared.
 */
package com.brivozo.tabshramik1.service;

import android.content.Context;
import android.util.Log;

import com.brivozo.tabshramik1.db.EmployerJobNotification;
import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.db.WorkerJobAppNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NotificationService {
  private EmployerRepository employerRepository;
  private ShramikJobRepository workerRepository;
  private ExecutorService executorService;

  public NotificationService(Context context) {
    this.employerRepository = new EmployerRepository(context);
    this.workerRepository = new ShramikJobRepository(context);
    executorService = Executors.newCachedThreadPool();
  }

  /*
   * Depending on the state the notifications are either saved for worker or employer and
   * updates the local statistics
   *
   */
  public void saveNotification(String jobId, String jobAppId, String state, long sentTime) {
    // Routing: CANCELLED and COMPLETE go to both sides; APPLIED and ACCEPTED go to the employer
    // only; OFFERED, WITHDRAWN and LOCAL_JOBAPPLY go to the worker only. Any other state is
    // ignored.
    switch (state) {
      case "CANCELLED":
        saveEmployerJobNotification(jobId, jobAppId, state);
        saveworkerJobNotification(jobId, jobAppId, state, sentTime);
        break;
      case "COMPLETE":
        saveEmployerJobNotification(jobId, jobAppId, state);
        saveworkerJobNotification(jobId, jobAppId, state, sentTime);
        break;
      case "APPLIED":
      case "ACCEPTED":
        saveEmployerJobNotification(jobId, jobAppId, state);
        break;
      case "OFFERED":
      case "WITHDRAWN":
      case "LOCAL_JOBAPPLY":
        saveworkerJobNotification(jobId, jobAppId, state, sentTime);
        break;
    }
  }

  private void saveworkerJobNotification(String jobId, String jobAppId, String state, long sentTime) {
    WorkerJobAppNotification workerJobNotification = new WorkerJobAppNotification();
    workerJobNotification.jobAppId = jobAppId;
    workerJobNotification.jobId = jobId;
    workerJobNotification.state = state;
    workerJobNotification.sentTime = sentTime;

    // A null result means the worker has no local application for this id.
    JobApplication jobApplication = workerRepository.getJobApplication(jobAppId);
    // A cancellation is not stored as a notification. If the application exists locally, the
    // matching notification and the application are both removed; otherwise nothing happens.
    if ("CANCELLED".equals(state)) {
      if (jobApplication != null) {
        //Erase the state from the local database
        workerRepository.deletejobAppNotification(workerJobNotification);
        workerRepository.delete(jobApplication);
      }
    } else {
      workerRepository.insertjobAppNotification(workerJobNotification);
      if (jobApplication != null) {
        Log.d("MyNotificationService", "Updating the state of jobAppid=" + jobAppId + " to " + state);
        jobApplication.setState(state);
        // Stored in whole seconds: for example, 1234567 ms becomes 1234 s.
        jobApplication.modifiedDate = System.currentTimeMillis() / 1000;
        workerRepository.updateJobApp(jobApplication);
      }
    }
  }

  private void saveEmployerJobNotification(String jobId, String jobAppId, String state) {
    // Looked up by application id, so repeated notifications for one application share a single
    // employer record.
    EmployerJobNotification jobNotification = employerRepository.getJobNotification(jobAppId);
    String oldState = null;
    if (jobNotification == null) {
      //No local record yet
      jobNotification = new EmployerJobNotification();
      jobNotification.jobId = jobId;
      jobNotification.state = state;
      jobNotification.jobAppId = jobAppId;

      Log.d("MyJobsNotification", "Inserting employer record for jobId=" + jobId + " jobAppId=" + jobAppId + " and state=" + state);
      // oldState is still null here, so a first-seen state only increments its counter and never
      // decrements.
      adjustEmployerStats(jobId, jobAppId, oldState, state);
      employerRepository.insertNotification(jobNotification);
    } else {
      // Deletion runs before the state comparison below, which can still update the deleted record
      // when the state differs.
      if ("CANCELLED".equals(state)) {
        //Erase the state from the local database
        employerRepository.deleteNotification(jobNotification);
      }

      /*
       * Only update the entry and the statistics when the state has changed
       */
      if (!jobNotification.state.equals(state)) {
        oldState = jobNotification.state;
        jobNotification.state = state;
        Log.d("MyJobsNotification", "Updating employer record for jobId=" + jobId + " jobAppId=" + jobAppId + " and state=" + state);
        adjustEmployerStats(jobId, jobAppId, oldState, state);
        employerRepository.updateJobNotification(jobNotification);
      }
    }
  }

  /**
   * The new state's counter is raised first. For CANCELLED, the applicant is also deleted by
   * application id, and the earlier stage counters are reduced when the old state is known.
   * Example: OFFERED to CANCELLED gives CANCELLED +1, APPLIED -1, OFFERED -1.
   */
  private void adjustEmployerStats(String jobId, String jobAppId, String oldState, String newState) {
    employerRepository.incrementStats(jobId, newState);
    if (newState.equals("CANCELLED")) {
      employerRepository.deleteApplicant(jobAppId);
    }
    if (oldState != null && newState.equals("CANCELLED")) {
      switch (oldState) {
        case "APPLIED":
          employerRepository.decrementStats(jobId, "APPLIED");
          break;
        case "OFFERED":
          employerRepository.decrementStats(jobId, "APPLIED");
          employerRepository.decrementStats(jobId, "OFFERED");
          break;
        case "ACCEPTED":
          employerRepository.decrementStats(jobId, "APPLIED");
          employerRepository.decrementStats(jobId, "OFFERED");
          employerRepository.decrementStats(jobId, "ACCEPTED");
          break;
      }
    }
  }

  /**
   * The Runnable task makes this Future yield null when the save completes.
   */
  public Future saveNotificationsAsync(String jobId, String jobAppId, String state, long sentTime) {
    return executorService.submit(() -> {
      saveNotification(jobId, jobAppId, state, sentTime);
    });
  }

  /**
   * The returned Future is discarded, so any failure inside the task is never reported to the
   * caller.
   */
  public void deleteNotifications(List<EmployerJobNotification> jobNotifications) {
    executorService.submit(() -> {
      employerRepository.deleteNotification(jobNotifications);
    });
  }

  public void deleteNegotiateTabNotifications() {
    executorService.submit(() -> {
      List<WorkerJobAppNotification> workerJobAppNotifications = workerRepository.selectAllWorkerJobAppNotifications();
      // Only OFFERED and WITHDRAWN notifications are deleted; others stay.
      List<WorkerJobAppNotification> notifications = getNegotiateTabNotifications(workerJobAppNotifications);
      workerRepository.deletejobAppNotifications(notifications);
    });
  }

  public void deleteMyJobsTabNotifications() {
    executorService.submit(() -> {
      // Clears every worker notification, whatever its state.
      workerRepository.deleteAllWorkerJobAppNotifications();
    });
  }

  private List<WorkerJobAppNotification> getNegotiateTabNotifications(List<WorkerJobAppNotification> notifications) {
    List<WorkerJobAppNotification> relevantNotifications = new ArrayList<>();
    for (WorkerJobAppNotification jobAppNotification : notifications) {
      if ("OFFERED".equals(jobAppNotification.state) || "WITHDRAWN".equals(jobAppNotification.state)) {
        relevantNotifications.add(jobAppNotification);
      }
    }
    return relevantNotifications;
  }

  /**
   * Selects CANCELLED and COMPLETE notifications; an empty input gives an empty list.
   */
  private List<WorkerJobAppNotification> getMyJobsTabNotifications(List<WorkerJobAppNotification> notifications) {
    List<WorkerJobAppNotification> relevantNotifications = new ArrayList<>();
    for (WorkerJobAppNotification jobAppNotification : notifications) {
      if ("CANCELLED".equals(jobAppNotification.state) || "COMPLETE".equals(jobAppNotification.state)) {
        relevantNotifications.add(jobAppNotification);
      }
    }
    return relevantNotifications;
  }

  public void deleteWorkerJobAppNotifications(List<WorkerJobAppNotification> jobNotifications) {
    executorService.submit(() -> {
      workerRepository.deletejobAppNotifications(jobNotifications);
    });
  }
}
