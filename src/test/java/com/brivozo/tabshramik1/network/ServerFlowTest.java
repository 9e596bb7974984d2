package com.brivozo.tabshramik1.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.LocationDTO;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.dto.SubskillMappingDTO;
import com.brivozo.tabshramik1.dto.WorkerProfileDTO;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.WorkerProfile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/**
 * The jobs against the REST server stand-in (stubs/server), through the app's own services as the
 * screens call them: log in with the OTP the server sent, create a profile, post a job, find it by
 * search as another user, apply, offer, accept.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerFlowTest {
    private static final String EMPLOYER = "9800000001";
    private static final String WORKER = "9800000002";
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs on the port -Dshramik.server names, or on a free one that it then names (before Preference loads). */
    @BeforeClass
    public static void startServer() throws Exception {
        String local = System.getProperty("shramik.server");
        server = StubServer.start(local == null ? 0 : local.contains(":") ? Integer.parseInt(local.substring(local.indexOf(':') + 1)) : 8080);
        if (local == null) {
            System.setProperty("shramik.server", "127.0.0.1:" + server.port());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void workerFindsAppliesToAndAcceptsAnEmployersJob() throws Exception {
        ShramikJobService jobService = new ShramikJobService(app);
        EmployerService employerService = new EmployerService(app);

        // The employer logs in, creates a profile and posts a job (OtpActivity, CreateProfileActivity, JobSkillsFragment).
        logIn(jobService, EMPLOYER);
        createProfile(jobService, "Asha Builders", "411001", Collections.emptyList());
        JobRequestDTO request = new JobRequestDTO();
        request.jobName = "Mason for site";
        request.jobDesc = "Brick work for three floors";
        request.address = "Plot 7";
        request.pincode = 411057;
        request.rate = "700 per day";
        request.noOfPeople = "2";
        LocalDate today = LocalDate.now();
        request.startDate = today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear();
        SubskillDTO mason = new SubskillDTO();
        mason.id = "101";
        request.selectedJobSubSkills = Collections.singletonList(mason);
        request.skills = KamyappMapper.mapToJobRequestSkillDTO(request.selectedJobSubSkills);
        request.gender = "ANY";
        Result<ShramikJobDTO> created = employerService.createJob(request).get(10, TimeUnit.SECONDS);
        assertTrue(created.isSuccessful());
        String jobId = created.getPayload().getId();

        // The worker logs in, uploads a photo, creates a profile with the mason skill and searches
        // near Pune as SearchJobsFragment does.
        logIn(jobService, WORKER);
        File photo = new File(app.getCacheDir(), "me.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 13, 10, 0, (byte) 0xFF, (byte) 0xD9});
        Result<WorkerProfileDTO> uploaded = jobService.uploadProfilePhoto(photo.getPath()).get(10, TimeUnit.SECONDS);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), server.state().photo(uploaded.getPayload().profileURL));
        SubskillMappingDTO masonSkill = new SubskillMappingDTO();
        masonSkill.skillSubCategoryId = 101;
        masonSkill.expInMonths = 24;
        createProfile(jobService, "Ravi", "411038", Collections.singletonList(masonSkill));
        LocationDTO pune = new LocationDTO();
        pune.latitude = 18.52;
        pune.longitude = 73.85;
        Result<Page<ShramikJobDTO>> found = offMain(() -> NetworkService.searchJobs(ShramikUtils.getToken(app), "mason", 100,
                System.currentTimeMillis() / 1000 - 2592000L, pune, false, 0));
        ShramikJobDTO job = found.getPayload().content.get(0);
        assertEquals(jobId, job.getId());
        assertEquals("Asha Builders", job.getCreatedBy().name);
        assertEquals("Mason", job.getSubskills().get(0).name);
        assertTrue("km to Hinjewadi: " + job.getDistance(), job.getDistance() > 10 && job.getDistance() < 20);
        assertTrue(jobService.applyForJob(job.getId(), job.getDistance()).get(10, TimeUnit.SECONDS).isSuccessful());

        // The employer loads the applicants (EmpJobDetailFragment) and offers the job.
        logIn(jobService, EMPLOYER);
        Result<Page<EmpApplicantWithSkills>> applicants = offMain(() -> NetworkService.getApplicantsPageForJob(
                ShramikUtils.getToken(app), jobId, Arrays.asList("APPLIED", "ACCEPTED", "OFFERED", "WITHDRAWN"), 0));
        List<EmpApplicantWithSkills> applicantList = applicants.getPayload().content;
        offMain(() -> { new EmployerRepository(app).insertApplicants(applicantList); return null; });
        EmpApplicantWithSkills applicant = applicantList.get(0);
        assertEquals("Ravi", applicant.empApplicant.name);
        assertEquals("Mason", applicant.skills.get(0).name);
        assertTrue(employerService.offerJob(applicant.empApplicant).get(10, TimeUnit.SECONDS).isSuccessful());

        // The worker refreshes My Jobs (SearchJobsFragment.refreshMyJobs) and accepts (WorkerClickHandler).
        logIn(jobService, WORKER);
        Result<Page<JobApplicationWithSkill>> mine = offMain(() -> NetworkService.getWorkerJobAppsPage(ShramikUtils.getToken(app),
                Arrays.asList("APPLIED", "OFFERED", "WITHDRAWN", "ACCEPTED", "COMPLETE"), "modifiedDate", null, null, 0));
        offMain(() -> { new ShramikJobRepository(app).insertJobAppsWithSkills(mine.getPayload().content); return null; });
        JobApplication offered = mine.getPayload().content.get(0).jobApp;
        assertEquals("OFFERED", offered.getState());
        Result<List<Integer>> accepted = jobService.acceptAndSaveJobApp(offered, true).get(10, TimeUnit.SECONDS);
        assertTrue(accepted.isSuccessful());
        assertTrue(accepted.getPayload().isEmpty());
        assertEquals("ACCEPTED", server.state().applications().get(0).state);
    }

    /** LoginActivity then OtpActivity, with the OTP the server printed. */
    private void logIn(ShramikJobService jobService, String mobile) throws Exception {
        assertTrue(jobService.generateOTP(mobile).get(10, TimeUnit.SECONDS).isSuccessful());
        String otp = server.state().lastOtp(Long.parseLong("91" + mobile));
        assertTrue(jobService.login(mobile, otp).get(10, TimeUnit.SECONDS).isSuccessful());
    }

    private void createProfile(ShramikJobService jobService, String name, String pincode,
                               List<SubskillMappingDTO> skills) throws Exception {
        WorkerProfile profile = new WorkerProfile(app);
        profile.setName(name);
        profile.setGender("male");
        profile.setPincode(pincode);
        profile.setSkills(skills);
        assertTrue(jobService.uploadProfile(profile).get(10, TimeUnit.SECONDS).isSuccessful());
    }

    /** Network and Room calls run off the main thread, as in the app. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get(10, TimeUnit.SECONDS);
    }
}
