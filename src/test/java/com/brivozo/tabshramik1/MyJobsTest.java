/*
 * Drives the worker's My Jobs tab, plus the report, feedback and share screens, through
 * Robolectric against a local StubServer. Each test gets a fresh server and an empty database from
 * setUp, then builds its data over the network with seed and offer. These switch the login between
 * an employer number and a worker number, and always end logged in as the worker. openMyJobs
 * starts MainActivity, moves the pager to tab 1 and idles until the list shows the expected number
 * of cards. card, press and the small lookups read the screen, onServer reads the server's Store,
 * and localRow reads the app's own database.
 */
package com.brivozo.tabshramik1;

import static com.brivozo.tabshramik1.AppTestSupport.idleUntil;
import static com.brivozo.tabshramik1.AppTestSupport.offMain;
import static com.brivozo.tabshramik1.AppTestSupport.relayout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.ChatMessageRepository;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.feedback.FeedbackActivity;
import com.brivozo.tabshramik1.ui.report.EmailActivity;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.WorkerProfile;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * The worker's My Jobs tab (MainActivity tab 1) against the REST stand-in: the list with its
 * order, badges and unseen chats, and the card actions accept, cancel, complete, call, report
 * and share.
 */
@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {
    /**
     * Login numbers of the two accounts; the dial test expects EMPLOYER, exactly as passed to
     * logIn, as the tel: number.
     */
    private static final String EMPLOYER = "9800000011";
    private static final String WORKER = "9800000012";
    private final Application app = RuntimeEnvironment.getApplication();
    private StubServer server;
    private MainActivity activity;

    /**
     * Every test gets a new server and an empty database; the firststart flag is written as false
     * and both location permissions are granted before any activity starts.
     */
    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.clearDatabase();
        app.getSharedPreferences("mypref", 0).edit().putBoolean("firststart", false).commit();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Stopping the server after each test lets the next setUp start its own.
     */
    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void myJobsListsApplicationsOldestFirstWithBadgesAndUnseenChats() throws Exception {
        // Logged out, the tab asks the worker to sign in.
        openMyJobs(0);
        assertEquals(app.getString(R.string.not_signed_in_message),
                text(activity.findViewById(android.R.id.content), R.id.my_jobs_fragment_no_data));

        // Two applications to start with: Painter gets offered, Mason stays applied.
        List<Integer> ids = seed("Mason", "Painter");
        offer(ids.get(1));
        // Mason's modifiedDate 1000 is older than Painter's 2000, so Mason must be the first card.
        setAppliedAt(ids.get(0), 1000);
        setAppliedAt(ids.get(1), 2000);
        // A push told of the offer, and the employer wrote twice in the chat.
        offMain(() -> {
            // One saved notification, tied to Painter's application id, gives that card its badge
            // of 1; offMain keeps these database writes off the main thread.
            new NotificationService(app).saveNotification("0", ids.get(1).toString(), "OFFERED", 5);
            ChatMessageRepository chats = new ChatMessageRepository(app);
            // Two chat rows under the employer's number with a 91 prefix; Mason's card is expected
            // to count them as 2 unseen.
            chats.insertChatMessage(new ChatMessage(false, "91" + EMPLOYER, "Come at 9", 1, false));
            chats.insertChatMessage(new ChatMessage(false, "91" + EMPLOYER, "Bring tools", 2, false));
            return null;
        });

        // Now logged in as the worker, the tab waits for both applications' cards.
        RecyclerView list = openMyJobs(2);

        // The server answers newest first; the tab shows the oldest application first.
        View mason = list.getChildAt(0);
        View painter = list.getChildAt(1);
        assertEquals("Mason", text(mason, R.id.jobname));
        assertEquals("Painter", text(painter, R.id.jobname));
        assertEquals("Asha", text(mason, R.id.employer_name));
        assertEquals("Hinjewadi, Pune", text(mason, R.id.town_name));
        // Only the offered application's card shows the accept button.
        assertEquals(View.GONE, mason.findViewById(R.id.button_accept).getVisibility());
        assertEquals(View.VISIBLE, painter.findViewById(R.id.button_accept).getVisibility());
        assertEquals(View.GONE, mason.findViewById(R.id.jobapp_badge).getVisibility());
        assertEquals("1", text(painter, R.id.jobapp_badge));
        assertEquals("2", text(mason, R.id.my_jobs_unseen_chat_count));
        // The state bar marks where each application stands.
        assertEquals("Applied", currentState(mason));
        assertEquals("Offered", currentState(painter));
        // Tab 1's custom view holds its own count text, which reads 1 with this data.
        TextView tabCount = ((TabLayout) activity.findViewById(R.id.tabs))
                .getTabAt(1).getCustomView().findViewById(R.id.tv_count);
        assertEquals("1", tabCount.getText().toString());
    }

    @Test
    public void acceptingAnOfferMarksItAcceptedAndEveryThirdAcceptPromptsToShareTheApp() throws Exception {
        List<Integer> ids = seed("Mason", "Painter");
        // Both applications are offered, so both cards show the accept button.
        offer(ids.get(0), ids.get(1));
        // Meanwhile the Painter job is filled: the employer completes it (CompleteJobAlert).
        AppTestSupport.logIn(server, app, EMPLOYER);
        JobRequestDTO fulfilled = jobRequest("Painter");
        // Written as the employer through updateJob, the FULFILLED state makes the server refuse
        // the later accept of Painter's application.
        fulfilled.state = "FULFILLED";
        String painterJob = String.valueOf(onServer(ids.get(1)).jobId);
        assertTrue(offMain(() -> NetworkService.updateJob(ShramikUtils.getToken(app), painterJob, fulfilled)).isSuccessful());
        AppTestSupport.logIn(server, app, WORKER);
        // Three accepts so far (the count starts at 0), so this one prompts to share the app.
        ShramikUtils.saveAcceptCount(app, 3);
        RecyclerView list = openMyJobs(2);

        // Accepting Mason changes the state on the server and in the local row, and the local row
        // also gets the employer's name.
        card(list, "Mason").findViewById(R.id.button_accept).performClick();
        assertEquals("ACCEPTED", onServer(ids.get(0)).state);
        JobApplication mason = localRow(ids.get(0));
        assertEquals("ACCEPTED", mason.getState());
        assertEquals("Asha", mason.getEmpName());
        assertEquals("Job accepted", ShadowToast.getTextOfLatestToast());
        // The share prompt is kept so the test can check later that the refused accept opens no
        // second dialog.
        Dialog share = ShadowDialog.getLatestDialog();
        press(AlertDialog.BUTTON_POSITIVE);
        // The positive button starts a plain send intent aimed at one package, with the share text
        // as its extra.
        Intent whatsApp = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, whatsApp.getAction());
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertTrue(whatsApp.getStringExtra(Intent.EXTRA_TEXT).contains("app_share_job_accept"));
        // The card refreshes asynchronously, so the test idles until Mason's accept button is
        // hidden.
        idleUntil("accepted card", () -> card(list, "Mason").findViewById(R.id.button_accept).getVisibility() == View.GONE);

        // The 5th accept does not prompt; the server refuses it, as the job is filled.
        card(list, "Painter").findViewById(R.id.button_accept).performClick();
        assertEquals("Job is already fulfilled, hence not accepting your application", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the first share prompt, so the refused accept did not prompt.
        assertEquals(share, ShadowDialog.getLatestDialog());
        assertEquals("OFFERED", onServer(ids.get(1)).state);
        assertEquals("OFFERED", localRow(ids.get(1)).getState());
        // The count went 3 to 4 on Mason and 4 to 5 on Painter, so it rises on each click even
        // when the server refuses.
        assertEquals(Integer.valueOf(5), ShramikUtils.getAcceptCount(app));
    }

    @Test
    public void cancellingAnApplicationAsksFirstThenDeletesIt() throws Exception {
        List<Integer> ids = seed("Mason", "Painter");
        // Two applies are counted for the day, so a confirmed cancel should leave 1.
        ShramikUtils.saveApplyCount(app, 2);
        RecyclerView list = openMyJobs(2);

        // "No" keeps the application and the day's apply count; "Yes" gives one apply back.
        card(list, "Mason").findViewById(R.id.button_cancel).performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("APPLIED", onServer(ids.get(0)).state);
        assertNotNull(localRow(ids.get(0)));
        assertEquals(2, ShramikUtils.getApplyCount(app));

        // A second click opens a new dialog, and press acts on the latest one.
        card(list, "Mason").findViewById(R.id.button_cancel).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("CANCELLED", onServer(ids.get(0)).state);
        assertEquals(1, ShramikUtils.getApplyCount(app));
        // A confirmed cancel removes the local row and sets the server state to CANCELLED.
        assertNull(localRow(ids.get(0)));
        // relayout's count is compared until the removed card is gone and one card remains.
        idleUntil("one card left", () -> relayout(list) == 1);
        assertEquals("Painter", text(list.getChildAt(0), R.id.jobname));
    }

    /** No button reaches onCompleteClickListener (see the report); it is called as a card would. */
    @Test
    public void completingAnAcceptedJobMarksItComplete() throws Exception {
        List<Integer> ids = seed("Mason");
        offer(ids.get(0));
        // acceptJob with true, as the worker, moves the offered application to accepted before the
        // tab opens.
        assertTrue(offMain(() -> NetworkService.acceptJob(ShramikUtils.getToken(app), ids.get(0), true)).isSuccessful());
        RecyclerView list = openMyJobs(1);

        // Each card's tag holds its JobApplication, which is the object the handler receives.
        new WorkerClickHandler(activity).onCompleteClickListener((JobApplication) list.getChildAt(0).getTag());
        assertEquals("COMPLETE", onServer(ids.get(0)).state);
        JobApplication row = localRow(ids.get(0));
        assertEquals("COMPLETE", row.getState());
        assertEquals("Asha", row.getEmpName());
        // Completing twice: the server refuses and the worker is told.
        new WorkerClickHandler(activity).onCompleteClickListener(row);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error marking job as COMPLETE"));
    }

    @Test
    public void phoneButtonDialsTheEmployerUnlessTheOfferWasWithdrawn() throws Exception {
        List<Integer> ids = seed("Mason", "Painter");
        // A WITHDRAWN notification for Painter's application, which was never offered, should stop
        // its phone button from dialling.
        offMain(() -> { new NotificationService(app).saveNotification("0", ids.get(1).toString(), "WITHDRAWN", 5); return null; });
        RecyclerView list = openMyJobs(2);

        card(list, "Mason").findViewById(R.id.my_jobs_button_phonecall).performClick();
        Intent dial = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial number is EMPLOYER as given to logIn, with no 91 prefix.
        assertEquals("tel:" + EMPLOYER, dial.getDataString());

        card(list, "Painter").findViewById(R.id.my_jobs_button_phonecall).performClick();
        // No activity is started for Painter, only the offer_not_made toast.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getString(R.string.offer_not_made), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportButtonSendsTheReportAboutTheEmployer() throws Exception {
        List<Integer> ids = seed("Mason");
        RecyclerView list = openMyJobs(1);
        // The card's report button starts EmailActivity for this application.
        list.getChildAt(0).findViewById(R.id.button_report).performClick();
        Intent report = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(EmailActivity.class.getName(), report.getComponent().getClassName());

        // Turned while open, the screen still reports this application.
        EmailActivity email = Robolectric.buildActivity(EmailActivity.class, report).setup().recreate().get();
        EditText details = email.findViewById(R.id.editTextReport);
        // A padded one-word text is refused with report_more_details, and nothing reaches the
        // server.
        details.setText("  rude   ");
        email.findViewById(R.id.button_report).performClick();
        assertEquals(app.getString(R.string.report_more_details), ShadowToast.getTextOfLatestToast());
        assertTrue(server.state().reports().isEmpty());

        details.setText("He asked for money before the job");
        email.findViewById(R.id.button_report).performClick();
        // Confirming the dialog sends the report; the latest toast is the assert message, so a
        // failure shows what the screen said.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(ShadowToast.getTextOfLatestToast(), 1, server.state().reports().size());
        Store.Feedback sent = server.state().reports().get(0);
        // The sent report carries the application id that came from the card.
        assertEquals(ids.get(0), sent.jobAppId);
        assertEquals("He asked for money before the job", sent.feedbackMessage);
        assertTrue(email.isFinishing());

        // Only the application's worker may report it.
        AppTestSupport.logIn(server, app, EMPLOYER);
        // The worker's intent is reused while logged in as the employer, so the server refuses,
        // the screen stays open and the report count stays at 1.
        EmailActivity other = Robolectric.buildActivity(EmailActivity.class, report).setup().get();
        ((EditText) other.findViewById(R.id.editTextReport)).setText("He asked for money before the job");
        other.findViewById(R.id.button_report).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("You cannot report someone else jobApp", ShadowToast.getTextOfLatestToast());
        assertFalse(other.isFinishing());
        assertEquals(1, server.state().reports().size());
    }

    @Test
    public void feedbackIsSentFromTheDrawerInBothModes() throws Exception {
        AppTestSupport.logIn(server, app, WORKER);
        // Worker mode: the drawer belongs to MainActivity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("logged in, the drawer offers logout",
                ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.action_logout).isVisible());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_feedback, 0);
        // The feedback item starts FeedbackActivity; the captured intent is replayed into a built
        // activity.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, opened).setup().get();
        ((EditText) feedback.findViewById(R.id.editTextFeedback)).setText("   ");
        // Blank text is refused with report_more_details, and the screen stays open.
        feedback.findViewById(R.id.button_feedback).performClick();
        assertEquals(app.getString(R.string.report_more_details), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.editTextFeedback)).setText("Please add more jobs in Kothrud");
        feedback.findViewById(R.id.button_feedback).performClick();
        assertTrue(feedback.isFinishing());

        // App mode 2 is saved before EmpJobListActivity starts, as in the employer share test, to
        // exercise the second drawer.
        ShramikUtils.saveAppMode(app, 2);
        EmpJobListActivity employer = Robolectric.buildActivity(EmpJobListActivity.class).setup().get();
        assertTrue(((NavigationView) employer.findViewById(R.id.nav_view)).getMenu().findItem(R.id.action_logout).isVisible());
        ((NavigationView) employer.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.action_feedback, 0);
        opened = Shadows.shadowOf(employer).getNextStartedActivity();
        feedback = Robolectric.buildActivity(FeedbackActivity.class, opened).setup().get();
        ((EditText) feedback.findViewById(R.id.editTextFeedback)).setText("Good workers");
        feedback.findViewById(R.id.button_feedback).performClick();
        assertTrue(feedback.isFinishing());

        // Both messages reach the server in the order sent, one from each mode.
        List<Store.Feedback> received = server.state().feedback();
        assertEquals(2, received.size());
        assertEquals("Please add more jobs in Kothrud", received.get(0).feedbackMessage);
        assertEquals("Good workers", received.get(1).feedbackMessage);
    }

    @Test
    public void workerShareButtonsSendTheJobAsText() throws Exception {
        List<Integer> ids = seed("Mason", "Painter");
        // The share text names the job id, not the application id, and seed keeps those two
        // numbers apart.
        String jobId = String.valueOf(onServer(ids.get(0)).jobId);
        RecyclerView list = openMyJobs(2);
        card(list, "Mason").findViewById(R.id.button_share_myjobs).performClick();
        assertSharedAsText(Shadows.shadowOf(activity).getNextStartedActivity(), jobId);

        // The search tab of the same MainActivity lists the two jobs, each with its own share
        // button.
        RecyclerView search = activity.findViewById(R.id.searchedjobsrecyclerview);
        idleUntil("the search cards", () -> relayout(search) == 2);
        card(search, "Mason").findViewById(R.id.button_search_share).performClick();
        assertSharedAsText(Shadows.shadowOf(activity).getNextStartedActivity(), jobId);
    }

    /**
     * A worker share carries text only, and its first line names the job and its server id.
     */
    private static void assertSharedAsText(Intent share, String jobId) {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("text/plain", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Job: Mason (ID " + jobId + ")"));
    }

    @Test
    public void employerSharesTheJobWithItsPictureAfterCreatingItAndFromItsDetail() throws Exception {
        // Logs in as the employer with a profile before the job list opens.
        logInEmployer();
        ShramikUtils.saveAppMode(app, 2);
        EmpJobListActivity jobList = Robolectric.buildActivity(EmpJobListActivity.class).setup().get();
        // The fab starts the creation screen; the test does that screen's network work itself and
        // hands the result back.
        jobList.findViewById(R.id.fab).performClick();
        Intent create = Shadows.shadowOf(jobList).getNextStartedActivity();
        // CreateJobActivity posts the job and hands it back (JobSkillsFragment.createJob).
        JobRequestDTO request = jobRequest("Mason");
        SubskillDTO mason = new SubskillDTO();
        mason.id = "101";
        mason.name = "Mason";
        request.selectedJobSubSkills = Collections.singletonList(mason);
        ShramikJobDTO created = offMain(() -> NetworkService.createJob(ShramikUtils.getToken(app), request)).getPayload();
        // receiveResult finds the request code from the captured intent; 10 is passed as the
        // result code, and the two extras carry the created job and its request.
        Shadows.shadowOf(jobList).receiveResult(create, 10,
                new Intent().putExtra("newCreatedJob", created).putExtra("requestDTOJobCreate", request));
        // Confirming the dialog shown after creation shares the new job.
        press(AlertDialog.BUTTON_POSITIVE);
        assertSharedWithPicture(Shadows.shadowOf(jobList).getNextStartedActivity(), created.getId());

        RecyclerView jobs = jobList.findViewById(R.id.shramikjob_list);
        idleUntil("the job's card", () -> relayout(jobs) == 1);
        // Clicking the card starts EmpJobDetailActivity, which is built from the captured intent.
        jobs.getChildAt(0).performClick();
        EmpJobDetailActivity detail = Robolectric.buildActivity(EmpJobDetailActivity.class,
                Shadows.shadowOf(jobList).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.button_share_whatsapp_employer).performClick();
        assertSharedWithPicture(Shadows.shadowOf(detail).getNextStartedActivity(), created.getId());
    }

    /**
     * An employer share sends a picture through EXTRA_STREAM; decodeStream returns null for data
     * it cannot decode, so this proves the picture can be opened and read.
     */
    private void assertSharedWithPicture(Intent share, String jobId) throws Exception {
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals("image/*", share.getType());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("New job: Mason\n"));
        assertTrue(text, text.contains("• Mason\n") && text.contains("Job ID: " + jobId));
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(picture);
        try (InputStream in = app.getContentResolver().openInputStream(picture)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
    }

    // ---- set-up and helpers ----

    /** The employer posts the jobs and the worker applies to each; returns the application ids; the worker stays logged in. */
    private List<Integer> seed(String... jobNames) throws Exception {
        // The employer uploads a profile first, so the cards show its name in the employer field.
        ShramikJobService jobService = logInEmployer();
        List<String> jobIds = new ArrayList<>();
        for (String name : jobNames) {
            jobIds.add(offMain(() -> NetworkService.createJob(ShramikUtils.getToken(app), jobRequest(name))).getPayload().getId());
        }
        AppTestSupport.logIn(server, app, WORKER);
        // Applied to in reverse order, so that application ids differ from job ids.
        Integer[] ids = new Integer[jobIds.size()];
        for (int i = ids.length - 1; i >= 0; i--) {
            // ids[i] still lines up with jobNames[i] whatever order the server numbers
            // applications in; get waits at most 10 seconds for each apply.
            ids[i] = jobService.applyForJob(jobIds.get(i), 3f).get(10, TimeUnit.SECONDS).getPayload().id;
        }
        return Arrays.asList(ids);
    }

    /**
     * The service is created before login and uploads the name and pincode once the employer's
     * token is stored; the upload must succeed.
     */
    private ShramikJobService logInEmployer() throws Exception {
        ShramikJobService jobService = new ShramikJobService(app);
        AppTestSupport.logIn(server, app, EMPLOYER);
        WorkerProfile profile = new WorkerProfile(app);
        profile.setName("Asha");
        profile.setPincode("411001");
        assertTrue(jobService.uploadProfile(profile).get(10, TimeUnit.SECONDS).isSuccessful());
        return jobService;
    }

    /**
     * A fixed request shape shared by seed, the fulfilled update and job creation, varying only in
     * name.
     */
    private static JobRequestDTO jobRequest(String name) {
        JobRequestDTO request = new JobRequestDTO();
        request.jobName = name;
        request.jobDesc = name + " work";
        request.pincode = 411057;
        request.rate = "700";
        request.noOfPeople = "2";
        // Three days ahead keeps the start date in the future on any run; it is written as
        // day/month/year with no zero padding.
        LocalDate start = LocalDate.now().plusDays(3);
        request.startDate = start.getDayOfMonth() + "/" + start.getMonthValue() + "/" + start.getYear();
        request.selectedJobSubSkills = Collections.emptyList();
        request.gender = "ANY";
        return request;
    }

    /** The employer offers the job (EmpJobDetailFragment), then the worker logs in again. */
    private void offer(Integer... jobAppIds) throws Exception {
        AppTestSupport.logIn(server, app, EMPLOYER);
        for (int jobAppId : jobAppIds) {
            // Each offer is made as the employer who posted the job and must succeed.
            assertTrue(offMain(() -> NetworkService.offerJob(ShramikUtils.getToken(app), jobAppId)).isSuccessful());
        }
        AppTestSupport.logIn(server, app, WORKER);
    }

    /**
     * modifiedDate is changed directly in the server's store, so list order is set without waiting
     * between applies.
     */
    private void setAppliedAt(int jobAppId, long seconds) {
        for (Store.Application application : server.state().applications()) {
            if (application.id == jobAppId) application.modifiedDate = seconds;
        }
    }

    /**
     * Returns null when no application has this id.
     */
    private Store.Application onServer(int jobAppId) {
        for (Store.Application application : server.state().applications()) {
            if (application.id == jobAppId) return application;
        }
        return null;
    }

    /** Starts the app and swipes to My Jobs; waits until it shows the given number of cards. */
    private RecyclerView openMyJobs(int cards) throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView list = activity.findViewById(R.id.myjobsrecyclerview);
        // idleUntil repeats until relayout's count equals the expected number of cards.
        idleUntil(cards + " cards", () -> relayout(list) == cards);
        return list;
    }

    /** Presses a button of the dialog on screen; the dialog hands the click on through the main looper. */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Without this idle, the dialog's listener would not yet have run when the next assertion
        // reads the state.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Re-lays out first so that recycled cards show the latest data, then matches a card by its
     * job name text.
     */
    private static View card(RecyclerView list, String jobName) {
        relayout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (jobName.equals(text(list.getChildAt(i), R.id.jobname))) return list.getChildAt(i);
        }
        throw new AssertionError("No card for " + jobName);
    }

    /** The description of the state that the card's StateProgressBar marks as current (shown bold). */
    private static String currentState(View card) {
        // Each child of the bar is a group whose second child is that state's description label.
        ViewGroup bar = card.findViewById(R.id.worker_progress_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            TextView description = (TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1);
            // The check is by identity, so only a label holding the DEFAULT_BOLD instance counts
            // as current.
            if (description.getTypeface() == Typeface.DEFAULT_BOLD) return description.getText().toString();
        }
        throw new AssertionError("No current state");
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    /**
     * The database read runs off the main thread through offMain; it returns null once the row is
     * deleted, as the cancel test relies on.
     */
    private JobApplication localRow(int jobAppId) throws Exception {
        return offMain(() -> new ShramikJobRepository(app).getJobApplication(String.valueOf(jobAppId)));
    }
}
