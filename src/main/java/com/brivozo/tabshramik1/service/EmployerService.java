/*
 * Carries out employer actions against the server and mirrors successful results into the local
 * employer and education repositories. Most network-backed methods follow the same path: check
 * connectivity, call NetworkService with the stored token, then, on success, update local
 * applicant rows, notes, calls, jobs or per-job stage counters. Failures come back as Result
 * codes: RESULT_NETWORKNOTFOUND when offline, RESULT_IOEXCEPTION when the call throws IOException,
 * or the server's own code or Result. All work is submitted to a cached thread pool, so callers
 * receive Futures and concurrent calls run with no ordering between them. Offer and complete
 * change the state field on the caller's own EmpApplicant object.
 */
package com.brivozo.tabshramik1.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.brivozo.tabshramik1.db.EducationRepository;
import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.db.entity.CallTypeEnum;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.dto.CallDTO;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.NoteDTO;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.utils.ShramikUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class EmployerService {
  private Context context;
  /**
   * Cached pool: a new thread is created whenever no idle one exists, so submitted tasks may run
   * in parallel.
   */
  private ExecutorService executorService;
  private EmployerRepository employerRepository;
  private EducationRepository educationRepository;

  public EmployerService(Context context) {
    this.context = context;
    executorService = Executors.newCachedThreadPool();
    this.employerRepository = new EmployerRepository(context);
    this.educationRepository = new EducationRepository(context);
  }

  /**
   * Online only when an active network exists and reports itself connected; the context argument
   * is used instead of the field.
   */
  public boolean isNetworkAvailable(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    return (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected());
  }

  /**
   * Only the first note after sorting the server's returned list is written locally. The order
   * comes from the notes' own compareTo, and an empty list makes get(0) throw, surfacing as an
   * ExecutionException from the Future.
   */
  public Future<Result> updateJobAppNote(EmpApplicant empApplicant, NoteDTO noteDTO) {
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        Result<EmpApplicantWithSkills> result = NetworkService.updateJobAppNote(ShramikUtils.getToken(context), empApplicant.id, noteDTO);
        if (result.isSuccessful()) {
          EmpApplicantWithSkills empApplicantWithSkills = result.getPayload();
          Collections.sort(empApplicantWithSkills.notes);
          employerRepository.updateEmpApplicantNote(empApplicantWithSkills.notes.get(0));
          return Result.success();
        } else {
          return Result.failure(result.getCode());
        }
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  /**
   * The local lookup by mobile number supplies the server-side applicant id. It runs before the
   * connectivity check, so it happens even when offline.
   */
  public Future<Result> updateJobAppCallViaNumber(String mobileNumber, CallDTO callDTO) {
    return executorService.submit(() -> {
      try {
        EmpApplicantWithSkills empApplicantWithSkills = employerRepository.fetchApplicantByMobileNumber(mobileNumber);
        EmpApplicant empApplicant = empApplicantWithSkills.empApplicant;

        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        Result<EmpApplicantWithSkills> result = NetworkService.updateJobAppCall(ShramikUtils.getToken(context), empApplicant.id, callDTO);
        if (result.isSuccessful()) {
          empApplicantWithSkills = result.getPayload();
          // The sort-and-take-first step matches updateJobAppCall, so the same call record is
          // chosen by either entry point.
          Collections.sort(empApplicantWithSkills.calls);
          employerRepository.updateEmpApplicantCall(empApplicantWithSkills.calls.get(0));
          return Result.success();
        } else {
          return Result.failure(result.getCode());
        }
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  /**
   * Same flow as the note update: the server returns the applicant with all calls, and only the
   * first call after sorting is stored.
   */
  public Future<Result> updateJobAppCall(EmpApplicant empApplicant, CallDTO callDTO) {
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        Result<EmpApplicantWithSkills> result = NetworkService.updateJobAppCall(ShramikUtils.getToken(context), empApplicant.id, callDTO);
        if (result.isSuccessful()) {
          EmpApplicantWithSkills empApplicantWithSkills = result.getPayload();
          Collections.sort(empApplicantWithSkills.calls);
          employerRepository.updateEmpApplicantCall(empApplicantWithSkills.calls.get(0));
          return Result.success();
        } else {
          return Result.failure(result.getCode());
        }
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  /**
   * The server's Result is returned unchanged either way; local state and the OFFERED counter
   * change only when it succeeds.
   */
  public Future<Result> offerJob(EmpApplicant empApplicant) {
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        Result result = NetworkService.offerJob(ShramikUtils.getToken(context), empApplicant.id);
        if (result.isSuccessful()) {
          // This mutates the caller's object, so the caller sees the new state without reloading.
          empApplicant.state = "OFFERED";
          employerRepository.updateApplicant(empApplicant);
          employerRepository.incrementStats(empApplicant.jobId, "OFFERED");
        }
        return result;
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  public Future<Result> completeJobApp(EmpApplicant empApplicant) {
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        Result result = NetworkService.completeJobApp(ShramikUtils.getToken(context), empApplicant.id);
        if (result.isSuccessful()) {
          // As with an offer, the state is changed on the caller's object and persisted before
          // the COMPLETE counter is bumped.
          empApplicant.state = "COMPLETE";
          employerRepository.updateApplicant(empApplicant);
          employerRepository.incrementStats(empApplicant.jobId, "COMPLETE");
        }
        return result;
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  /**
   * Stage counters are cumulative. An applicant in OFFERED is counted under APPLIED and OFFERED,
   * so cancelling it decrements both. An ACCEPTED one loses all three. Any other state, such as
   * COMPLETE, skips the switch without decrements.
   */
  public Future<Result> cancelJobApp(EmpApplicant empApplicant) {
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        Result result = NetworkService.cancelJobApp(ShramikUtils.getToken(context), empApplicant.id);
        if (result.isSuccessful()) {
          switch (empApplicant.state) {
            case "APPLIED":
              employerRepository.decrementStats(empApplicant.jobId, "APPLIED");
              break;
            case "OFFERED":
              employerRepository.decrementStats(empApplicant.jobId, "APPLIED");
              employerRepository.decrementStats(empApplicant.jobId, "OFFERED");
              break;
            case "ACCEPTED":
              employerRepository.decrementStats(empApplicant.jobId, "APPLIED");
              employerRepository.decrementStats(empApplicant.jobId, "OFFERED");
              employerRepository.decrementStats(empApplicant.jobId, "ACCEPTED");
              break;
          }
          // The applicant's row is removed before the CANCELLED counter is raised. Example: an
          // OFFERED applicant gives APPLIED -1, OFFERED -1, CANCELLED +1.
          employerRepository.deleteApplicant(empApplicant);
          employerRepository.incrementStats(empApplicant.jobId, "CANCELLED");
        }
        return result;
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  public Future<Result<ShramikJobDTO>> createJob(JobRequestDTO jobRequestDTO) {
    // This log runs on the caller's thread, before the task is queued.
    Log.d("MyJobsCreate","In Service to create the job");
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }
        // The created job is returned as the server sent it; nothing is stored locally here.
        return NetworkService.createJob(ShramikUtils.getToken(context), jobRequestDTO);
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  /**
   * On success the job is fetched again, stored, and the returned Result's payload becomes the
   * mapped job rather than the DTO. If either call fails, that failing Result is returned as is.
   */
  public Future<Result> updateJob(String jobId, JobRequestDTO jobRequestDTO) {
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        //Call the API to update the Job, then fetch it and update the database
        Result result = NetworkService.updateJob(ShramikUtils.getToken(context), jobId, jobRequestDTO);
        if (result.isSuccessful()) {
          result = NetworkService.getJob(ShramikUtils.getToken(context), jobId);
          if (result.isSuccessful()) {
            List<ShramikJobDTO> shramikJobs = new ArrayList<>();
            // The cast is needed because result is declared as a raw Result.
            ShramikJobDTO shramikJobDTO = (ShramikJobDTO) result.getPayload();
            shramikJobs.add(shramikJobDTO);
            // The repository takes a list, so the single job is wrapped in a one-element list.
            employerRepository.insertJobsWithStats(shramikJobs);
            result = Result.success(KamyappMapper.mapToJob(shramikJobDTO));
          }
        }
        return result;
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  public Future<Result> deleteJob(EmpJob empJob) {
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        Result<String> result = NetworkService.deleteJob(ShramikUtils.getToken(context), empJob.job.getId());
        if (result.isSuccessful()) {
          // The local row is deleted only after the server confirms the deletion.
          employerRepository.deleteJob(empJob.job);
        }
        return result;
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  /**
   * Purely local check with no network call. RESULT_NETWORKNOTFOUND is the code returned when no
   * applicant matches, so offline and not-found share a code.
   */
  public Future<Result> checkIfApplicant(String workerNumber) {
    return executorService.submit(() -> {
      if(employerRepository.checkApplicantByMobileNumber(workerNumber)) {
        return Result.success();
      } else {
        return Result.failure(Result.RESULT_NETWORKNOTFOUND);
      }
    });
  }

  /**
   * Local-only updates like this and saveCallLogsLocally need no connectivity and return success
   * once the repository call completes.
   */
  public Future<Result> markApplicantInterviewed(String workerMobile){
    return executorService.submit(() -> {
      employerRepository.markApplicantInterviewed(workerMobile);
      return Result.success();
    });
  }

  public Future<Result> saveCallLogsLocally(String workerMobile, CallTypeEnum callTypeEnum){
    return executorService.submit(() -> {
      employerRepository.saveCallLogsLocally(workerMobile, callTypeEnum);
      return Result.success();
    });
  }

  /**
   * The server's list replaces nothing in memory; it is cached locally on success and the server
   * Result is returned unchanged.
   */
  public Future<Result> getEducationList() {
    return executorService.submit(() -> {
      try {
        if(!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }

        Result<List<EducationDTO>> result = NetworkService.getEducationList(ShramikUtils.getToken(context));
        if(result.isSuccessful()) {
          educationRepository.insertEducations(result.getPayload());
        }

        return result;
      } catch (IOException ioException){
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

  /**
   * Successful fetches are inserted into the local database before the payload is returned, so
   * later local lookups by mobile number can find the applicant.
   */
  public Future<Result<EmpApplicantWithSkills>> fetchApplicant(String applicantId){
    return executorService.submit(() -> {
      try {
        if (!isNetworkAvailable(context)) {
          return Result.failure(Result.RESULT_NETWORKNOTFOUND);
        }
        Log.d("JobDetailActivity", "Fetching the job");

        Result<EmpApplicantWithSkills> result = NetworkService.fetchApplicant(ShramikUtils.getToken(context), applicantId);
        if (result.isSuccessful()) {
          EmpApplicantWithSkills empApplicantWithSkills = result.getPayload();
          Log.d("JobDetailActivity", empApplicantWithSkills.empApplicant.getName());
          employerRepository.insertApplicant(empApplicantWithSkills);
          return Result.success(empApplicantWithSkills);
        } else {
          return Result.failure(result.getCode());
        }
      } catch (IOException ioException) {
        return Result.failure(Result.RESULT_IOEXCEPTION);
      }
    });
  }

}
