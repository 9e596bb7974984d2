/*
 * Checks that jobs synced from the server reach the employer's job list through the database, with
 * the database cleared before each test. Jobs are built as DTOs by the job, skill and education
 * helpers and stored off the main thread by EmployerRepository.insertJobsWithStats. They are read
 * back through EmployerJobsViewModel's LiveData, which is polled with await until the expected
 * rows appear. A second test feeds applicant notifications through NotificationService and checks
 * that the job's per-state counts move with them; stats reduces those counts to a map and asserts
 * one row per state.
 */
package com.brivozo.tabshramik1.db;

import static com.brivozo.tabshramik1.AppTestSupport.await;
import static com.brivozo.tabshramik1.AppTestSupport.clearDatabase;
import static com.brivozo.tabshramik1.AppTestSupport.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.brivozo.tabshramik1.db.entity.JobSkill;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillMappingDTO;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.viewmodel.EmployerJobsViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * The employer's job list: jobs synced from the server are stored with their stats, skills and
 * education and read back through the LiveData that the list observes.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployerJobsDbTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        clearDatabase();
    }

    @Test
    public void syncedJobsReachTheJobListWithStatsSkillsAndEducation() throws Exception {
        // Mason gets the later modifiedDate (200 against 100), so it should list first; both jobs
        // use skill id 7 with different months.
        ShramikJobDTO painter = job("j1", "Painter", 100L, "APPLIED", 3, skill(7, "Wall painting", 12));
        ShramikJobDTO mason = job("j2", "Mason", 200L, "APPLIED", 1, skill(7, "Wall painting", 0), skill(9, "Brick laying", 6));
        // Both jobs ask for the same education; each must keep it.
        painter.jobEducation = education(2, "10th", 1);
        mason.jobEducation = education(2, "10th", 1);
        painter.gender = "FEMALE";
        painter.pincode = "411001";
        painter.distance = 4.5f;

        // offMain takes a value-returning task, so the insert returns null.
        offMain(() -> {
            new EmployerRepository(app).insertJobsWithStats(Arrays.asList(painter, mason));
            return null;
        });
        List<EmpJob> jobs = await(new EmployerJobsViewModel(app).getEmployerJobs(), l -> l.size() == 2);

        // Newest modifiedDate first.
        assertEquals("j2", jobs.get(0).job.getId());
        EmpJob stored = jobs.get(1);
        assertEquals("Painter", stored.job.getJobName());
        assertEquals("FEMALE", stored.job.gender);
        assertEquals("411001", stored.job.getPincode());
        assertEquals(4.5f, stored.job.getDistance(), 0.001f);
        assertEquals(100L, stored.job.modifiedDate);
        assertEquals(Map.of("APPLIED", 3), stats(stored));
        assertEquals(Arrays.asList("Wall painting"), skillNames(stored));
        // The Painter keeps 12 months for skill 7 although the Mason's copy has 0, so skills are
        // stored per job.
        assertEquals(12, stored.skills.get(0).expInMonths);
        assertEquals(Arrays.asList("Brick laying", "Wall painting"), skillNames(jobs.get(0)));
        assertEquals("10th", stored.education.getName());
        assertEquals(2, jobs.get(0).education.getId());
        assertEquals(Integer.valueOf(1), jobs.get(0).education.getHierarchy());
        // The list hands the job to the detail screen inside an Intent.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(stored);
    }

    @Test
    public void notificationsCountStatsUpAndBackInTheJobList() throws Exception {
        ShramikJobDTO painter = job("j1", "Painter", 100L, "APPLIED", 3);
        offMain(() -> {
            new EmployerRepository(app).insertJobsWithStats(Arrays.asList(painter));
            return null;
        });
        NotificationService notifications = new NotificationService(app);
        EmployerJobsViewModel viewModel = new EmployerJobsViewModel(app);

        // An APPLIED notification raises the job's APPLIED count from 3 to 4.
        notifications.saveNotificationsAsync("j1", "55", "APPLIED", 1L).get(10, TimeUnit.SECONDS);
        List<EmpJob> jobs = await(viewModel.getEmployerJobs(), l -> l.size() == 1 && stats(l.get(0)).get("APPLIED") == 4);
        assertEquals(Map.of("APPLIED", 4), stats(jobs.get(0)));

        // A CANCELLED notification for the same applicant 55 moves one from APPLIED to CANCELLED:
        // 4 - 1 = 3 and 0 + 1 = 1.
        notifications.saveNotificationsAsync("j1", "55", "CANCELLED", 2L).get(10, TimeUnit.SECONDS);
        jobs = await(viewModel.getEmployerJobs(), l -> stats(l.get(0)).containsKey("CANCELLED"));
        assertEquals(Map.of("APPLIED", 3, "CANCELLED", 1), stats(jobs.get(0)));
        // No education was set on this job, so none is stored for it.
        assertNull(jobs.get(0).education);
    }

    private static Map<String, Integer> stats(EmpJob job) {
        // A TreeMap, so the result does not depend on row order and compares equal to Map.of.
        Map<String, Integer> stats = new TreeMap<>();
        for (JobStat stat : job.stats) {
            // put returns the earlier value for a repeated state, so a second row for the same
            // state fails here.
            assertNull("one row per state", stats.put(stat.state, stat.value));
        }
        return stats;
    }

    private static List<String> skillNames(EmpJob job) {
        List<String> names = new ArrayList<>();
        for (JobSkill skill : job.skills) {
            names.add(skill.name);
        }
        names.sort(null);
        return names;
    }

    private static ShramikJobDTO job(String id, String name, long modifiedDate, String stat, int count, SubskillMappingDTO... skills) {
        ShramikJobDTO dto = new ShramikJobDTO();
        dto.id = id;
        dto.jobName = name;
        dto.state = "OPEN";
        dto.modifiedDate = modifiedDate;
        dto.startDate = "2024-05-01";
        dto.noOfPeople = 2;
        // Wrapped in a HashMap because Map.of returns an immutable map; each job starts with a
        // single state count.
        dto.stats = new HashMap<>(Map.of(stat, count));
        // With no skill arguments the varargs array is empty, so the job gets an empty skill list.
        dto.skills = Arrays.asList(skills);
        return dto;
    }

    private static SubskillMappingDTO skill(int id, String name, int months) {
        SubskillMappingDTO dto = new SubskillMappingDTO();
        dto.skillSubCategoryId = id;
        dto.name = name;
        dto.expInMonths = months;
        return dto;
    }

    private static EducationDTO education(int id, String name, Integer hierarchy) {
        EducationDTO dto = new EducationDTO();
        dto.id = id;
        dto.name = name;
        dto.hierarchy = hierarchy;
        return dto;
    }
}
