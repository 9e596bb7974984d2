/*
 * Covers, under Robolectric and against a local server started once for the class, how the app
 * handles push messages, new messaging tokens, a tapped notification, the ban check, start-up
 * checks and the hidden device-details dialog. Each push test first has the app's own services
 * create a job and an application through jobWithApplication. It then calls
 * ShramikFirebaseMessagingService directly, off the main thread, and reads the local database back
 * through AppTestSupport.offMain. Changing the logged-in number between steps decides whether a
 * push is handled as the employer's or the worker's. The ban tests rely on logInWithNumber also
 * saving the plain number.
 */
package com.brivozo.tabshramik1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.db.WorkerJobAppNotification;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.network.Page;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.ShramikFirebaseMessagingService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.StubServer;

/**
 * J24 push messages (ShramikFirebaseMessagingService, the notification tap), J26 background jobs
 * (update check, Remote Config, the diagnostic dialog) and the ban notice.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndSystemTest {
    /**
     * Ten digits without the 91 country prefix; logInWithNumber parses it to a long for the ban
     * check.
     */
    private static final String BANNED = "9000000001"; // catalogue.json "banned"
    /**
     * Shared by every test and kept between them, so jobs, users and applications pile up; the
     * tests mostly use their own numbers to stay apart.
     */
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Read only inside AppTestSupport.offMain, as the push, stat and notification helpers do.
     */
    private final ShramikDatabase db = ShramikDatabase.getInstance(app);

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void languageAlreadyChosen() {
        // commit writes synchronously, so the flag is stored before any activity the test builds
        // reads these preferences.
        app.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putBoolean("firststart", false).commit();
    }

    @Test
    public void pushMessagesUpdateTheApplicationAndSaveNotificationsPerSide() throws Exception {
        String employer = "9700000001", worker = "9700000002";
        // Returns {jobId, jobAppId}, with the application id already turned into a string for the
        // push data.
        String[] ids = jobWithApplication(employer, worker);
        String jobId = ids[0], appId = ids[1];
        // The manifest hands FCM's messages to the app's service.
        assertEquals(ShramikFirebaseMessagingService.class.getName(), app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo.name);
        // create() runs the service's onCreate, so onMessageReceived and onNewToken can then be
        // called directly, the way the messaging library would call them.
        ShramikFirebaseMessagingService service = Robolectric.buildService(ShramikFirebaseMessagingService.class).create().get();

        // On the employer's phone: APPLIED fetches the applicant and counts it for the job only.
        AppTestSupport.logIn(server, app, employer);
        // Logged in as the employer, so the push is handled on the employer's side.
        push(service, jobId, appId, "APPLIED");
        // The app stores numbers with the 91 prefix, e.g. 9700000002 becomes "919700000002". await
        // waits for a non-empty list because the applicant is fetched asynchronously.
        assertEquals("91" + worker, AppTestSupport.await(new EmployerRepository(app).getApplicants(jobId), l -> !l.isEmpty())
                .get(0).empApplicant.mobileNumber);
        assertEquals("APPLIED", AppTestSupport.offMain(() -> db.employerJobNotificationDao().getNotification(appId)).state);
        assertEquals(1, stat(jobId, "APPLIED"));
        // APPLIED leaves the worker's notification table untouched.
        assertTrue(workerNotifications().isEmpty());

        // On the worker's phone, with My Jobs loaded: OFFERED is the worker's only.
        AppTestSupport.logIn(server, app, worker);
        // Fetches page 0 of the worker's APPLIED and OFFERED applications, sorted by modifiedDate.
        // It stores them locally so the OFFERED push finds an application row to update.
        Page<JobApplicationWithSkill> mine = AppTestSupport.offMain(() -> NetworkService.getWorkerJobAppsPage(ShramikUtils.getToken(app),
                Arrays.asList("APPLIED", "OFFERED"), "modifiedDate", null, null, 0)).getPayload();
        AppTestSupport.offMain(() -> { new ShramikJobRepository(app).insertJobAppsWithSkills(mine.content); return null; });
        push(service, jobId, appId, "OFFERED");
        assertEquals("OFFERED", workerNotifications().get(0).state);
        assertEquals("OFFERED", AppTestSupport.offMain(() -> db.jobApplicationDao().getJobApplication(appId)).getState());
        // The employer's notification still reads APPLIED, so OFFERED did not reach the employer
        // side.
        assertEquals("APPLIED", AppTestSupport.offMain(() -> db.employerJobNotificationDao().getNotification(appId)).state);

        // COMPLETE goes to both sides.
        push(service, jobId, appId, "COMPLETE");
        assertEquals("COMPLETE", workerNotifications().get(0).state);
        assertEquals("COMPLETE", AppTestSupport.offMain(() -> db.jobApplicationDao().getJobApplication(appId)).getState());
        assertEquals("COMPLETE", AppTestSupport.offMain(() -> db.employerJobNotificationDao().getNotification(appId)).state);
        // COMPLETE adds to the job's COMPLETE count, just as APPLIED did above.
        assertEquals(1, stat(jobId, "COMPLETE"));

        // CANCELLED counts and removes the local rows on both sides.
        push(service, jobId, appId, "CANCELLED");
        assertEquals(1, stat(jobId, "CANCELLED"));
        assertNull(AppTestSupport.offMain(() -> db.jobApplicationDao().getJobApplication(appId)));
        assertNull(AppTestSupport.offMain(() -> db.employerJobNotificationDao().getNotification(appId)));
        assertTrue(workerNotifications().isEmpty());
        // The always-true predicate returns the first list emitted, which must be empty after the
        // cancellation.
        assertTrue(AppTestSupport.await(new EmployerRepository(app).getApplicants(jobId), l -> true).isEmpty());
    }

    @Test
    public void newTokenIsKeptAndSentOnlyWhenLoggedIn() throws Exception {
        // A fresh service, with no one logged in yet.
        ShramikFirebaseMessagingService service = Robolectric.buildService(ShramikFirebaseMessagingService.class).create().get();
        AppTestSupport.offMain(() -> { service.onNewToken("token-before-login"); return null; });
        // The token is saved locally even with no login.
        assertEquals("token-before-login", ShramikUtils.getSavedFcmToken(app));

        AppTestSupport.logIn(server, app, "9700000011");
        AppTestSupport.offMain(() -> { service.onNewToken("token-after-login"); return null; });
        assertEquals("token-after-login", ShramikUtils.getSavedFcmToken(app));
        // The server keys users by the prefixed number: "91" + 9700000011 gives 919700000011.
        assertEquals("token-after-login", server.state().users().stream()
                .filter(u -> u.mobile == 919700000011L).findFirst().get().fcmToken);
    }

    @Test
    public void tapOnNotificationSavesItAndShowsTheMyJobsBadge() throws Exception {
        String[] ids = jobWithApplication("9700000021", "9700000022");
        // The extras use the same keys as the push data in push().
        Intent tap = new Intent(app, MainActivity.class)
                .putExtra("jobId", ids[0]).putExtra("jobAppId", ids[1]).putExtra("currentState", "OFFERED");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // idleUntil keeps running the main looper until the condition holds; the unchecked helper
        // is used because this lambda cannot throw checked exceptions.
        AppTestSupport.idleUntil("worker notification", () -> !workerNotificationsUnchecked().isEmpty());
        assertEquals("OFFERED", workerNotifications().get(0).state);
        // Tab 1 carries the My Jobs badge; its count view appears only once a notification exists.
        TextView badge = ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).getCustomView().findViewById(R.id.tv_count);
        AppTestSupport.idleUntil("badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void bannedNumberSeesTheNoticeOnBothHomeScreens() throws Exception {
        logInWithNumber(BANNED);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertBanNotice(true);

        // Clears the dialog record, so the second check cannot pass on the dialog from
        // MainActivity.
        ShadowDialog.reset();
        Robolectric.buildActivity(EmpJobListActivity.class).setup();
        assertBanNotice(true);
    }

    @Test
    public void noNoticeWhenNotBannedOrTheCheckFails() throws Exception {
        logInWithNumber("9700000031");
        Robolectric.buildActivity(EmpJobListActivity.class).setup();
        assertBanNotice(false);

        logInWithNumber(BANNED);
        // With no active network the ban check fails, and the banned number gets no notice.
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(EmpJobListActivity.class).setup();
        assertBanNotice(false);
    }

    @Test
    public void startChecksForUpdatesAndReadsRemoteConfigDefaults() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the acceptAppShareRepeat key is stored, which shows the start-up config read
        // has finished.
        AppTestSupport.idleUntil("acceptAppShareRepeat saved", () -> app.getSharedPreferences("mypref", Context.MODE_PRIVATE)
                .contains(app.getString(R.string.acceptAppShareRepeat_key)));
        // No store answers the update check: the screen stays and nothing else is launched.
        assertFalse(main.isFinishing());
        // Drains every started activity. None may target a package whose name contains "vending",
        // and the activity itself must not finish.
        for (Intent started; (started = Shadows.shadowOf(main).getNextStartedActivity()) != null; ) {
            assertTrue(started.toString(), started.getComponent() == null || !started.getComponent().getPackageName().contains("vending"));
        }
        // 5 is the default both in Remote Config and in what ShramikUtils reports, since nothing
        // is fetched from a server.
        assertEquals(5, FirebaseRemoteConfig.getInstance().getLong("dailyApplyCap"));
        assertEquals(5, ShramikUtils.getDailyApplyCap(app));
        assertEquals(3, (int) ShramikUtils.getAcceptAppShareRepeat(app));
    }

    @Test
    public void fourTapsOnTheVersionRowShowTheDeviceDetails() throws Exception {
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        View versionRow = profile.findViewById(R.id.profile_app_version_linearLayout);
        // Three taps show nothing; only the fourth opens the dialog.
        for (int tap = 0; tap < 3; tap++) {
            versionRow.performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        versionRow.performClick();
        AlertDialog details = (AlertDialog) ShadowDialog.getLatestDialog();
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        TextView message = details.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("Device ID - " + androidId));
        // The neutral button copies the details. Idling the main looper lets the copy run before
        // the clipboard is read.
        details.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains(ShramikUtils.getAppVersion()) && copied.contains("Device ID - " + androidId));
    }

    /** The employer posts a job and the worker applies to it; returns {jobId, jobAppId}. */
    private String[] jobWithApplication(String employer, String worker) throws Exception {
        // Logs in as the employer to post the job, then as the worker to apply.
        AppTestSupport.logIn(server, app, employer);
        JobRequestDTO request = new JobRequestDTO();
        request.jobName = "Mason";
        request.address = "Plot 7";
        request.pincode = 411057;
        request.rate = "700";
        request.noOfPeople = "2";
        LocalDate today = LocalDate.now();
        // Unpadded day/month/year, built from today's date.
        request.startDate = today.getDayOfMonth() + "/" + today.getMonthValue() + "/" + today.getYear();
        request.gender = "ANY";
        String jobId = new EmployerService(app).createJob(request).get(10, TimeUnit.SECONDS).getPayload().getId();
        AppTestSupport.logIn(server, app, worker);
        // The application id comes back as an int and is returned as a string.
        int appId = new ShramikJobService(app).applyForJob(jobId, 3f).get(10, TimeUnit.SECONDS).getPayload().id;
        return new String[]{jobId, String.valueOf(appId)};
    }

    /** FCM calls onMessageReceived on a background thread. */
    private void push(ShramikFirebaseMessagingService service, String jobId, String jobAppId, String state) throws Exception {
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("jobId", jobId).addData("jobAppId", jobAppId).addData("currentState", state).build();
        // offMain runs the call off the main thread, matching the thread FCM uses.
        AppTestSupport.offMain(() -> { service.onMessageReceived(message); return null; });
    }

    private List<WorkerJobAppNotification> workerNotifications() throws Exception {
        return AppTestSupport.offMain(() -> db.workerJobAppNotificationDao().selectAllJobNotifications());
    }

    private List<WorkerJobAppNotification> workerNotificationsUnchecked() {
        try {
            return workerNotifications();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int stat(String jobId, String state) throws Exception {
        // value is the count stored for this job and state.
        return AppTestSupport.offMain(() -> db.employerDao().fetchJobStat(jobId, state)).value;
    }

    /** As OtpActivity: the token, then the number that the ban check sends. */
    private void logInWithNumber(String mobile) throws Exception {
        AppTestSupport.logIn(server, app, mobile);
        // Saved as a long without the 91 prefix.
        ShramikUtils.saveMobileNumber(app, Long.parseLong(mobile));
    }

    private void assertBanNotice(boolean shown) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = app.getString(R.string.banned_user_title);
        // instanceof also rejects a null dialog. So no dialog, a hidden one, or one with another
        // title all count as no notice.
        boolean banNotice = dialog instanceof AlertDialog && dialog.isShowing()
                && title.equals(((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(shown, banNotice);
    }
}
