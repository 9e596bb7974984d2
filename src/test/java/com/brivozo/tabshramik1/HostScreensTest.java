/*
 * Checks that taps on list cards start the right activity, and that each started intent builds a
 * working screen. Every test starts its own server with an empty database and seeds one job and
 * one application through the app's services. open() then takes the next intent started from an
 * activity, or from the application when given null, asserts its class and builds that screen from
 * it. The employer's test follows a job card to the detail and an applicant's chat button to the
 * chat. The worker's test follows the chat button on a My Jobs card.
 */
package com.brivozo.tabshramik1;

import static com.brivozo.tabshramik1.AppTestSupport.idleUntil;
import static com.brivozo.tabshramik1.AppTestSupport.relayout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.WorkerProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/**
 * The job detail and chat screens open from where the app starts them: a job card, an applicant
 * card's chat button on the job's detail, and a My Jobs card's chat button, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HostScreensTest {
    private static final String EMPLOYER = "9800000011";
    private static final String WORKER = "9800000012";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A new server is started for each test in startServer and stopped in stopServer.
     */
    private StubServer server;

    /** Each test starts from an empty server and database. */
    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.clearDatabase();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void employerOpensTheApplicantChatFromTheJobDetail() throws Exception {
        String jobName = postJobAndApply("Mason for site");
        // postJobAndApply ends with the worker logged in, so the employer logs in again before the
        // list is built.
        AppTestSupport.logIn(server, app, EMPLOYER);
        ShramikUtils.saveAppMode(app, 2);

        // EmployerJobsAdapter: a job card opens the job's detail.
        EmpJobListActivity list = Robolectric.buildActivity(EmpJobListActivity.class).setup().get();
        RecyclerView jobs = list.findViewById(R.id.shramikjob_list);
        // The first card is the only job, the one just posted.
        firstItem(jobs).performClick();
        Activity detail = open(list, EmpJobDetailActivity.class);

        // ApplicantListAdapter: the applicant's chat button opens the chat with them.
        RecyclerView applicants = detail.findViewById(R.id.applicants_list);
        firstItem(applicants).findViewById(R.id.button_chat_applicant).performClick();
        AppCompatActivity chat = (AppCompatActivity) open(detail, EmpJobAppChatActivity.class);
        // The chat title is the applicant's name, Ravi, set in the profile by postJobAndApply.
        assertEquals("Ravi", chat.getSupportActionBar().getTitle().toString());

    }

    @Test
    public void workerOpensTheChatFromAMyJobsCard() throws Exception {
        String jobName = postJobAndApply("Painter for flat");
        // The worker is still logged in from postJobAndApply; with firststart false, MainActivity
        // shows its job screens straight away.
        app.getSharedPreferences("mypref", 0).edit().putBoolean("firststart", false).commit();

        // MyJobsAdapter: the chat button of the application's card opens the chat with the employer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyJobsFragment myJobs = findFragment(main, MyJobsFragment.class);
        View card = firstItem(myJobs.getView().findViewById(R.id.myjobsrecyclerview));
        card.findViewById(R.id.button_chat_myjobs).performClick();
        AppCompatActivity chat = (AppCompatActivity) open(main, WorkerJobAppDetailActivity.class);
        // The chat title is the job's name.
        assertEquals(jobName, chat.getSupportActionBar().getTitle().toString());
    }

    /** The employer posts a job; the worker, with a profile, applies to it and stays logged in. */
    private String postJobAndApply(String jobName) throws Exception {
        AppTestSupport.logIn(server, app, EMPLOYER);
        JobRequestDTO request = new JobRequestDTO();
        request.jobName = jobName;
        request.jobDesc = "Three floors";
        request.address = "Plot 7";
        request.pincode = 411057;
        request.rate = "700 per day";
        request.noOfPeople = "2";
        LocalDate today = LocalDate.now();
        // The job starts today, written as d/M/yyyy.
        request.startDate = today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear();
        SubskillDTO mason = new SubskillDTO();
        mason.id = "101";
        request.selectedJobSubSkills = Collections.singletonList(mason);
        request.skills = KamyappMapper.mapToJobRequestSkillDTO(request.selectedJobSubSkills);
        request.gender = "ANY";
        Result<ShramikJobDTO> created = new EmployerService(app).createJob(request).get(10, TimeUnit.SECONDS);
        assertTrue(created.isSuccessful());

        AppTestSupport.logIn(server, app, WORKER);
        ShramikJobService jobService = new ShramikJobService(app);
        WorkerProfile profile = new WorkerProfile(app);
        profile.setName("Ravi");
        profile.setGender("male");
        profile.setPincode("411038");
        profile.setSkills(Collections.emptyList());
        assertTrue(jobService.uploadProfile(profile).get(10, TimeUnit.SECONDS).isSuccessful());
        // The worker applies from 5 km and stays logged in.
        assertTrue(jobService.applyForJob(created.getPayload().getId(), 5f).get(10, TimeUnit.SECONDS).isSuccessful());
        return jobName;
    }

    /** The next screen started from the given activity (or from the app), opened as Android would. */
    private Activity open(Activity from, Class<? extends Activity> screen) {
        // When from is null, the intent is read from the application's shadow instead of an
        // activity's.
        Intent intent = from == null ? shadowOf(app).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static View firstItem(RecyclerView list) throws InterruptedException {
        // Waits until relayout reports at least one attached child.
        idleUntil("a list item", () -> relayout(list) > 0);
        return list.getChildAt(0);
    }

    private static <T extends Fragment> T findFragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only an exact class match counts; a subclass of type is not returned.
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

}
