/*
 * Robolectric tests of the worker's My Jobs data. Before each test, the shared database is emptied
 * and two server-shaped applications are mapped and stored on a background thread. The tests then
 * read them back through the view model's LiveData, waiting on a row count rather than reading
 * once. The first test checks the stored fields and per-application skills. The second applies two
 * notifications, one changing a state and one removing an application, then checks the list and
 * the repository.
 */
package com.brivozo.tabshramik1.db;

import static com.brivozo.tabshramik1.AppTestSupport.await;
import static com.brivozo.tabshramik1.AppTestSupport.clearDatabase;
import static com.brivozo.tabshramik1.AppTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.brivozo.tabshramik1.db.entity.JAppSkill;
import com.brivozo.tabshramik1.dto.ApplicantDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillMappingDTO;
import com.brivozo.tabshramik1.dto.WorkerJobAppDTO;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.viewmodel.ShramikJobsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The worker's My Jobs tab: applications fetched from the server are stored with their skills and
 * read back through ShramikJobsViewModel.getMyJobs.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsDbTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without this, rows left by the other test, such as application 11 already in state
        // OFFERED, would still be in the next test's list.
        clearDatabase();
        // Both applications ask for skill 7; each must keep it.
        List<WorkerJobAppDTO> fetched = Arrays.asList(
                application(11, "j1", "Painter", "APPLIED", skill(7, "Wall painting", 12)),
                application(12, "j2", "Mason", "OFFERED", skill(7, "Wall painting", 0), skill(9, "Brick laying", 6)));
        // The mapping and insert run on a worker thread and are waited on, so both applications
        // are stored before any test reads.
        offMain(() -> {
            new ShramikJobRepository(app).insertJobAppsWithSkills(KamyappMapper.mapShramikApplications(fetched));
            return null;
        });
    }

    @Test
    public void fetchedApplicationsShowInMyJobsWithTheirSkills() throws Exception {
        // The LiveData can deliver an empty or partial list first, so the wait holds until both
        // applications are present; byId then keys them by the id strings "11" and "12" mapped
        // from the int ids.
        Map<String, JobApplicationWithSkill> myJobs = byId(await(new ShramikJobsViewModel(app).getMyJobs(), l -> l.size() == 2));

        JobApplication painter = myJobs.get("11").jobApp;
        assertEquals("Painter", painter.getName());
        assertEquals("j1", painter.getJobId());
        assertEquals("APPLIED", painter.getState());
        assertEquals("Ravi", painter.getEmpName());
        assertEquals("919800000001", painter.empMobileNumber);
        assertEquals("http://pic/1", painter.getEmpProfileURL());
        // The start-date string is expected to be stored as epoch milliseconds of local midnight,
        // which is what this same pattern parses to.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2024-05-01").getTime(), painter.startDate);
        assertEquals(500L, painter.modifiedDate);
        assertEquals(3.5f, painter.getDistance(), 0.001f);
        // Skill 7 belongs to both applications. Application 11 must list only its own copy, and
        // application 12 must list it beside skill 9, so a skill id shared across applications is
        // neither merged nor moved.
        assertEquals(Arrays.asList("Wall painting"), skillNames(myJobs.get("11")));
        assertEquals(Arrays.asList("Brick laying", "Wall painting"), skillNames(myJobs.get("12")));
        // The card hands the application to the detail screen inside an Intent.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(myJobs.get("12"));
    }

    @Test
    public void notificationsChangeTheStateOrRemoveTheApplication() throws Exception {
        NotificationService notifications = new NotificationService(app);
        ShramikJobsViewModel viewModel = new ShramikJobsViewModel(app);

        // Each future is waited on so the state change and the removal are both stored before the
        // list is observed.
        notifications.saveNotificationsAsync("j1", "11", "OFFERED", 1L).get(10, TimeUnit.SECONDS);
        notifications.saveNotificationsAsync("j2", "12", "CANCELLED", 2L).get(10, TimeUnit.SECONDS);

        // OFFERED updates application 11 in place, and CANCELLED drops application 12, leaving one
        // row.
        Map<String, JobApplicationWithSkill> myJobs = byId(await(viewModel.getMyJobs(), l -> l.size() == 1));
        assertEquals("OFFERED", myJobs.get("11").jobApp.getState());
        assertEquals(Arrays.asList("Wall painting"), skillNames(myJobs.get("11")));
        // The repository lookup returns null once the cancelled application is gone.
        assertNull(offMain(() -> new ShramikJobRepository(app).getJobApplication("12")));
    }

    /**
     * A repeated id would overwrite the earlier entry; the two stored ids here are distinct.
     */
    private static Map<String, JobApplicationWithSkill> byId(List<JobApplicationWithSkill> list) {
        Map<String, JobApplicationWithSkill> map = new HashMap<>();
        for (JobApplicationWithSkill item : list) {
            map.put(item.jobApp.getId(), item);
        }
        return map;
    }

    private static List<String> skillNames(JobApplicationWithSkill jobApp) {
        List<String> names = new ArrayList<>();
        for (JAppSkill skill : jobApp.skills) {
            names.add(skill.getName());
        }
        // Sorting by natural order makes the comparison independent of the order the skill rows
        // come back in.
        names.sort(null);
        return names;
    }

    /**
     * Every application built here shares the same employer, start date, distance and modified
     * date, so only id, job id, name, state and skills tell them apart.
     */
    private static WorkerJobAppDTO application(int id, String jobId, String name, String state, SubskillMappingDTO... skills) {
        ApplicantDTO employer = new ApplicantDTO();
        employer.name = "Ravi";
        employer.mobileNumber = "919800000001";
        employer.profileURL = "http://pic/1";
        ShramikJobDTO job = new ShramikJobDTO();
        job.id = jobId;
        job.jobName = name;
        job.startDate = "2024-05-01";
        job.distance = 3.5f;
        job.createdBy = employer;
        job.skills = Arrays.asList(skills);
        WorkerJobAppDTO dto = new WorkerJobAppDTO();
        dto.id = id;
        dto.job = job;
        dto.state = state;
        dto.modifiedDate = 500L;
        return dto;
    }

    /**
     * A zero month count is accepted, as used for the second copy of skill 7.
     */
    private static SubskillMappingDTO skill(int id, String name, int months) {
        SubskillMappingDTO dto = new SubskillMappingDTO();
        dto.skillSubCategoryId = id;
        dto.name = name;
        dto.expInMonths = months;
        return dto;
    }
}
