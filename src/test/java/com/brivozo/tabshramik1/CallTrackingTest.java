/*
 * Robolectric tests of the call flow. One stub server serves the whole class, and each test first
 * empties Room, switches to employer mode and grants location. applicantOnScreen builds the
 * scenario through the real services and screens, logging in as employer, then worker, then
 * employer again. Each test then replays phone-state broadcasts and checks Room, the next started
 * activity and the server's stored applications. Activities opened through open are tracked and
 * torn down newest first after each test.
 */
package com.brivozo.tabshramik1;

import static com.brivozo.tabshramik1.AppTestSupport.idleUntil;
import static com.brivozo.tabshramik1.AppTestSupport.offMain;
import static com.brivozo.tabshramik1.EmployerJobsTest.card;
import static com.brivozo.tabshramik1.EmployerJobsTest.row;
import static com.brivozo.tabshramik1.EmployerJobsTest.tapDialog;
import static com.brivozo.tabshramik1.EmployerJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.entity.CallTypeEnum;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.WorkerProfile;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * J22: a call with an applicant, seen through the phone broadcasts the manifest's CallReceiver
 * gets, is logged and opens the post-call screen, where the employer notes, offers or rejects.
 */
@RunWith(RobolectricTestRunner.class)
public class CallTrackingTest {
    /**
     * Started once for the class and shared by both tests. Its state() lets assertions read what
     * the app sent, such as OTPs and applications.
     */
    private static StubServer server;
    /**
     * Every activity opened by open, in opening order.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Room's database outlives a single test, so it is emptied here. The later calls.get(0) and
     * calls.size() checks rely on holding only this test's calls.
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppTestSupport.clearDatabase();
        // Employer mode is the side of the app whose screens these tests open.
        ShramikUtils.saveAppMode(app, ShramikUtils.EMPLOYER_MODE);
        // Granted earlier, so the job list asks for nothing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void closeScreens() {
        // Removes from the end, so the newest screen is paused, stopped and destroyed before the
        // one beneath it.
        while (!screens.isEmpty()) {
            screens.remove(screens.size() - 1).pause().stop().destroy();
        }
    }

    @Test
    public void callWithAnApplicantOpensThePostCallScreenForNoteOfferAndReject() throws Exception {
        // Leaves EmpJobDetailActivity open with Ravi's card. The returned id names the application
        // on the stub server.
        int application = applicantOnScreen("9820000001", "9820000011", "Driver for van");

        // The employer dials the applicant from the card; the phone reports the outgoing call.
        RecyclerView applicants = screen(EmpJobDetailActivity.class).findViewById(R.id.applicants_list);
        // screen finds the detail activity that applicantOnScreen opened.
        card(applicants, R.id.worker_name, "Ravi").findViewById(R.id.button_phonecall).performClick();
        // The card's phone button only starts a dial intent, which the shadow records; no call is
        // placed.
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9820000011", dial.getDataString());
        // Replays what the phone would send: the dialled number, then off-hook and idle. The later
        // states give the number with a +91 prefix and spaces, and the receiver must still match
        // it to the stored 919820000011.
        Intent outgoing = new Intent("android.intent.action.NEW_OUTGOING_CALL").putExtra(Intent.EXTRA_PHONE_NUMBER, "9820000011");
        broadcast(outgoing, phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "+91 98200 00011"),
                phoneState(TelephonyManager.EXTRA_STATE_IDLE, "+91 98200 00011"));

        // Stored mobile numbers carry the 91 prefix, the same form logIn builds from the ten bare
        // digits.
        EmpApplicantWithSkills ravi = applicant("919820000011");
        // An outgoing call that went off-hook marks the applicant as interviewed.
        assertTrue(ravi.applicantLocalState.isInterviewed);
        assertEquals(CallTypeEnum.OUTGOING, ravi.calls.get(0).getCallInputType());
        // getNextStartedActivity pops a queue. The dial intent was taken above, so this is
        // whatever started after the call ended.
        Intent afterCall = shadowOf(app).getNextStartedActivity();
        assertEquals(PostCallActivity.class.getName(), afterCall.getComponent().getClassName());
        assertEquals("919820000011", afterCall.getStringExtra("mobile_number"));
        assertEquals(CallTypeEnum.OUTGOING, afterCall.getSerializableExtra("mobile_action"));

        PostCallActivity postCall = open(PostCallActivity.class, afterCall);
        // The caller name arrives from background work posted to the main looper, so the looper
        // runs until it shows.
        idleUntil("caller named", () -> "Ravi".equals(text(postCall.findViewById(android.R.id.content), R.id.caller_name)));
        RecyclerView jobs = postCall.findViewById(R.id.job_applications_list);
        View job = card(jobs, R.id.jobname_call, "Driver for van");
        ((EditText) job.findViewById(R.id.note_edit_text)).setText("Call back on Monday");
        // A note the server refuses (the login has expired) stays open to send again.
        SharedPreferences tokens = app.getSharedPreferences(app.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        // Keeps the real token so it can be restored once the failing send has been checked.
        String token = tokens.getString(app.getString(R.string.token_key), null);
        // Written with commit, not apply, so the value is on disk before the click reads it.
        tokens.edit().putString(app.getString(R.string.token_key), "expired").commit();
        job.findViewById(R.id.button_submit).performClick();
        assertEquals("Error saving the note, please try later", ShadowToast.getTextOfLatestToast());
        assertTrue(card(jobs, R.id.jobname_call, "Driver for van").findViewById(R.id.button_submit).isEnabled());
        // With the real token back, the same click succeeds.
        tokens.edit().putString(app.getString(R.string.token_key), token).commit();
        job.findViewById(R.id.button_submit).performClick();
        // A successful send stores the note both on the server and in Room, and the submit button
        // turns disabled.
        assertEquals("Call back on Monday", serverApplication(application).notes.get(0).note);
        assertEquals("Call back on Monday", applicant("919820000011").notes.get(0).getNote());
        assertFalse(card(jobs, R.id.jobname_call, "Driver for van").findViewById(R.id.button_submit).isEnabled());

        // The card is looked up again instead of reusing job, so the check sees the row the list
        // currently shows.
        card(jobs, R.id.jobname_call, "Driver for van").findViewById(R.id.button_offer).performClick();
        // Server state is read right after the click, with no looper idling in between.
        assertEquals("OFFERED", serverApplication(application).state);
        // The offer button hides only after the result is posted back to the main looper.
        idleUntil("offer button gone", () -> row(jobs, R.id.jobname_call, "Driver for van").findViewById(R.id.button_offer).getVisibility() == View.GONE);

        card(jobs, R.id.jobname_call, "Driver for van").findViewById(R.id.button_reject).performClick();
        // Rejecting asks for confirmation. Tapping the positive button leads to the application
        // being stored as CANCELLED.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("CANCELLED", serverApplication(application).state);
    }

    /** A missed call is only logged; an answered incoming call is marked and followed up; other numbers are ignored. */
    @Test
    public void missedAnsweredAndUnknownCalls() throws Exception {
        // Same scenario as the first test, with other numbers so no rows are shared.
        applicantOnScreen("9820000002", "9820000012", "Cook for mess");

        // A number that matches no applicant starts no screen.
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "9876500000"), phoneState(TelephonyManager.EXTRA_STATE_IDLE, "9876500000"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Ringing then idle, with no off-hook, is logged as MISSED and leaves isInterviewed false.
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "9820000012"), phoneState(TelephonyManager.EXTRA_STATE_IDLE, "9820000012"));
        EmpApplicantWithSkills missed = applicant("919820000012");
        assertEquals(CallTypeEnum.MISSED, missed.calls.get(0).getCallInputType());
        assertFalse(missed.applicantLocalState.isInterviewed);
        // A missed call opens no post-call screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Ringing, off-hook, idle is an answered incoming call. Its record is added to the missed
        // one, which gives two calls.
        broadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "9820000012"), phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, "9820000012"),
                phoneState(TelephonyManager.EXTRA_STATE_IDLE, "9820000012"));
        EmpApplicantWithSkills answered = applicant("919820000012");
        assertTrue(answered.applicantLocalState.isInterviewed);
        assertEquals(2, answered.calls.size());
        Intent afterCall = shadowOf(app).getNextStartedActivity();
        assertEquals(PostCallActivity.class.getName(), afterCall.getComponent().getClassName());
        assertEquals(CallTypeEnum.INCOMING, afterCall.getSerializableExtra("mobile_action"));
    }

    /**
     * The employer posts a job, a worker named Ravi applies from 5 km, and the employer opens the
     * job's detail screen, which stores the applicant. Returns the application id.
     */
    private int applicantOnScreen(String employer, String worker, String jobName) throws Exception {
        // Each logIn replaces the session, so the order of logins decides which account createJob,
        // applyForJob and the screens act as.
        AppTestSupport.logIn(server, app, employer);
        JobRequestDTO request = new JobRequestDTO();
        request.jobName = jobName;
        request.pincode = 411057;
        request.noOfPeople = "1";
        // Two days ahead so the job does not start in the past. The date is written as
        // day/month/year with no zero padding.
        LocalDate start = LocalDate.now().plusDays(2);
        request.startDate = start.getDayOfMonth() + "/" + start.getMonthValue() + "/" + start.getYear();
        SubskillDTO skill = new SubskillDTO();
        skill.id = "402";
        request.skills = KamyappMapper.mapToJobRequestSkillDTO(Collections.singletonList(skill));
        request.gender = "ANY";
        // The job id comes back in the response payload, and the worker applies to it below.
        String jobId = new EmployerService(app).createJob(request).get(10, TimeUnit.SECONDS).getPayload().getId();

        AppTestSupport.logIn(server, app, worker);
        WorkerProfile profile = new WorkerProfile(app);
        // Cards are later found by this name.
        profile.setName("Ravi");
        profile.setGender("male");
        profile.setPincode("411038");
        profile.setSkills(Collections.emptyList());
        ShramikJobService jobService = new ShramikJobService(app);
        assertTrue(jobService.uploadProfile(profile).get(10, TimeUnit.SECONDS).isSuccessful());
        // The payload id is the key that serverApplication searches for.
        int application = jobService.applyForJob(jobId, 5f).get(10, TimeUnit.SECONDS).getPayload().id;

        AppTestSupport.logIn(server, app, employer);
        EmpJobListActivity list = open(EmpJobListActivity.class, null);
        // Tapping the job card starts the detail screen. Its intent is taken from the list's
        // shadow and opened through open, so it is torn down with the rest.
        card(list.findViewById(R.id.shramikjob_list), R.id.empjob_jobname, jobName).performClick();
        EmpJobDetailActivity detail = open(EmpJobDetailActivity.class, shadowOf(list).getNextStartedActivity());
        card(detail.findViewById(R.id.applicants_list), R.id.worker_name, "Ravi");
        return application;
    }

    /** The system's phone broadcasts, delivered to the receivers the manifest declares. */
    private void broadcast(Intent... intents) {
        // Each intent is sent and the main looper drained before the next, so the receiver handles
        // the states in order.
        for (Intent intent : intents) {
            app.sendBroadcast(intent);
            shadowOf(app.getMainLooper()).idle();
        }
    }

    /**
     * Every state carries the same two extras, including the number, whatever the call's
     * direction.
     */
    private static Intent phoneState(String state, String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }

    private EmpApplicantWithSkills applicant(String mobile) throws Exception {
        // Room rejects queries on the main thread unless allowed, so the lookup runs through
        // offMain.
        return offMain(() -> ShramikDatabase.getInstance(app).employerDao().fetchApplicantByMobileNumber(mobile));
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start and resume. The controller is recorded
        // so closeScreens can destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * Returns the first tracked screen of the type, so with two of a kind the earlier one wins.
     * Fails the test when there is none.
     */
    private <T extends Activity> T screen(Class<T> type) {
        for (ActivityController<?> controller : screens) {
            if (type.isInstance(controller.get())) return type.cast(controller.get());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the stub server's state at call time and fails the test when no application has the
     * id.
     */
    private static Store.Application serverApplication(int id) {
        for (Store.Application application : server.state().applications()) {
            if (application.id == id) return application;
        }
        throw new AssertionError("no application " + id);
    }
}
