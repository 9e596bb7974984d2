/*
 * Declares the app's REST endpoints for Retrofit, which builds the implementation. Each method's
 * annotations map it to one HTTP request, setting its path, query parameters, headers and body,
 * and each returns a Call that the caller runs synchronously or asynchronously. Most requests
 * carry the caller's token in the Authorization header; ban status, OTP, login, the shared job and
 * two search overloads send none. Paged endpoints take a page query parameter and return a Page of
 * DTOs, while the education list comes back as a plain List.
 */
package com.brivozo.tabshramik1.network;

import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.dto.AcceptDTO;
import com.brivozo.tabshramik1.dto.AcceptReplyDTO;
import com.brivozo.tabshramik1.dto.CallDTO;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.EmployerJobApplicationDTO;
import com.brivozo.tabshramik1.dto.FCMToken;
import com.brivozo.tabshramik1.dto.FeedbackDTO;
import com.brivozo.tabshramik1.dto.JobApplicationDTO;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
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

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetDataService {

    /**
     * The page argument is sent as a page query parameter. Each call fetches one page, so callers
     * must request further pages themselves.
     */
    @GET("skills")
    public Call<Page<SkillCategoryDTO>> fetchCategoriesPage(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    @GET("skills/{id}")
    public Call<SkillCategoryDTO> getCategoryFromId(
            @Header("Authorization") String token,
            @Path("id") String catId
    );

    @GET("subskills/category/{id}")
    public Call<Page<SubskillDTO>> fetchSubSkillsPage(
            @Header("Authorization") String token,
            @Path("id") int catId,
            @Query("page") int page
    );

    @GET("subskills/{id}")
    public Call<SubskillDTO> getSubskillFromId(
            @Header("Authorization") String token,
            @Path("id") String id
    );

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment in the base URL. The same holds for the other slash-led paths here. No Authorization
     * header is sent.
     */
    @GET("/user/banStatus/{mobilenum}")
    public Call<Boolean> checkBanStatus(
            @Path("mobilenum") long mobilenum
    );

    /**
     * Four searchJobs overloads hit the same endpoint. They differ only in whether the
     * Authorization header and the LocationDTO body are sent, and Java picks one by the arguments
     * passed. The other filters always go as query parameters.
     */
    @POST("jobs/search")
    public Call<Page<ShramikJobDTO>> searchJobs(
            @Header("Authorization") String token,
            @Query("q") String query,
            @Query("radius") int rad,
            @Query("startDateGreaterThan") long starteDateGreaterThan,
            @Query("page") int page,
            @Query("mySkillsFilter") boolean mySkillsFilter,
            @Body LocationDTO locationDTO
    );

    /**
     * Authorized search without a location body.
     */
    @POST("jobs/search")
    public Call<Page<ShramikJobDTO>> searchJobs(
            @Header("Authorization") String token,
            @Query("q") String query,
            @Query("radius") int rad,
            @Query("startDateGreaterThan") long starteDateGreaterThan,
            @Query("page") int page,
            @Query("mySkillsFilter") boolean mySkillsFilter
    );

    /**
     * Search with a location body but no Authorization header.
     */
    @POST("jobs/search")
    public Call<Page<ShramikJobDTO>> searchJobs(
            @Query("q") String query,
            @Query("radius") int rad,
            @Query("startDateGreaterThan") long starteDateGreaterThan,
            @Query("page") int page,
            @Query("mySkillsFilter") boolean mySkillsFilter,
            @Body LocationDTO locationDTO
    );

    /**
     * Search with neither the header nor a body.
     */
    @POST("jobs/search")
    public Call<Page<ShramikJobDTO>> searchJobs(
            @Query("q") String query,
            @Query("radius") int rad,
            @Query("startDateGreaterThan") long starteDateGreaterThan,
            @Query("page") int page,
            @Query("mySkillsFilter") boolean mySkillsFilter
    );

    @GET("jobs/{id}")
    public Call<ShramikJobDTO> getJob(
            @Header("Authorization") String token,
            @Path("id") String jobId
    );


    /**
     * The same DTO type is sent as the request body and returned as the response.
     */
    @POST("jobApp/apply")
    public Call<JobApplicationDTO> applyForJob(
            @Header("Authorization") String token,
            @Body JobApplicationDTO jobApplicationDTO
    );

    @Multipart
    @POST("user/profilePhoto")
    public Call<WorkerProfileDTO> uploadPhoto(
            @Header("Authorization") String token,
            @Part MultipartBody.Part photo
    );

    @PUT("user/profileUpdate")
    public Call<WorkerProfileDTO> uploadWorkerProfile(
            @Header("Authorization") String token,
            @Body WorkerProfileDTO workerProfileDTO
    );

    @GET("user/findOne")
    public Call<UserProfileDTO> fetchUserProfile(
            @Header("Authorization") String token
    );

    /**
     * Returns a plain List rather than a Page, and its leading slash resolves from the host root.
     */
    @GET("/edu")
    public Call<List<EducationDTO>> getEducationList(
            @Header("Authorization") String token
    );

    /**
     * Call<Void> discards any response body, so success can only be judged from the HTTP status.
     */
    @PATCH("jobApp/{id}/offer")
    public Call<Void> offerJob (
            @Header("Authorization") String token,
            @Path("id") int jobAppId
    );

    /**
     * The application id goes in the path and the report travels as a FeedbackDTO body. The path
     * starts at the host root.
     */
    @POST("/jobApp/report/{id}")
    public Call<Void> reportFraud (
            @Header("Authorization") String token,
            @Path("id") int jobAppId,
            @Body FeedbackDTO feedbackDTO
    );

    @POST("feedback")
    public Call<Void> returnFeedback(
            @Header("Authorization") String token,
            @Body FeedbackDTO feedbackDTO
    );

    /**
     * Cancel, accept and complete share the jobApp/{id}/action pattern and return an
     * AcceptReplyDTO. Of the three, only accept carries a body.
     */
    @PATCH("jobApp/{id}/cancel")
    public Call<AcceptReplyDTO> cancelJobApp(
            @Header("Authorization") String auth,
            @Path("id") int jobAppId
    );

    @PATCH("jobApp/{id}/accept")
    Call<AcceptReplyDTO> acceptJob(
            @Header("Authorization") String token,
            @Path("id") int jobID,
            @Body AcceptDTO acceptDTO
    );

    @PATCH("jobApp/{id}/complete")
    Call<AcceptReplyDTO> completeJobApp(
            @Header("Authorization") String auth,
            @Path("id") int jobAppId
    );

    @GET("jobApp")
    Call<Page<WorkerJobAppDTO>> getWorkerJobAppsPage(
            @Header("Authorization") String token,
            @Query("stateFilter") List<String> stateFilter,
            @Query("sortBy") String sortBy,
            @Query("lat") Double latitude,
            @Query("lon") Double longitude,
            @Query("page") int page
    );

    @POST("user/tokenUpdate")
    Call<Void> updateFCMToken(
            @Header("Authorization") String authToken,
            @Body FCMToken fcmToken
    );

    @GET("jobs")
    Call<Page<ShramikJobDTO>> fetchEmployerJobsPage(
            @Header("Authorization") String token,
            @Query("page") int page
    );

    @DELETE("jobs/delete/{id}")
    Call<String> deleteJob(
            @Header("Authorization") String token,
            @Path("id") String jobId
    );

    /**
     * Create and update both send a JobRequestDTO. Create posts to jobs and returns a
     * ShramikJobDTO, while update puts to jobs/{id} and returns no body.
     */
    @POST("jobs")
    Call<ShramikJobDTO> createJob(
            @Header("Authorization") String token,
            @Body JobRequestDTO jobRequestDTO
    );

    @PUT("jobs/{id}")
    Call<Void> updateJob(
            @Header("Authorization") String token,
            @Path("id") String jobId,
            @Body JobRequestDTO jobRequestDTO
    );

    /**
     * Lists the applicants of one job, filtered by repeated stateFilter parameters and paged like
     * the other list endpoints.
     */
    @GET("jobApp/job/{id}")
    Call<Page<EmployerJobApplicationDTO>> getApplicantsPageForJob(
            @Header("Authorization") String token,
            @Path("id") String jobId,
            @Query("stateFilter") List<String> stateFilter,
            @Query("page") int page
    );

    /**
     * Note and call updates each patch one application and return an EmployerJobApplicationDTO.
     */
    @PATCH("jobApp/{id}/note")
    Call<EmployerJobApplicationDTO> updateJobAppNote(
            @Header("Authorization") String token,
            @Path("id") int jobAppId,
            @Body NoteDTO note
    );

    @PATCH("jobApp/{id}/call")
    Call<EmployerJobApplicationDTO> updateJobAppCall(
            @Header("Authorization") String token,
            @Path("id") int jobAppId,
            @Body CallDTO call
    );
    /**
     * Takes the application id as a String, unlike the int ids the PATCH endpoints use.
     */
    @GET("jobApp/{id}")
    Call<EmployerJobApplicationDTO> fetchApplicant(
            @Header("Authorization") String token,
            @Path("id") String jobAppId
    );

    /**
     * Neither generateOtp nor loginUser sends an Authorization header. loginUser returns a
     * TokenBody.
     */
    @POST("user/login")
    Call<Void> generateOtp(
            @Body OTPRequest otpRequest
    );

    @POST("user/validate")
    Call<TokenBody> loginUser(
            @Body LoginDTO loginDTO
    );

    /**
     * Returns ShramikJob from the db package rather than a DTO, takes an int id and needs no
     * token.
     */
    @GET("jobs/share/{id}")
    Call<ShramikJob> fetchJob(
            @Path("id") int id
    );

    @POST("user/location")
    Call<Void> updateLoginLocation(
            @Header("Authorization") String token,
            @Body LocationDTO locationDTO
    );
}
