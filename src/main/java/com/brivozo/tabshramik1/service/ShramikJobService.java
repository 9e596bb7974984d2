/*
 * Runs each backend request from NetworkService as a Callable on this instance's cached thread
 * pool and hands back a Future, so callers wait on get() off the main thread. Every task first
 * checks connectivity, returning a RESULT_NETWORKNOTFOUND failure when offline, and turns an
 * IOException into a RESULT_IOEXCEPTION failure. Most requests send the saved API token from
 * ShramikUtils.getToken. Some tasks change local state only after the server reports success: job
 * application rows through ShramikJobRepository, and SharedPreferences entries on login and
 * location update. logout clears preferences on the calling thread and database tables in the
 * background.
 */
package com.brivozo.tabshramik1.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.util.Log;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.dto.FeedbackDTO;
import com.brivozo.tabshramik1.dto.JobApplicationDTO;
import com.brivozo.tabshramik1.dto.LocationDTO;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.dto.UserProfileDTO;
import com.brivozo.tabshramik1.dto.WorkerProfileDTO;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.utils.Preference;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.WorkerProfile;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each new instance builds its own thread pool. Tasks submitted through separate instances, such
 * as the one created per token refresh in the messaging service, therefore never share threads.
 */
public class ShramikJobService {

    /**
     * Used by every task for the connectivity check, token lookup, SharedPreferences and
     * repository construction, so it must stay valid until submitted tasks finish.
     */
    private Context context;
    /**
     * A cached pool starts a thread per task when none is idle and reuses idle ones, so concurrent
     * calls are not queued behind each other.
     */
    private ExecutorService executorService;

    public ShramikJobService(Context context) {
        this.context = context;
        executorService = Executors.newCachedThreadPool();
    }

    /**
     * Only reports whether an active network is connected, not whether the server can be reached.
     * A reachable-but-down server still leads to an IOException in the caller. It returns false
     * when there is no active network at all.
     */
    public boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * The network Result is returned unchanged, including its failure code.
     */
    public Future<Result<JobApplicationDTO>> applyForJob(String jobId, float distance) {
        Callable<Result<JobApplicationDTO>> callable = () -> {
            try {
                // The check runs on the worker thread when the task starts, not when applyForJob
                // is called, so connectivity lost in between is still caught.
                if(isNetworkAvailable(context))
                    return NetworkService.applyForJob(ShramikUtils.getToken(context), jobId, distance);
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }


    /**
     * Sends the feedback with the user's token and stores nothing locally.
     */
    public Future<Result> returnFeedback(FeedbackDTO feedbackDTO) {
        Callable<Result> callable = () -> {
            try {
                if(isNetworkAvailable(context))
                    return NetworkService.returnFeedback(ShramikUtils.getToken(context), feedbackDTO);
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * The server call comes before any local write, so a failed or offline attempt leaves the
     * stored application untouched. The id string is parsed with Integer.parseInt; a non-numeric
     * id throws NumberFormatException, which is not caught here and reaches the caller as an
     * ExecutionException from Future.get.
     */
    public Future<Result<List<Integer>>> acceptAndSaveJobApp(JobApplication jobApplication, boolean accept) {
        Callable<Result<List<Integer>>> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    Result<List<Integer>> result = NetworkService.acceptJob(ShramikUtils.getToken(context), Integer.parseInt(jobApplication.getId()), accept);
                    if (result.isSuccessful()) {
                        // The state is set on the caller's own object before it is written, so a
                        // caller holding that object sees the new state as well.
                        ShramikJobRepository jobRepository = new ShramikJobRepository(context);
                        jobApplication.setState("ACCEPTED");
                        jobRepository.updateJobApp(jobApplication);
                    }
                    return result;
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * Unlike the accept, cancel and complete calls, this reports to the server only and changes no
     * local row.
     */
    public Future<Result<Void>> reportFraud(JobApplication application, FeedbackDTO feedbackDTO) {
        Callable<Result<Void>> callable = () -> {
            try {
                if (isNetworkAvailable(context))
                    return NetworkService.reportFraud(ShramikUtils.getToken(context), Integer.parseInt(application.getId()), feedbackDTO);
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * On success the in-memory object is marked CANCELLED and its row is deleted rather than
     * updated, so the application disappears from local storage.
     */
    public Future<Result> cancelAndSaveJobApp(JobApplication jobApplication) {
        Callable<Result> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    Result result = NetworkService.cancelJobApp(ShramikUtils.getToken(context), Integer.parseInt(jobApplication.getId()));
                    if (result.isSuccessful()) {
                        ShramikJobRepository jobRepository = new ShramikJobRepository(context);
                        jobApplication.setState("CANCELLED");
                        jobRepository.delete(jobApplication);
                    }
                    return result;
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * Same flow as the accept call, but it stores the state COMPLETE after the server confirms.
     */
    public Future<Result> completeAndSaveJobApp(JobApplication jobApplication) {
        Callable<Result> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    Result result = NetworkService.completeJobApp(ShramikUtils.getToken(context), Integer.parseInt(jobApplication.getId()));
                    if (result.isSuccessful()) {
                        ShramikJobRepository jobRepository = new ShramikJobRepository(context);
                        jobApplication.setState("COMPLETE");
                        jobRepository.updateJobApp(jobApplication);
                    }
                    return result;
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }



    /**
     * The phone number is built by joining Preference.countryCode and mobile as text and parsing
     * the result as a long. For example, a code "1" and mobile "5550100" give 15550100. The otp is
     * also parsed as a long, so "0123" is sent as 123. Input that is not numeric throws
     * NumberFormatException out of the task.
     */
    public Future<Result<String>> login(String mobile, String otp) {
        Callable<Result<String>> callable = () -> {
            try {
                if(isNetworkAvailable(context)) {
                    Result<String> result = NetworkService.login(Long.parseLong(Preference.countryCode + mobile), Long.parseLong(otp));
                    if (result.isSuccessful()) {
                        String token = result.getPayload();

                        //---Save the token in a SharedPreference---
                        SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.token_file_name),
                                Context.MODE_PRIVATE);
                        // commit writes synchronously on this worker thread, so every value below
                        // is on disk before the broadcast goes out.
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString(context.getString(R.string.token_key), token);
                        // The chat id is built from the fixed prefix "91" plus mobile, independent
                        // of Preference.countryCode.
                        editor.putString("xmpp_jid", "91" + mobile);
                        // Stores the first six characters of the token as the chat password. A
                        // token shorter than six characters makes substring throw and fails the
                        // task.
                        editor.putString("xmpp_password", token.substring(0, 6));
                        editor.putBoolean("xmpp_logged_in", true);
                        editor.commit();

                        // Sent after the commit so a receiver of "xmpp.userlogin" can read the
                        // credentials just stored.
                        Intent connect = new Intent("xmpp.userlogin");
                        context.sendBroadcast(connect);

                        // A fresh success Result wraps just the token. On failure only the
                        // server's code is passed on.
                        return Result.success(token);
                    } else {
                        return Result.failure(result.getCode());
                    }
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * The job is fetched without the user's token and is not stored locally.
     */
    public Future<Result<ShramikJob>> fetchJob(int jobId) {
        Callable<Result<ShramikJob>> callable = () -> {
            try {
                if(isNetworkAvailable(context)) {
                    Log.d("JobDetailActivity", "Fetching the job");
                    Result<ShramikJob> result = NetworkService.fetchJob(jobId);
                    if (result.isSuccessful()) {
                        ShramikJob job = result.getPayload();
                        Log.d("JobDetailActivity", job.getJobName());
                        return Result.success(job);
                    } else {
                        return Result.failure(result.getCode());
                    }
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * No token is sent, so this works before login. The number is built the same way as in login.
     */
    public Future<Result> generateOTP(String mobile) {
        Callable<Result> callable = () -> {
            try {
                if(isNetworkAvailable(context)) {
                    long phoneNumber = Long.parseLong(Preference.countryCode + mobile);
                    Log.d("MyJobsFragment", "Calling API to generate OTP for " + phoneNumber);
                    return NetworkService.generateOTP(phoneNumber);
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * The preference edits below run on the calling thread and block on disk writes. The database
     * cleanup is submitted but not awaited, so it may still be running when logout returns.
     */
    public void logout() {
        //---Delete the token from the shared preference---
        SharedPreferences settings = context.getSharedPreferences(context.getString(R.string.token_file_name),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Only this key is removed from the token file. Other entries written at login stay there.
        editor.remove("apitoken");
        editor.commit();

        //---Delete the worker profile from the shared preference---
        settings = context.getSharedPreferences(context.getString(R.string.workerprofile_file_name), Context.MODE_PRIVATE);
        editor = settings.edit();
        // clear removes every key in the worker profile file, not selected ones.
        editor.clear();
        editor.commit();

        //---Delete all local entities related to employer and worker----
        Callable<Void> callable = () -> {
            clearWorkerData();
            clearEmployerData();
            return null;
        };
        // The returned Future is discarded, so an exception thrown while clearing tables is never
        // reported to anyone.
        executorService.submit(callable);
    }

    // WORKER
    private void clearWorkerData() {
        // Removes all of the worker's job applications and their notifications from the local
        // database.
        ShramikJobRepository jobRepository = new ShramikJobRepository(context);
        jobRepository.deleteAllJobApps();
        jobRepository.deleteAllWorkerJobAppNotifications();
    }

    private void clearEmployerData() {
            // Removes all employer jobs, notifications and applicants, whichever role the user
            // had.
            EmployerRepository employerRepository = new EmployerRepository(context);
            employerRepository.deleteAllJobs();
            employerRepository.deleteAllNotifications();
            employerRepository.deleteAllApplicants();
    }

    /**
     * Called from the messaging service after a new FCM token is saved, and only when the user is
     * logged in. The token is sent with the user's API token.
     */
    public Future<Result> updateFCMToken(String fcmToken) {
        Callable<Result> callable = () -> {
            try {
                if(isNetworkAvailable(context)) {
                    Log.d("updateFCMToken", "fcmToken:" + fcmToken);
                    return NetworkService.updateFCMToken(ShramikUtils.getToken(context), fcmToken);
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * The profile is uploaded with the user's token and the server's returned profile is passed
     * back unchanged.
     */
    public Future<Result<WorkerProfileDTO>> uploadProfile(WorkerProfile workerProfile) {
        Callable<Result<WorkerProfileDTO>> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    return NetworkService.uploadWorkerProfile(ShramikUtils.getToken(context), workerProfile);
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    public Future<Result<WorkerProfileDTO>> uploadProfilePhoto(String path) {
        Callable<Result<WorkerProfileDTO>> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    File fileToUpload = new File(path);
                    MultipartBody.Part fileToUploadPart = MultipartBody.Part.createFormData("file", fileToUpload.getName(), RequestBody.create(MediaType.parse("image/*"), fileToUpload));
                    return NetworkService.uploadWorkerProfilePhoto(ShramikUtils.getToken(context), fileToUploadPart);
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * The payload or failure code is copied into a new Result rather than returning the network
     * Result itself.
     */
    public Future<Result<UserProfileDTO>> fetchUserProfile() {
        Callable<Result<UserProfileDTO>> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    Result<UserProfileDTO> result = NetworkService.fetchUserProfile(ShramikUtils.getToken(context));
                    if (result.isSuccessful()) {
                        return Result.success(result.getPayload());
                    } else {
                        return Result.failure(result.getCode());
                    }
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * Only after the server accepts the location is firstSearchStore set to true in the "mypref"
     * file. A failure leaves that flag as it was.
     */
    public Future<Result> updateLoginLocation(LocationDTO locationDTO) {
        Callable<Result> callable = () -> {
            try {
                if(isNetworkAvailable(context)) {
                    Log.d("updateLoginLocation", "locationDTO:" + locationDTO);
                    Result result = NetworkService.updateLoginLocation(ShramikUtils.getToken(context), locationDTO);
                    if (result.isSuccessful()) {
                        SharedPreferences settings = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("firstSearchStore", true);
                        editor.commit();
                    }
                    return result;
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * Looks up one subskill by its numeric id using the user's token and rewraps the payload or
     * failure code.
     */
    public Future<Result<SubskillDTO>> getSubskillFromId(int id) {
        Callable<Result<SubskillDTO>> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    Result<SubskillDTO> result = NetworkService.getSubskillFromId(ShramikUtils.getToken(context), id);
                    if (result.isSuccessful()) {
                        return Result.success(result.getPayload());
                    } else {
                        return Result.failure(result.getCode());
                    }
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * Looks up one skill category by id, following the same rewrap pattern as the subskill lookup.
     */
    public Future<Result<SkillCategoryDTO>> getCategoryFromId(int id) {
        Callable<Result<SkillCategoryDTO>> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    Result<SkillCategoryDTO> result = NetworkService.getCategoryFromId(ShramikUtils.getToken(context), id);
                    if (result.isSuccessful()) {
                        return Result.success(result.getPayload());
                    } else {
                        return Result.failure(result.getCode());
                    }
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

    /**
     * Sends the raw phone number without a token, so the ban check can run before login. The
     * Boolean payload is passed through as is.
     */
    public Future<Result<Boolean>> checkBanStatus(long phone) {
        Callable<Result<Boolean>> callable = () -> {
            try {
                if (isNetworkAvailable(context)) {
                    Result<Boolean> result = NetworkService.checkBanStatus(phone);
                    if (result.isSuccessful()) {
                        return Result.success(result.getPayload());
                    } else {
                        return Result.failure(result.getCode());
                    }
                }
                return Result.failure(Result.RESULT_NETWORKNOTFOUND);
            } catch (IOException e) {
                return Result.failure(Result.RESULT_IOEXCEPTION);
            }
        };
        return executorService.submit(callable);
    }

}
