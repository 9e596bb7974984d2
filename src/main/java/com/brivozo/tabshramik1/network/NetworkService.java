/*
 * Wraps each backend call in a blocking static method that returns a Result. Every method builds a
 * GetDataService from RetrofitClient.getRetrofitInstance() and runs the call with execute() on the
 * calling thread. A 2xx reply becomes a success carrying the body, or a form of it mapped through
 * KamyappMapper, and any other status becomes a failure carrying the HTTP code. Network errors
 * reach the caller as IOException, except in four methods that catch IOException and
 * RuntimeException and report code 400 instead. Methods share no state beyond the Retrofit
 * instance, so they can be called in any order.
 */
package com.brivozo.tabshramik1.network;

import android.util.Log;

import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.dto.AcceptDTO;
import com.brivozo.tabshramik1.dto.AcceptReplyDTO;
import com.brivozo.tabshramik1.dto.CallDTO;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.EmployerJobApplicationDTO;
import com.brivozo.tabshramik1.dto.FCMToken;
import com.brivozo.tabshramik1.dto.FeedbackDTO;
import com.brivozo.tabshramik1.dto.JobApplicationDTO;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.LocationDTO;
import com.brivozo.tabshramik1.dto.LoginDTO;
import com.brivozo.tabshramik1.dto.NoteDTO;
import com.brivozo.tabshramik1.dto.OTPRequest;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.dto.TokenBody;
import com.brivozo.tabshramik1.dto.UserProfileDTO;
import com.brivozo.tabshramik1.dto.WorkerJobAppDTO;
import com.brivozo.tabshramik1.dto.WorkerProfileDTO;
import com.brivozo.tabshramik1.utils.WorkerProfile;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Response;

public class NetworkService {

    /**
     * Fetches one page of the worker's job applications. The status list, sortBy, lat and
     * lon are passed to the service unchanged, and pageNo picks the page.
     */
    public static Result<Page<JobApplicationWithSkill>> getWorkerJobAppsPage(String token, List<String> status, String sortBy,
                                                                             Double lat, Double lon, int pageNo) throws IOException {
        // create() gives a new service proxy on each call. Every method below repeats this step,
        // so a change to the Retrofit setup affects all of them at once.
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Page<WorkerJobAppDTO>> call = service.getWorkerJobAppsPage(token, status, sortBy, lat, lon, pageNo);
        // execute() blocks the calling thread until the reply arrives or fails, so this must not
        // run on the Android main thread. An IOException here propagates to the caller rather than
        // becoming a failure Result.
        Response<Page<WorkerJobAppDTO>> response = call.execute();
        if (response.isSuccessful()) {
            Page<WorkerJobAppDTO> extracted = response.body();
            // copyExceptContent builds the result page from the reply without its items. The next
            // line then fills content with the mapped list, so the returned page holds
            // JobApplicationWithSkill items instead of WorkerJobAppDTO.
            Page<JobApplicationWithSkill> mappedPage = KamyappMapper.copyExceptContent(extracted);
            mappedPage.content = KamyappMapper.mapShramikApplications(extracted.content);
            return Result.success(mappedPage);
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Builds a JobApplicationDTO from the job id and distance and sends it. jobId must parse as a
     * decimal int: a value such as "12a" makes Integer.parseInt throw NumberFormatException before
     * any request goes out. A success carries the JobApplicationDTO the server returns.
     */
    public static Result<JobApplicationDTO> applyForJob(String token, String jobId, float distance) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        JobApplicationDTO jobApplicationDTO = new JobApplicationDTO();
        jobApplicationDTO.jobId = Integer.parseInt(jobId);
        jobApplicationDTO.distance = distance;
        Call<JobApplicationDTO> call = service.applyForJob(token, jobApplicationDTO);
        Response<JobApplicationDTO> response = call.execute();
        if(response.isSuccessful()) {
            Log.d("MyJobsFragment", "Job applied succesfully");
            return Result.success(response.body());
        } else {
            Log.d("MyJobsFragment", "Applying for jobId=" + jobId + " returned " + response.code() +
                    " message=" + response.message());
            // The error body is attached as the failure payload, so the caller can read the
            // server's reason for a refused application. Plain failure(code) would drop it.
            return Result.failure(response.code(), response.errorBody());
        }
    }

    /**
     * The reply has no body (Call<Void>), so a success carries no payload. On failure the DTO's
     * toString is logged with the code and message.
     */
    public static Result returnFeedback(String token, FeedbackDTO feedbackDTO) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Void> call = service.returnFeedback(token, feedbackDTO);
        Response<Void> response = call.execute();
        if(response.isSuccessful()) {
            Log.d("FeedbackActivity", "Successfully sent feedback");
            return Result.success();
        } else {
            Log.d("FeedbackActivity", feedbackDTO.toString() + " returned " + response.code() +
                    " message=" + response.message());
            return Result.failure(response.code());
        }
    }


    /**
     * Only the job application id travels with the token. A success has no payload.
     */
    public static Result offerJob(String token, int jobAppId) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Void> call = service.offerJob(token, jobAppId);
        Response<Void> response = call.execute();
        if(response.isSuccessful()) {
            Log.d("MyJobsFragment", "Job offered succesfully");
            return Result.success();
        } else {
            Log.d("MyJobsFragment", "Offering for jobAppId=" + jobAppId + " returned " +
                    response.code() + " message=" + response.message());
            return Result.failure(response.code());
        }
    }

    /**
     * Sends the note for one job application and returns the updated applicant, mapped to
     * EmpApplicantWithSkills. An IOException from execute and any RuntimeException, including one
     * thrown by the mapper, are caught here and returned as failure 400. A code of 400 from this
     * method can therefore come from a server reply or from a local exception.
     */
    public static Result<EmpApplicantWithSkills> updateJobAppNote(String token, int jobApplicationId, NoteDTO noteDTO) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<EmployerJobApplicationDTO> call = service.updateJobAppNote(token, jobApplicationId, noteDTO);
        try {
            Response<EmployerJobApplicationDTO> response = call.execute();
            if (response.isSuccessful()) {
                Log.d("MyJobsFragment", "Job notes updated succesfully");
                return Result.success(KamyappMapper.mapToEmpApplicant(response.body()));
            } else {
                Log.d("MyJobsFragment", "Job notes for jobAppId=" + jobApplicationId + " returned " +
                        response.code() + " message=" + response.message());
                return Result.failure(response.code());
            }
        }catch(IOException ex) {
            Log.d("NetworkService", "IO Exception");
            ex.printStackTrace();
            // A lost connection or similar transport error lands here and is reported as 400
            // instead of being rethrown, unlike most methods in this class.
            return Result.failure(HttpURLConnection.HTTP_BAD_REQUEST);
        } catch (RuntimeException ex) {
            Log.d("NetworkService", "Runtime Exception");
            ex.printStackTrace();
            return Result.failure(HttpURLConnection.HTTP_BAD_REQUEST);
        }
    }

    /**
     * Sends the CallDTO for one job application and returns the updated applicant mapped to
     * EmpApplicantWithSkills. Error handling matches updateJobAppNote: IOException and
     * RuntimeException both become failure 400.
     */
    public static Result<EmpApplicantWithSkills> updateJobAppCall(String token, int jobApplicationId, CallDTO callDto) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<EmployerJobApplicationDTO> call = service.updateJobAppCall(token, jobApplicationId, callDto);
        try {
            Response<EmployerJobApplicationDTO> response = call.execute();
            if (response.isSuccessful()) {
                Log.d("MyJobsFragment", "Job call updated succesfully");
                return Result.success(KamyappMapper.mapToEmpApplicant(response.body()));
            } else {
                Log.d("MyJobsFragment", "Job call for jobAppId=" + jobApplicationId + " returned " +
                        response.code() + " message=" + response.message());
                return Result.failure(response.code());
            }
        }catch(IOException ex) {
            Log.d("NetworkService", "IO Exception");
            ex.printStackTrace();
            return Result.failure(HttpURLConnection.HTTP_BAD_REQUEST);
        } catch (RuntimeException ex) {
            Log.d("NetworkService", "Runtime Exception");
            ex.printStackTrace();
            return Result.failure(HttpURLConnection.HTTP_BAD_REQUEST);
        }
    }

    /**
     * Wraps ignoreConflict in an AcceptDTO and sends it for the job application. On success the
     * payload is the reply's conflictingjobApp list of integers, passed on unchanged. The failure
     * path carries only the code.
     */
    public static Result<List<Integer>> acceptJob(String token, int jobAppId,
                                          boolean ignoreConflict) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        AcceptDTO acceptDTO = new AcceptDTO();
        acceptDTO.ignoreConflict = ignoreConflict;
        Call<AcceptReplyDTO> call = service.acceptJob(token, jobAppId, acceptDTO);
        Response<AcceptReplyDTO> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body().conflictingjobApp);
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Sends the FeedbackDTO as a report against jobAppId. The reply has no body, so a success
     * carries a null payload.
     */
    public static Result<Void> reportFraud(String token, int jobAppId, FeedbackDTO dto) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Void> call = service.reportFraud(token, jobAppId, dto);
        Response<Void> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success();
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * The reply is typed AcceptReplyDTO, but success is built with no payload, so nothing in the
     * reply body reaches the caller.
     */
    public static Result cancelJobApp(String token, int jobAppId) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<AcceptReplyDTO> call = service.cancelJobApp(token, jobAppId);
        Response<AcceptReplyDTO> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success();
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * As with cancelJobApp, the AcceptReplyDTO reply body is dropped and only success or the HTTP
     * code is returned.
     */
    public static Result completeJobApp(String token, int jobAppId) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<AcceptReplyDTO> call = service.completeJobApp(token, jobAppId);
        Response<AcceptReplyDTO> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success();
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Sends the job request and returns the ShramikJobDTO from the reply without mapping.
     */
    public static Result<ShramikJobDTO> createJob(String token, JobRequestDTO dto) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<ShramikJobDTO> call = service.createJob(token, dto);
        Response<ShramikJobDTO> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * The job id is sent as the given string. The reply has no body, so a success carries no
     * payload.
     */
    public static Result updateJob(String token, String id, JobRequestDTO jobRequestDTO) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Void> call = service.updateJob(token, id, jobRequestDTO);
        Response<Void> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success();
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Returns the job for the string id exactly as the server sends it, with no mapping.
     */
    public static Result<ShramikJobDTO> getJob(String token,String id) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<ShramikJobDTO> call = service.getJob(token, id);
        Response<ShramikJobDTO> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Returns the page as the service parses it, with ShramikJobDTO items and no mapping, unlike
     * the worker and applicant page methods.
     */
    public static Result<Page<ShramikJobDTO>> fetchEmployerJobsByPage(String token, int pageNo) throws IOException {
        Log.d("MyEmployerJobs", "Fetching employer jobs by page");
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Page<ShramikJobDTO>> call = service.fetchEmployerJobsPage(token, pageNo);
        Response<Page<ShramikJobDTO>> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }


    /**
     * Unlike the other job calls, this one sends no auth token. The reply is parsed straight into
     * the db type ShramikJob rather than a DTO.
     */
    public static Result<ShramikJob> fetchJob(int jobId) throws IOException {
        Log.d("MyEmployerJobs", "Fetching employer jobs with jobId=" + jobId);
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<ShramikJob> call = service.fetchJob(jobId);
        Response<ShramikJob> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }


    /**
     * Fetches one applicant by its string id and maps it to EmpApplicantWithSkills. Error handling
     * matches updateJobAppNote: IOException and RuntimeException from the call or the mapper
     * become failure 400.
     */
    public static Result<EmpApplicantWithSkills> fetchApplicant(String token, String applicantId) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<EmployerJobApplicationDTO> call = service.fetchApplicant(token, applicantId);
        try {
            Response<EmployerJobApplicationDTO> response = call.execute();
            if (response.isSuccessful()) {
                return Result.success(KamyappMapper.mapToEmpApplicant(response.body()));
            } else {
                return Result.failure(response.code());
            }
        }catch(IOException ex) {
            Log.d("NetworkService", "IO Exception");
            ex.printStackTrace();
            return Result.failure(HttpURLConnection.HTTP_BAD_REQUEST);
        } catch (RuntimeException ex) {
            Log.d("NetworkService", "Runtime Exception");
            ex.printStackTrace();
            return Result.failure(HttpURLConnection.HTTP_BAD_REQUEST);
        }
    }

    /**
     * The stateFilter list filters the applicants server-side. The paging fields are kept from the
     * reply while content is mapped to EmpApplicantWithSkills. Any caught exception becomes code
     * 400.
     */
    public static Result<Page<EmpApplicantWithSkills>> getApplicantsPageForJob(String token,
                                                                               String jobId, List<String> stateFilter, int currentPage) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Page<EmployerJobApplicationDTO>> call = service.getApplicantsPageForJob(token, jobId, stateFilter, currentPage);
        try {
            Response<Page<EmployerJobApplicationDTO>> response = call.execute();
            if (response.isSuccessful()) {
                Page<EmployerJobApplicationDTO> extracted = response.body();
                // The reply's page is copied without its items, then content is set to the mapped
                // list. For example, a reply holding 10 EmployerJobApplicationDTO items yields a
                // page of 10 EmpApplicantWithSkills.
                Page<EmpApplicantWithSkills> mappedPage = KamyappMapper.copyExceptContent(extracted);
                mappedPage.content = KamyappMapper.mapToEmpApplicantList(extracted.content);
                return Result.success(mappedPage);
            } else {
                return Result.failure(response.code());
            }
        }catch(IOException ex) {
            Log.d("NetworkService", "IO Exception");
            ex.printStackTrace();
            return Result.failure(HttpURLConnection.HTTP_BAD_REQUEST);
        } catch (RuntimeException ex) {
            Log.d("NetworkService", "Runtime Exception");
            ex.printStackTrace();
            return Result.failure(HttpURLConnection.HTTP_BAD_REQUEST);
        }
    }

    /**
     * Picks one of four service overloads from two tests. The token is sent only when nearByJobs
     * is true, and the location only when locationDTO is not null. For example, nearByJobs false
     * with a location calls the tokenless overload that takes locationDTO. The nearByJobs flag
     * itself is passed in all four cases. text, rad, minimumCreateTimestamp and pageNo go through
     * unchanged.
     */
    public static Result<Page<ShramikJobDTO>> searchJobs(String token, String text, int rad, long
            minimumCreateTimestamp, LocationDTO locationDTO, boolean nearByJobs, int pageNo) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Page<ShramikJobDTO>> call;
        if(nearByJobs) {
            if(locationDTO != null) {
                call = service.searchJobs(token, text, rad, minimumCreateTimestamp, pageNo, nearByJobs,
                        locationDTO);
            } else {
                call = service.searchJobs(token, text, rad, minimumCreateTimestamp, pageNo, nearByJobs);
            }
        } else {
            if(locationDTO != null) {
                call = service.searchJobs(text, rad, minimumCreateTimestamp, pageNo, nearByJobs,
                        locationDTO);
            } else {
                call = service.searchJobs(text, rad, minimumCreateTimestamp, pageNo, nearByJobs);
            }
        }
        // The call is built in every branch above, so it is always assigned before execution.
        Response<Page<ShramikJobDTO>> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }

    }

    /**
     * A success carries the reply body as a String.
     */
    public static Result<String> deleteJob(String token, String id) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<String> call = service.deleteJob(token, id);
        Response<String> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }


    /**
     * Sends mobile and OTP in a LoginDTO without a token. On success the payload is only the token
     * string from the TokenBody reply, and the rest of the reply is discarded.
     */
    public static Result<String> login(long mobile, long otp) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        LoginDTO loginDTO = new LoginDTO();
        loginDTO.mobile = mobile;
        loginDTO.otp = otp;
        Log.d("MyJobsFragment", "Sending mobile=" + loginDTO.mobile + " for " +
                "getting a token");
        Call<TokenBody> call = service.loginUser(loginDTO);
        Response<TokenBody> response = call.execute();
        if(response.isSuccessful()) {
            String token = response.body().token;
            Log.d("MyJobsFragment", "Obtained token on login");
            return Result.success(token);
        } else {
            Log.d("MyJobsFragment", "The login call was not successful, return code=" + response.code());
            return Result.failure(response.code());
        }
    }

    /**
     * Sends only the mobile number in an OTPRequest, with no auth token. A success carries no
     * payload.
     */
    public static Result generateOTP(long mobile) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        OTPRequest request = new OTPRequest();
        request.mobile = mobile;
        Call<Void> call = service.generateOtp(request);
        Response<Void> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success();
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Wraps the FCM token string in an FCMToken body and sends it with the auth token. A success
     * carries no payload.
     */
    public static Result updateFCMToken(String token, String fcmTokenString) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        FCMToken fcmToken = new FCMToken();
        fcmToken.fcmToken = fcmTokenString;
        Call<Void> call = service.updateFCMToken(token, fcmToken);
        Response<Void> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success();
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * The WorkerProfile is mapped to a DTO before sending. The returned raw Result holds the
     * reply's WorkerProfileDTO as an untyped payload, so callers have to cast it.
     */
    public static Result uploadWorkerProfile(String token, WorkerProfile workerProfile) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<WorkerProfileDTO> call = service.uploadWorkerProfile(token, KamyappMapper.mapWorkerProfileToDTO(workerProfile));
        Response<WorkerProfileDTO> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Sends the photo as one multipart part. The reply's WorkerProfileDTO comes back as an untyped
     * payload, as in uploadWorkerProfile.
     */
    public static Result uploadWorkerProfilePhoto(String token, MultipartBody.Part part) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<WorkerProfileDTO> call = service.uploadPhoto(token, part);
        Response<WorkerProfileDTO> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Returns the caller's profile DTO exactly as the server sends it.
     */
    public static Result<UserProfileDTO> fetchUserProfile(String token) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<UserProfileDTO> call = service.fetchUserProfile(token);
        Response<UserProfileDTO> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Sends the location with the token. The reply has no body, so a success carries no payload.
     */
    public static Result updateLoginLocation(String token, LocationDTO locationDTO) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Void> call = service.updateLoginLocation(token, locationDTO);
        Response<Void> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success();
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * Returns one page of skill categories with no mapping. pageNo is passed through as given.
     */
    public static Result<Page<SkillCategoryDTO>> fetchCategoriesByPage(String token, int pageNo) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Page<SkillCategoryDTO>> call = service.fetchCategoriesPage(token, pageNo);
        Response<Page<SkillCategoryDTO>> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * No token is sent, only the boxed mobile number. The payload is the Boolean the server
     * returns.
     */
    public static Result<Boolean> checkBanStatus(Long mobile) throws IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Boolean> call = service.checkBanStatus(mobile);
        Response<Boolean> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }

    /**
     * The argument order differs from the service call: authToken comes last here but first in
     * fetchSubSkillsPage, with the category id and page number after it.
     */
    public static Result<Page<SubskillDTO>> fetchSubSkillsByPageForCatId(int categoryId,
                                                                  int pageNo, String authToken) throws
            IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<Page<SubskillDTO>> call = service.fetchSubSkillsPage(authToken, categoryId, pageNo);
        Response<Page<SubskillDTO>> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }

    public static Result<SubskillDTO> getSubskillFromId(String token, int subskillId) throws
            IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        // The int id is turned into its decimal string, for example 42 becomes "42", because the
        // service method takes the id as a String.
        Call<SubskillDTO> call = service.getSubskillFromId(token, Integer.toString(subskillId));
        Response<SubskillDTO> response = call.execute();
        if (response.isSuccessful()) {
            Log.d("NetworkService", "Obtained Subskill successfully id=" + Integer.toString
                    (subskillId));
            return Result.success(response.body());
        } else {
            Log.d("NetworkService", "Offering for subskill id=" + Integer.toString(subskillId)
                    + " returned " +
                    response.code() + " message=" + response.message());
            return Result.failure(response.code());
        }
    }

    public static Result<SkillCategoryDTO> getCategoryFromId(String token, int categoryId) throws
            IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        // The category id is converted to a decimal string the same way as in getSubskillFromId,
        // since the service method takes a String.
        Call<SkillCategoryDTO> call = service.getCategoryFromId(token, Integer.toString(categoryId));
        Response<SkillCategoryDTO> response = call.execute();
        if(response.isSuccessful()) {
            Log.d("NetworkService", "Obtained Category successfully id=" + Integer.toString
                    (categoryId));
            return Result.success(response.body());
        } else {
            Log.d("NetworkService", "Offering for Category id=" + Integer.toString(categoryId) + " " +
                    "returned " +
                    response.code() + " message=" + response.message());
            return Result.failure(response.code());
        }
    }

    /**
     * Returns the whole education list in one reply, without paging.
     */
    public static Result<List<EducationDTO>> getEducationList(String authToken) throws
            IOException {
        GetDataService service = RetrofitClient.getRetrofitInstance().create(GetDataService.class);
        Call<List<EducationDTO>> call = service.getEducationList(authToken);
        Response<List<EducationDTO>> response = call.execute();
        if(response.isSuccessful()) {
            return Result.success(response.body());
        } else {
            return Result.failure(response.code());
        }
    }
}
