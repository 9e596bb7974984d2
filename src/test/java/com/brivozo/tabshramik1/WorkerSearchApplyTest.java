/*
 * Covers the worker's job search and apply flow in MainActivity and JobDetailActivity under
 * Robolectric, against a local server started once for the class. postJobsOnce posts a fixed set
 * of jobs through EmployerService the first time and keeps their ids in the static jobs map, while
 * the local database is cleared before every test. The tests find a row by job name with row(),
 * click it, and then read the server's state to see which applications reached it. logInWorker
 * gives every worker the mason skill (id 101), and the skill gate and the my-skills search depend
 * on that.
 */
package com.brivozo.tabshramik1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.dto.SubskillMappingDTO;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.login.LoginActivity;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.WorkerProfile;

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
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * The worker's search (near me, by text, by own skills), applying through the gates of
 * SearchJobsAdapter, and a shared job link, from MainActivity and JobDetailActivity against the
 * REST stand-in. An employer and the worker post the jobs through the app's EmployerService.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkerSearchApplyTest {
    /**
     * Each role has its own number. SEARCHER is used only in the first test, so its first
     * logged-in search is the one that stores the location.
     */
    private static final String EMPLOYER = "9822200001";
    private static final String WORKER = "9822200002";
    private static final String OTHER_WORKER = "9822200003";
    private static final String SEARCHER = "9822200004";
    private static StubServer server;
    /** Job name to id, posted once for the class. */
    private static final Map<String, String> jobs = new TreeMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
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
    public void postJobsOnce() throws Exception {
        // Clears local data before the early return, so every test starts with an empty database
        // even though the server's jobs are kept.
        AppTestSupport.clearDatabase();
        if (!jobs.isEmpty()) return;
        AppTestSupport.logIn(server, app, EMPLOYER);
        // The trailing ints are sub-skill ids; a null education or gender leaves the job open to
        // anyone ("ANY").
        post("Mason for house", 411038, null, null, 101);        // Kothrud, next to the worker
        // Education id 5 matches the Education(5, "Graduate", 4) the apply test sets later.
        post("Site supervisor", 411001, "5", null);              // Graduate only
        post("Cook for canteen", 411001, null, "FEMALE", 301);   // women only
        post("Welder for gates", 411057, null, null, 106);       // a skill the worker lacks
        post("Mason at Chakan", 410501, null, null, 101);        // about 28 km away
        post("Mason in Mumbai", 400001, null, null, 101);        // beyond the 100 km of "near me"
        // 25 jobs with the same pincode, more than the 20 that the search test finds on the first
        // page.
        for (int i = 1; i <= 25; i++) {
            post("Painter " + i, 400001, null, null);
        }
        // The worker posts one job, so the apply test can check that the server refuses it.
        // Logging out afterwards lets the tests start logged out.
        AppTestSupport.logIn(server, app, WORKER);
        post("My own mason job", 411038, null, null, 101);
        new ShramikJobService(app).logout();
    }

    @Test
    public void searchNearMeByTextAndByMySkills() throws Exception {
        // Logged out: the jobs near the saved location (100 km), nothing needs login until the
        // skill switch or an apply.
        ShramikUtils.saveLocation(app, 18.5074, 73.8077);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = searchList(main);
        // The Mumbai jobs, masonry and the 25 painters alike, are beyond the near-me distance.
        assertEquals(Set.of("Mason for house", "Site supervisor", "Cook for canteen", "Welder for gates",
                "Mason at Chakan", "My own mason job"), shownJobs(list));
        Switch mySkills = main.findViewById(R.id.skill_search_enable);
        // While logged out, the switch springs back to unchecked and asks the worker to log in.
        mySkills.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(mySkills.isChecked());
        assertDialog(app.getString(R.string.skills_toggle_log_title));
        row(list, "Mason for house").findViewById(R.id.button_apply).performClick();
        Intent toLogin = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        // Back from logging in (with the mason skill), the tabs are rebuilt and search again; the
        // first logged-in search stores the location on the server once.
        logInWorker(SEARCHER);
        // Even a cancelled result from login makes MainActivity rebuild its tabs and search again.
        Shadows.shadowOf(main).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        list = searchList(main);
        // The poll reads this same object, so it relies on the server updating the user it
        // returns.
        Store.User worker = serverUser(SEARCHER);
        AppTestSupport.idleUntil("location stored", () -> worker.latitude != null);
        assertEquals(18.5074, worker.latitude, 0.001);
        assertTrue(app.getSharedPreferences("mypref", Context.MODE_PRIVATE).getBoolean("firstSearchStore", false));

        // By text: anywhere, whatever the distance.
        SearchView search = main.findViewById(R.id.searchview);
        search.setQuery("mason", true);
        // A local copy that the lambdas can capture, since list itself is reassigned above.
        RecyclerView byText = list;
        AppTestSupport.idleUntil("text results", () -> shownJobs(byText).size() == 4);
        assertEquals(Set.of("Mason for house", "Mason at Chakan", "Mason in Mumbai", "My own mason job"), shownJobs(list));
        assertEquals(app.getString(R.string.jobs_found_with_count_for_query, 4),
                ((TextView) main.findViewById(R.id.text_searchresult_summary)).getText().toString());

        // Clearing the text and switching on "my skills": near me, only jobs that need the mason skill.
        search.setQuery("", false);
        main.<Switch>findViewById(R.id.skill_search_enable).setChecked(true);
        // Three, not four: the Mumbai mason is left out because the skill search keeps the near-me
        // distance.
        AppTestSupport.idleUntil("skill results", () -> shownJobs(byText).size() == 3);
        assertEquals(Set.of("Mason for house", "Mason at Chakan", "My own mason job"), shownJobs(list));

        // 25 hits come in two pages, each shown once.
        main.<Switch>findViewById(R.id.skill_search_enable).setChecked(false);
        search.setQuery("painter", true);
        // The first page holds 20 results. relayout lets the list reach its end and load the
        // second page.
        AppTestSupport.idleUntil("first page", () -> byText.getAdapter().getItemCount() == 20);
        AppTestSupport.idleUntil("second page", () -> AppTestSupport.relayout(byText) > 0 && byText.getAdapter().getItemCount() >= 25);
        // Lets any later load finish, so the count of 25 shows that no page was added twice.
        AppTestSupport.settle();
        assertEquals(25, byText.getAdapter().getItemCount());
        assertEquals(25, shownJobs(list).size());
    }

    @Test
    public void applyPassesEducationGenderCapSkillsAndDistanceGates() throws Exception {
        ShramikUtils.saveLocation(app, 18.5074, 73.8077);
        logInWorker(WORKER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the cap of 5 from Remote Config, so the cap dialogs below carry that number.
        AppTestSupport.idleUntil("daily cap from remote config", () -> ShramikUtils.getDailyApplyCap(app) == 5);
        RecyclerView list = searchList(main);

        // Education: none in the profile sends the worker to the profile; a lower one does not match.
        apply(list, "Site supervisor");
        assertDialog(app.getString(R.string.worker_education_missing_dialog_title));
        new WorkerProfile(app).setEducation(new Education(3, "10th pass", 2));
        apply(list, "Site supervisor");
        assertDialog(app.getString(R.string.worker_mismatch_education_dialog_title));
        // Gender: none in the profile sends the worker to the profile; another one does not match.
        apply(list, "Cook for canteen");
        assertDialog(app.getString(R.string.worker_gender_missing_dialog_title));
        new WorkerProfile(app).setGender("Male");
        apply(list, "Cook for canteen");
        // The mismatch title names the job's required gender.
        assertDialog(app.getString(R.string.worker_mismatch_gender_dialog_title, "FEMALE"));
        // Skills, distance (declined).
        apply(list, "Welder for gates");
        assertDialog(app.getString(R.string.skill_dialog_title));
        apply(list, "Mason at Chakan");
        // Declining the distance prompt sends nothing, so the server still has no application from
        // this worker.
        answer(app.getString(R.string.worker_distance_dialog_title), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(appliedJobIds(WORKER).isEmpty());

        // The first apply explains the rules, reaches the server and shows in My Jobs.
        apply(list, "Mason for house");
        // The second-to-last dialog is the no-payment notice and the last is the explanation of
        // the apply cap; both appear only on the first apply.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertTrue(AppTestSupport.hasText(shown.get(shown.size() - 2).getWindow().getDecorView(), app.getString(R.string.no_payment_title)));
        assertDialog(app.getString(R.string.max_apply_explain_title, 5));
        assertEquals(List.of(jobs.get("Mason for house")), appliedJobIds(WORKER));
        AppTestSupport.await(db.jobApplicationDao().getAllJobApplications(), apps -> apps.size() == 1);
        AppTestSupport.idleUntil("already applied", () ->
                row(list, "Mason for house").findViewById(R.id.text_alreadyapplied).getVisibility() == View.VISIBLE);

        // Confirming the distance applies, without the first-apply dialogs again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        apply(list, "Mason at Chakan");
        answer(app.getString(R.string.worker_distance_dialog_title), AlertDialog.BUTTON_POSITIVE);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertEquals(2, appliedJobIds(WORKER).size());
        AppTestSupport.await(db.jobApplicationDao().getAllJobApplications(), apps -> apps.size() == 2);

        // The server refuses the worker's own job; only the two applies made count toward the day's cap.
        apply(list, "My own mason job");
        // The refusal comes back as a toast, and the local apply count stays at the two
        // applications made.
        assertEquals(app.getString(R.string.can_not_apply_own_job), ShadowToast.getTextOfLatestToast());
        assertEquals(2, appliedJobIds(WORKER).size());
        assertEquals(2, ShramikUtils.getApplyCount(app));

        // Daily cap: at 5 applies today the next one stops; a count from an earlier day is reset.
        new WorkerProfile(app).setEducation(new Education(5, "Graduate", 4));
        // A count equal to the cap of 5 blocks the next apply.
        ShramikUtils.saveApplyCount(app, 5);
        apply(list, "Site supervisor");
        assertDialog(app.getString(R.string.employer_apply_max_dialog_title));
        assertEquals(2, appliedJobIds(WORKER).size());
        // Stores an earlier day as the date of the last apply. The next apply then resets the
        // count and goes through, leaving the count at 1.
        app.getSharedPreferences(app.getString(R.string.daily_apply_date_file_name), Context.MODE_PRIVATE).edit()
                .putString(app.getString(R.string.daily_apply_date_key), "01-01-20").commit();
        apply(list, "Site supervisor");
        assertEquals(3, appliedJobIds(WORKER).size());
        assertEquals(1, ShramikUtils.getApplyCount(app));
    }

    @Test
    public void sharedJobLinkOpensTheJobAndApplies() throws Exception {
        // A link without a job id, or with one that is not a number, names no job.
        for (String noJob : new String[] {"https://prod.jobs.example/jobs", "https://prod.jobs.example/jobs/welder"}) {
            // One link has no id segment and one has a non-numeric segment; both must close the
            // screen with the toast.
            JobDetailActivity none = Robolectric.buildActivity(JobDetailActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse(noJob))).setup().get();
            assertTrue(none.isFinishing());
            assertEquals("This job does not exist anymore", ShadowToast.getTextOfLatestToast());
        }

        // resolveActivity checks that the manifest routes this view intent to JobDetailActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://prod.jobs.example/jobs/" + jobs.get("Welder for gates")));
        assertEquals(JobDetailActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        // Logged out: the job shows, without an apply button.
        JobDetailActivity loggedOut = Robolectric.buildActivity(JobDetailActivity.class, link).setup().get();
        assertEquals("Welder for gates", ((TextView) loggedOut.findViewById(R.id.jobname_detailcard)).getText().toString());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.button_apply_detailcard).getVisibility());

        // Logged in: apply, with no gates.
        logInWorker(OTHER_WORKER);
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, link).setup().get();
        detail.findViewById(R.id.button_apply_detailcard).performClick();
        assertEquals(List.of(jobs.get("Welder for gates")), appliedJobIds(OTHER_WORKER));
        // After applying, the button turns INVISIBLE, whereas it is GONE when logged out.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.button_apply_detailcard).getVisibility());
        assertEquals(app.getString(R.string.job_apply_succeeded), ShadowToast.getTextOfLatestToast());
    }

    /** Logs the worker in with the mason skill in the profile, as OtpActivity and ProfileActivity leave them. */
    private void logInWorker(String mobile) throws Exception {
        AppTestSupport.logIn(server, app, mobile);
        WorkerProfile profile = new WorkerProfile(app);
        profile.setName("Ravi");
        AppTestSupport.offMain(() -> {
            // Stored locally with the same id 101 and 24 months as the mapping set below.
            db.skillDao().insertSkill(new Skill(101, 1, "Mason", 24));
            return null;
        });
        SubskillMappingDTO mason = new SubskillMappingDTO();
        mason.skillSubCategoryId = 101;
        mason.expInMonths = 24;
        profile.setSkills(Collections.singletonList(mason));
        // Waits up to 10 seconds and requires success, so the server has the mason skill before
        // any search.
        assertTrue(new ShramikJobService(app).uploadProfile(profile).get(10, TimeUnit.SECONDS).isSuccessful());
    }

    private void post(String name, int pincode, String educationId, String gender, int... skillIds) throws Exception {
        JobRequestDTO request = new JobRequestDTO();
        request.jobName = name;
        request.jobDesc = "Work at " + pincode;
        request.address = "Site " + pincode;
        request.pincode = pincode;
        request.rate = "700 per day";
        request.noOfPeople = "2";
        // The start date is three days ahead, in unpadded day/month/year.
        LocalDate start = LocalDate.now().plusDays(3);
        request.startDate = start.getDayOfMonth() + "/" + start.getMonthValue() + "/" + start.getYear();
        request.gender = gender == null ? "ANY" : gender;
        request.selectedJobSubSkills = new ArrayList<>();
        for (int id : skillIds) {
            SubskillDTO skill = new SubskillDTO();
            skill.id = String.valueOf(id);
            request.selectedJobSubSkills.add(skill);
        }
        // The job's skills are derived from the selected sub-skills; with no ids passed, both
        // lists are empty.
        request.skills = KamyappMapper.mapToJobRequestSkillDTO(request.selectedJobSubSkills);
        if (educationId != null) {
            request.jobEducation = new EducationDTO();
            request.jobEducation.id = Integer.parseInt(educationId);
        }
        // Keyed by name. Every posted name is distinct, so no id is overwritten.
        jobs.put(name, new EmployerService(app).createJob(request).get(10, TimeUnit.SECONDS).getPayload().getId());
    }

    private static RecyclerView searchList(MainActivity main) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.searchedjobsrecyclerview);
        // Waits for an adapter with at least one result, since the search runs asynchronously.
        AppTestSupport.idleUntil("search results", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static void apply(RecyclerView list, String job) {
        row(list, job).findViewById(R.id.button_apply).performClick();
        // Idling runs whatever the click starts, a dialog, an activity or a request, before the
        // caller checks it.
        ShadowLooper.idleMainLooper();
    }

    private static void assertDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue("dialog with " + text, AppTestSupport.hasText(dialog.getWindow().getDecorView(), text));
        // Each checked dialog is dismissed, so it is not left showing for the next step.
        dialog.dismiss();
    }

    private static void answer(String text, int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("dialog with " + text, AppTestSupport.hasText(dialog.getWindow().getDecorView(), text));
        // Idling afterwards lets the button's action finish before the next assertion.
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> appliedJobIds(String mobile) {
        int worker = serverUser(mobile).id;
        // Server job ids, as sorted strings, from every application this worker has on the server.
        return server.state().applications().stream().filter(a -> a.userId == worker)
                .map(a -> String.valueOf(a.jobId)).sorted().toList();
    }

    private static Set<String> shownJobs(RecyclerView list) {
        Set<String> names = new TreeSet<>();
        // The list binds only the rows on screen, so it scrolls to each position and gathers the
        // visible rows. The TreeSet drops rows seen at more than one position, so the size counts
        // distinct names.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.jobname)).getText().toString());
            }
        }
        return names;
    }

    /**
     * Uses the same scroll-and-scan as shownJobs, returns the first row whose name matches, and
     * fails if none does.
     */
    private static View row(RecyclerView list, String job) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (job.contentEquals(((TextView) row.findViewById(R.id.jobname)).getText())) return row;
            }
        }
        throw new AssertionError("No job " + job);
    }

    private static Store.User serverUser(String mobile) {
        // Adds the country prefix, e.g. 9822200002 becomes 919822200002; orElseThrow fails when
        // the server has no such user.
        long full = Long.parseLong("91" + mobile);
        return server.state().users().stream().filter(u -> u.mobile == full).findFirst().orElseThrow();
    }
}
