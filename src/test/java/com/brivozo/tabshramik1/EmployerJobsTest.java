/*
 * Drives the employer screens end to end under Robolectric. Each test logs a phone number in
 * against a server started once for the class and seeds jobs and applications through the app's
 * own services. It then builds activities with Robolectric controllers, clicks their views, and
 * checks the widgets together with the server store and Room. setUp clears the database and
 * switches the app to employer mode before any screen is built, and every screen opened through
 * open() is recorded in screens and torn down after the test. Rows are found by the text of one of
 * their views, waiting on the main looper until they are laid out.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.entity.CallTypeEnum;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.dto.CallDTO;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.job_create.CreateJobActivity;
import com.brivozo.tabshramik1.job_create.subscreens.CreateJobSkillsFragment;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.login.LoginActivity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * The employer's side (jobs J17-J21): the job list, creating a job in three steps, editing,
 * completing and deleting it, and offering to or rejecting its applicants, from the screens the
 * app opens, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmployerJobsTest {
    /**
     * Started once in startServer and stopped in stopServer; the static helpers serverJobOrNull
     * and serverApplication read its state directly.
     */
    private static StubServer server;
    /** The screens a test opened, closed afterwards as Android would, so that none observes the next test's data. */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    /**
     * Assigned in setUp, before any test body runs.
     */
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Room is emptied and the mode saved before each test, so the screens each test builds
        // read employer mode and start with no stored jobs.
        AppTestSupport.clearDatabase();
        ShramikUtils.saveAppMode(app, ShramikUtils.EMPLOYER_MODE);
    }

    @After
    public void closeScreens() {
        while (!screens.isEmpty()) {
            // Controllers are taken from the end, so the last screen opened is destroyed first,
            // and each passes through pause and stop before destroy as the lifecycle requires.
            screens.remove(screens.size() - 1).pause().stop().destroy();
        }
    }

    /**
     * J17: in employer mode the app starts on the job list. A guest sees the login prompt, whose
     * button opens the login screen; logged in, the list loads, reloads and opens a job.
     */
    @Test
    public void jobListLoadsReloadsAndOpensAJob() throws Exception {
        // With firststart false in mypref, MainActivity goes on to start EmpJobListActivity, which
        // startedBy asserts below.
        app.getSharedPreferences("mypref", 0).edit().putBoolean("firststart", false).commit();
        // MainActivity is built only to capture the intent it starts; the list is then built from
        // that same intent.
        EmpJobListActivity guest = open(EmpJobListActivity.class, startedBy(open(MainActivity.class, null), EmpJobListActivity.class));
        assertTrue(guest.getSupportFragmentManager().findFragmentById(R.id.fragment_login_container) instanceof LoginPromptFragment);
        assertEquals(View.GONE, guest.findViewById(R.id.fab).getVisibility());
        guest.findViewById(R.id.signin_button).performClick();
        // The login intent is kept so that the same intent can be replayed into receiveResult once
        // the login has happened outside the UI.
        ShadowActivity.IntentForResult login = shadowOf(guest).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        AppTestSupport.logIn(server, app, "9810000001");
        // The job's id is kept so the notification below can be attached to it.
        String masonId = postJob("Mason for site", "ANY", null, 0);
        // Answering RESULT_OK makes the guest screen finish and start a fresh list, which the next
        // lines capture and open.
        shadowOf(guest).receiveResult(login.intent, Activity.RESULT_OK, null);
        assertTrue(guest.isFinishing());
        EmpJobListActivity list = open(EmpJobListActivity.class, startedBy(guest, EmpJobListActivity.class));
        RecyclerView jobs = list.findViewById(R.id.shramikjob_list);
        card(jobs, R.id.empjob_jobname, "Mason for site");

        // Swipe to refresh fetches the job posted meanwhile.
        postJob("Painter for flat", "ANY", null, 0);
        // Calls the refresh listener directly; the new card can only appear if this reload fetched
        // it.
        swipe(list);
        card(jobs, R.id.empjob_jobname, "Painter for flat");

        // A notification (a push for a new applicant) reloads the list and badges the job's card.
        postJob("Plumber for flat", "ANY", null, 0);
        // The notification is saved off the main thread through offMain.
        offMain(() -> {
            new NotificationService(app).saveNotification(masonId, "9001", "APPLIED", System.currentTimeMillis());
            return null;
        });
        // The Plumber card appears without a swipe, which shows the notification alone reloaded
        // the list.
        card(jobs, R.id.empjob_jobname, "Plumber for flat");
        // One APPLIED notification saved for masonId gives the Mason card the badge text 1.
        idleUntil("badge 1 on the job", () -> "1".equals(shown(row(jobs, R.id.empjob_jobname, "Mason for site"), R.id.tv_count)));

        card(jobs, R.id.empjob_jobname, "Mason for site").performClick();
        Intent detail = startedBy(list, EmpJobDetailActivity.class);
        // The detail intent carries the EmpJob as the serializable extra job; its id must be the
        // one returned when the job was posted.
        assertEquals(masonId, ((EmpJob) detail.getSerializableExtra("job")).job.getId());
        EmpJobDetailActivity screen = open(EmpJobDetailActivity.class, detail);
        assertEquals("Mason for site", text(screen.findViewById(android.R.id.content), R.id.job_title));
    }

    /** J18: FAB, then description, location and skills; the job is posted and the list offers to share it. */
    @Test
    public void employerCreatesAJobInThreeSteps() throws Exception {
        AppTestSupport.logIn(server, app, "9810000002");
        EmpJobListActivity list = open(EmpJobListActivity.class, null);
        list.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The list can only match the result it receives later if the form was started with
        // JOBCREATE_REQUEST_CODE.
        assertEquals(EmpJobListActivity.JOBCREATE_REQUEST_CODE, started.requestCode);
        CreateJobActivity form = open(CreateJobActivity.class, started.intent);
        View next = form.findViewById(R.id.act_create_job_next);

        // Step 1: the title is required.
        next.performClick();
        EditText title = form.findViewById(R.id.frag_job_desc_title);
        assertNotNull(title.getError());
        title.setText("Carpenter for shop");
        ((EditText) form.findViewById(R.id.frag_job_desc_description)).setText("Shelves and a counter");
        next.performClick();
        // Idling applies the step change that next posted, before the screen is recreated.
        shadowOf(form.getMainLooper()).idle();
        // Turned on step 2, the form stays there.
        ActivityController<?> formScreen = screens.get(screens.size() - 1);
        // recreate() simulates a configuration change; the controller stays in screens, but the
        // activity is a new instance, so views are looked up again.
        form = (CreateJobActivity) formScreen.recreate().get();
        next = form.findViewById(R.id.act_create_job_next);
        assertEquals(app.getString(R.string.job_where_when), text(form.findViewById(android.R.id.content), R.id.act_create_job_title));

        // Step 2: a five-digit pincode is refused; the start date comes from the date picker as d/M/yyyy.
        EditText pincode = form.findViewById(R.id.frag_job_loc_pincode);
        // Five digits are refused only when next is pressed, which the assertion after the date
        // picker checks.
        pincode.setText("41105");
        ((EditText) form.findViewById(R.id.frag_job_loc_rate)).setText("650");
        ((Spinner) form.findViewById(R.id.frag_job_loc_spinner)).setSelection(0);
        ((EditText) form.findViewById(R.id.frag_job_loc_workers)).setText("3");
        EditText startDate = form.findViewById(R.id.frag_job_loc_start_date);
        startDate.performClick();
        LocalDate start = LocalDate.now().plusDays(3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based while LocalDate's are not; a start on 5 March becomes
        // updateDate(year, 2, 5), and the field shows 5/3/year.
        picker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(form.getMainLooper()).idle();
        // The field shows the date unpadded as d/M/yyyy.
        assertEquals(start.getDayOfMonth() + "/" + start.getMonthValue() + "/" + start.getYear(), startDate.getText().toString());
        next.performClick();
        assertNotNull(pincode.getError());
        pincode.setText("411057");
        next.performClick();
        shadowOf(form.getMainLooper()).idle();

        // Step 3: education from GET /edu, gender, and at most two skills from the sheet.
        Spinner education = form.findViewById(R.id.frag_educational_spinner);
        // The education spinner fills asynchronously from GET /edu; seven entries mean the whole
        // list has arrived.
        idleUntil("educations", () -> education.getAdapter() != null && education.getCount() == 7);
        education.setSelection(indexOf(education, "ITI"));
        ((Spinner) form.findViewById(R.id.frag_gender_spinner)).setSelection(2);
        form.findViewById(R.id.frag_job_skill_add).performClick();
        shadowOf(form.getMainLooper()).idle();
        // The skills sheet is the first child fragment of the fragment tagged TAG_SKILLS.
        CreateJobSkillsFragment sheet = (CreateJobSkillsFragment) form.getSupportFragmentManager()
                .findFragmentByTag(CreateJobActivity.TAG_SKILLS).getChildFragmentManager().getFragments().get(0);
        RecyclerView categories = sheet.getView().findViewById(R.id.category_list_recycler_view);
        View construction = card(categories, R.id.category_list_cat_name, "Construction");
        // Kept to check that returning from the subskills does not list any category twice.
        int categoryCount = categories.getAdapter().getItemCount();
        construction.performClick();
        shadowOf(form.getMainLooper()).idle();
        RecyclerView subskills = sheet.getView().findViewById(R.id.frag_skills_select_recycler_view);
        // Three checkboxes are clicked, but the sheet accepts two, so the third click on Plumber
        // leaves it unchecked.
        for (String skill : new String[]{"Mason", "Carpenter", "Plumber"}) {
            card(subskills, R.id.skills_select_skill_name, skill).findViewById(R.id.skills_select_checkbox).performClick();
        }
        CheckBox plumber = card(subskills, R.id.skills_select_skill_name, "Plumber").findViewById(R.id.skills_select_checkbox);
        assertFalse("a third skill is refused", plumber.isChecked());
        // Back on the categories, each is listed once.
        sheet.getView().findViewById(R.id.frag_skills_select_back).performClick();
        AppTestSupport.settle();
        assertEquals(categoryCount, ((RecyclerView) sheet.getView().findViewById(R.id.category_list_recycler_view)).getAdapter().getItemCount());
        // Construction is opened again so the save button is pressed from its subskill page.
        card(sheet.getView().findViewById(R.id.category_list_recycler_view), R.id.category_list_cat_name, "Construction").performClick();
        shadowOf(form.getMainLooper()).idle();
        sheet.getView().findViewById(R.id.frag_skills_select_save).performClick();
        shadowOf(form.getMainLooper()).idle();
        RecyclerView chosen = form.findViewById(R.id.frag_job_skill_recycler_view);
        // Two chosen skills, Mason and Carpenter, since Plumber was refused.
        assertEquals(2, chosen.getAdapter().getItemCount());
        // Turned with the sheet open, the sheet closes and the form keeps its skills.
        form.findViewById(R.id.frag_job_skill_add).performClick();
        shadowOf(form.getMainLooper()).idle();
        form = (CreateJobActivity) formScreen.recreate().get();
        shadowOf(form.getMainLooper()).idle();
        // After this recreate, the TAG_SKILLS fragment has no children, meaning the sheet closed;
        // the chosen skills survive.
        assertTrue(form.getSupportFragmentManager().findFragmentByTag(CreateJobActivity.TAG_SKILLS).getChildFragmentManager().getFragments().isEmpty());
        chosen = form.findViewById(R.id.frag_job_skill_recycler_view);
        assertEquals(2, chosen.getAdapter().getItemCount());
        // The recreated screen has new spinners, so education and gender are chosen again before
        // the job is created.
        Spinner educationAgain = form.findViewById(R.id.frag_educational_spinner);
        idleUntil("educations", () -> educationAgain.getAdapter() != null && educationAgain.getCount() == 7);
        educationAgain.setSelection(indexOf(educationAgain, "ITI"));
        ((Spinner) form.findViewById(R.id.frag_gender_spinner)).setSelection(2);

        form.findViewById(R.id.frag_job_skill_create_button).performClick();
        // The form returns result code 10, which is replayed into the list below.
        assertEquals(10, shadowOf(form).getResultCode());
        assertTrue(form.isFinishing());
        Store.Job job = serverJob("Carpenter for shop");
        assertEquals("Shelves and a counter", job.jobDesc);
        assertEquals(Integer.valueOf(411057), job.pincode);
        // The rate 650 with spinner position 0 reaches the server as 650 Per Day.
        assertEquals("650 Per Day", job.rate);
        assertEquals(3, job.noOfPeople);
        // The server holds the date as LocalDate.toString() gives it (yyyy-MM-dd), while the field
        // showed d/M/yyyy.
        assertEquals(start.toString(), job.startDate);
        assertEquals("FEMALE", job.gender);
        assertEquals("ITI", job.jobEducation.name);
        assertEquals(2, job.skills.size());

        // Back on the list: it reloads and offers to share the new job.
        shadowOf(list).receiveResult(started.intent, 10, shadowOf(form).getResultIntent());
        card(list.findViewById(R.id.shramikjob_list), R.id.empjob_jobname, "Carpenter for shop");
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertNotNull(share.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * J19: the detail screen's edit button opens the form on the job; saving sends PUT jobs/{id}
     * and the detail shows the new title. In Hindi the gender stays the server's value. An expired
     * job has no edit button.
     */
    @Test
    public void employerEditsAJobInHindi() throws Exception {
        AppTestSupport.logIn(server, app, "9810000003");
        // The canteen job is FEMALE with education id 3 and starts today; the wedding job started
        // 40 days ago and is therefore expired.
        postJob("Cook for canteen", "FEMALE", 3, 0);
        postJob("Cook for wedding", "ANY", null, -40);
        // The language is saved before any screen is built, so every screen below opens in Hindi.
        ShramikUtils.saveLanguage(app, "hi");
        EmpJobListActivity list = open(EmpJobListActivity.class, null);

        EmpJobDetailActivity expired = openDetail(list, "Cook for wedding");
        assertEquals(View.GONE, expired.findViewById(R.id.edit_job).getVisibility());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.job_expired_description).getVisibility());

        EmpJobDetailActivity detail = openDetail(list, "Cook for canteen");
        detail.findViewById(R.id.edit_job).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(EmpJobDetailFragment.JOBEDIT_REQUEST_CODE, started.requestCode);
        CreateJobActivity form = open(CreateJobActivity.class, started.intent);
        EditText title = form.findViewById(R.id.frag_job_desc_title);
        // The form loads the job asynchronously, so the test waits until the title field holds the
        // job's current name.
        idleUntil("title", () -> "Cook for canteen".equals(title.getText().toString()));
        title.setText("Cook for hostel");
        form.findViewById(R.id.act_create_job_next).performClick();
        shadowOf(form.getMainLooper()).idle();
        // Step 2 shows pincode 411057, which postJob sent.
        assertEquals("411057", ((EditText) form.findViewById(R.id.frag_job_loc_pincode)).getText().toString());
        form.findViewById(R.id.act_create_job_next).performClick();
        shadowOf(form.getMainLooper()).idle();
        Spinner gender = form.findViewById(R.id.frag_gender_spinner);
        Spinner education = form.findViewById(R.id.frag_educational_spinner);
        // Education id 3 is shown as 10th pass, and gender position 2 corresponds to the job's
        // FEMALE, even with Hindi labels.
        idleUntil("job's education and gender chosen", () -> education.getCount() == 7
                && "10th pass".equals(String.valueOf(education.getSelectedItem())) && gender.getSelectedItemPosition() == 2);
        form.findViewById(R.id.frag_job_skill_create_button).performClick();

        Store.Job job = serverJob("Cook for hostel");
        assertEquals("FEMALE", job.gender);
        assertEquals("10th pass", job.jobEducation.name);
        assertEquals(1, job.skills.size());
        // The predicate accepts any emitted value, so this reads the Room copy of the job once it
        // exists and checks that the edit reached it.
        EmpJob stored = AppTestSupport.await(ShramikDatabase.getInstance(app).employerDao().getEmpJob(String.valueOf(job.id)), j -> true);
        assertEquals("Cook for hostel", stored.job.getJobName());

        assertEquals(10, shadowOf(form).getResultCode());
        // Replaying the form's result into the detail screen makes it show the new title.
        shadowOf(detail).receiveResult(started.intent, 10, shadowOf(form).getResultIntent());
        shadowOf(detail.getMainLooper()).idle();
        assertEquals("Cook for hostel", text(detail.findViewById(android.R.id.content), R.id.job_title));
    }

    /**
     * J20: delete (its button is hidden) removes the job on the server and in Room; complete marks
     * it FULFILLED. Each closes the detail screen.
     */
    @Test
    public void employerDeletesAndCompletesAJob() throws Exception {
        AppTestSupport.logIn(server, app, "9810000004");
        postJob("Packer for godown", "ANY", null, 0);
        EmpJobListActivity list = open(EmpJobListActivity.class, null);

        EmpJobDetailActivity packer = openDetail(list, "Packer for godown");
        View delete = packer.findViewById(R.id.delete_job_button);
        // The button is INVISIBLE, but performClick still runs its listener, so the delete path
        // can be driven.
        assertEquals(View.INVISIBLE, delete.getVisibility());
        delete.performClick();
        // Confirms the delete in the dialog the button opened.
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(packer.isFinishing());
        // The finished detail screen is destroyed before the list is checked.
        close(packer);
        assertNull(serverJobOrNull("Packer for godown"));
        assertTrue(AppTestSupport.await(ShramikDatabase.getInstance(app).employerDao().getAllEmpJobs(), l -> true).isEmpty());
        // The list shows its empty-state view once the only job is gone.
        idleUntil("no jobs shown", () -> list.findViewById(R.id.emp_job_list_activity__no_data).getVisibility() == View.VISIBLE);

        postJob("Loader for godown", "ANY", null, 0);
        // The list loaded while empty, so a swipe is needed to fetch the new job.
        swipe(list);
        EmpJobDetailActivity loader = openDetail(list, "Loader for godown");
        loader.findViewById(R.id.complete_job_button).performClick();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(loader.isFinishing());
        assertEquals(app.getString(R.string.completed_message), ShadowToast.getTextOfLatestToast());
        close(loader);
        assertEquals("FULFILLED", serverJob("Loader for godown").state);
        RecyclerView jobs = list.findViewById(R.id.shramikjob_list);
        // A completed job's card shows text_jobcompleteNotfn.
        idleUntil("completed label", () -> shown(row(jobs, R.id.empjob_jobname, "Loader for godown"), R.id.text_jobcompleteNotfn) != null);
    }

    /**
     * J21: the applicants of a job with their badges and last call; an offer within 15 km goes
     * straight out, beyond it after a confirmation; a rejection cancels the application and
     * removes the applicant.
     */
    @Test
    public void employerOffersToAndRejectsApplicants() throws Exception {
        AppTestSupport.logIn(server, app, "9810000005");
        String jobId = postJob("Welder for workshop", "ANY", null, 0);
        // Applicants apply from 5, 22, 8 and 3 km; Sunil is the only one beyond 15 km.
        int ravi = apply("9810000015", "Ravi", jobId, 5f);
        int sunil = apply("9810000016", "Sunil", jobId, 22f);
        int mohan = apply("9810000017", "Mohan", jobId, 8f);
        int kiran = apply("9810000018", "Kiran", jobId, 3f);
        // Kiran's application is set to WITHDRAWN directly in the server store, so it arrives in
        // the app already withdrawn.
        serverApplication(kiran).state = "WITHDRAWN";
        // apply() leaves the last worker logged in, so the employer logs in again.
        AppTestSupport.logIn(server, app, "9810000005");
        // An earlier call with Ravi, logged on the server.
        EmpApplicant raviApplicant = new EmpApplicant();
        raviApplicant.id = ravi;
        CallDTO call = new CallDTO();
        call.setCallInputType(CallTypeEnum.OUTGOING);
        // Logs an outgoing call on Ravi's application, which later makes call_quantity visible on
        // his card.
        assertTrue(new EmployerService(app).updateJobAppCall(raviApplicant, call).get(10, TimeUnit.SECONDS).isSuccessful());
        offMain(() -> {
            // The notification names Mohan's application id, so only Mohan's card gets the badge.
            new NotificationService(app).saveNotification(jobId, String.valueOf(mohan), "APPLIED", System.currentTimeMillis());
            return null;
        });

        EmpJobListActivity list = open(EmpJobListActivity.class, null);
        EmpJobDetailActivity detail = openDetail(list, "Welder for workshop");
        View screen = detail.findViewById(android.R.id.content);
        RecyclerView applicants = detail.findViewById(R.id.applicants_list);
        View raviCard = card(applicants, R.id.worker_name, "Ravi");
        assertEquals(View.VISIBLE, raviCard.findViewById(R.id.call_quantity).getVisibility());
        idleUntil("badge 1 on Mohan", () -> "1".equals(shown(row(applicants, R.id.worker_name, "Mohan"), R.id.applicant_badge)));
        assertNull(shown(raviCard, R.id.applicant_badge));
        // Four applied, but Kiran withdrew, which leaves 3 in the applied count.
        idleUntil("3 applied", () -> "3".equals(text(screen, R.id.empjob_num_applied)));
        assertFalse("a withdrawn applicant cannot be called",
                card(applicants, R.id.worker_name, "Kiran").findViewById(R.id.button_phonecall).isEnabled());

        raviCard.findViewById(R.id.button_offer_job).performClick();
        // At 5 km, Ravi's offer goes out without a dialog.
        assertEquals("OFFERED", serverApplication(ravi).state);
        idleUntil("1 offered", () -> "1".equals(text(screen, R.id.empjob_num_offered)));
        // A row that showed the offered Ravi, shown again for the applied Sunil, can offer again.
        RecyclerView.ViewHolder holder = applicants.getAdapter().createViewHolder(applicants, 0);
        AppTestSupport.bindRow(applicants, holder, R.id.worker_name, "Ravi");
        AppTestSupport.bindRow(applicants, holder, R.id.worker_name, "Sunil");
        assertTrue(holder.itemView.findViewById(R.id.button_offer_job).isEnabled());

        card(applicants, R.id.worker_name, "Sunil").findViewById(R.id.button_offer_job).performClick();
        // At 22 km, Sunil's application stays APPLIED until the dialog is confirmed.
        assertEquals("beyond 15 km the offer waits for a confirmation", "APPLIED", serverApplication(sunil).state);
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("OFFERED", serverApplication(sunil).state);
        idleUntil("2 offered", () -> "2".equals(text(screen, R.id.empjob_num_offered)));

        card(applicants, R.id.worker_name, "Mohan").findViewById(R.id.button_reject).performClick();
        tapDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals("CANCELLED", serverApplication(mohan).state);
        // Four rows minus the rejected Mohan leaves three.
        idleUntil("Mohan removed", () -> applicants.getAdapter().getItemCount() == 3);
        // Rejecting Mohan takes the applied count from 3 to 2.
        idleUntil("2 applied", () -> "2".equals(text(screen, R.id.empjob_num_applied)));
        List<EmpApplicantWithSkills> left =
                AppTestSupport.await(ShramikDatabase.getInstance(app).employerDao().getApplicants(jobId), l -> l.size() == 3);
        for (EmpApplicantWithSkills applicant : left) {
            // Ravi and Sunil were offered, and Kiran stays withdrawn.
            assertEquals(applicant.empApplicant.id == kiran ? "WITHDRAWN" : "OFFERED", applicant.empApplicant.state);
        }
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start and resume; the controller is recorded so
        // closeScreens can tear it down.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /** A finished screen goes away, as Android does after finish(). */
    private void close(Activity activity) {
        // Screens are matched by identity, and the method returns right after removing, so the
        // loop never continues over the changed list.
        for (ActivityController<?> controller : screens) {
            if (controller.get() == activity) {
                screens.remove(controller);
                controller.pause().stop().destroy();
                return;
            }
        }
    }

    /** Posts a job through the app's EmployerService as JobSkillsFragment does, starting startDays from today. */
    private String postJob(String name, String gender, Integer educationId, int startDays) throws Exception {
        // The address, pincode 411057, rate and head count are fixed; only the name, gender,
        // education and start date vary between calls.
        JobRequestDTO request = new JobRequestDTO();
        request.jobName = name;
        request.jobDesc = name + ", two weeks";
        request.address = "Plot 7";
        request.pincode = 411057;
        request.rate = "700 Per Day";
        request.noOfPeople = "2";
        LocalDate start = LocalDate.now().plusDays(startDays);
        // The date is written as d/M/yyyy, the same format the form's date field holds.
        request.startDate = start.getDayOfMonth() + "/" + start.getMonthValue() + "/" + start.getYear();
        SubskillDTO skill = new SubskillDTO();
        skill.id = "301";
        // The subskills are wrapped in an ArrayList, and the request's skills are derived from
        // them on the next line.
        request.selectedJobSubSkills = new ArrayList<>(Collections.singletonList(skill));
        request.skills = KamyappMapper.mapToJobRequestSkillDTO(request.selectedJobSubSkills);
        request.gender = gender;
        // With a null educationId, the request carries no education.
        if (educationId != null) {
            request.jobEducation = new EducationDTO();
            request.jobEducation.id = educationId;
        }
        Result<ShramikJobDTO> created = new EmployerService(app).createJob(request).get(10, TimeUnit.SECONDS);
        assertTrue(created.isSuccessful());
        return created.getPayload().getId();
    }

    /** A worker logs in, names himself and applies from the given distance; returns the application id. */
    private int apply(String mobile, String name, String jobId, float km) throws Exception {
        // The worker stays logged in afterwards; callers log the employer in again.
        AppTestSupport.logIn(server, app, mobile);
        ShramikJobService jobService = new ShramikJobService(app);
        WorkerProfile profile = new WorkerProfile(app);
        profile.setName(name);
        profile.setGender("male");
        profile.setPincode("411038");
        profile.setSkills(Collections.emptyList());
        assertTrue(jobService.uploadProfile(profile).get(10, TimeUnit.SECONDS).isSuccessful());
        // Returns the id of the application from the apply call's payload.
        return jobService.applyForJob(jobId, km).get(10, TimeUnit.SECONDS).getPayload().id;
    }

    private EmpJobDetailActivity openDetail(EmpJobListActivity list, String jobName) throws InterruptedException {
        // Clicks the job's card and opens the detail screen from the intent that the list started.
        card(list.findViewById(R.id.shramikjob_list), R.id.empjob_jobname, jobName).performClick();
        return open(EmpJobDetailActivity.class, startedBy(list, EmpJobDetailActivity.class));
    }

    /** The intent with which the activity started the given screen. */
    private static Intent startedBy(Activity activity, Class<? extends Activity> screen) {
        // getNextStartedActivity consumes the intent it returns, so each started intent can be
        // read only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The pull-to-refresh gesture's callback. */
    private static void swipe(EmpJobListActivity list) throws ReflectiveOperationException {
        // The refresh listener is read by reflection from the private mListener field of the
        // frameLayout view and invoked directly, without the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.frameLayout))).onRefresh();
    }

    /** The list's row whose text view textId shows text, waiting until it is laid out. */
    static View card(RecyclerView list, int textId, String text) throws InterruptedException {
        // row is evaluated again after the wait so that the laid-out view is returned.
        idleUntil("a row showing " + text, () -> row(list, textId, text) != null);
        return row(list, textId, text);
    }

    /** Lays the list out and returns the row whose text view textId shows text, or null. */
    static View row(RecyclerView list, int textId, String text) {
        // Only attached children are scanned, so a row that is not laid out yields null.
        relayout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i), textId))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Returns null when root has no view with that id.
        return view == null ? null : view.getText().toString();
    }

    /** The text of the view if it is visible, else null. */
    private static String shown(View root, int id) {
        // A null root gives null, so the result of row() can be passed in directly.
        return root == null || root.findViewById(id).getVisibility() != View.VISIBLE ? null : text(root, id);
    }

    static void tapDialog(int which) {
        // Acts on the latest dialog shown, then idles the main looper so the click's effects are
        // applied before the caller asserts.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) return i;
        }
        // Fails the test when no item's string form equals item.
        throw new AssertionError("no " + item);
    }

    private static Store.Job serverJobOrNull(String name) {
        // Returns the first job on the server whose name matches, or null.
        for (Store.Job job : server.state().jobs()) {
            if (name.equals(job.jobName)) return job;
        }
        return null;
    }

    private static Store.Job serverJob(String name) {
        Store.Job job = serverJobOrNull(name);
        assertNotNull("no job " + name + " on the server", job);
        return job;
    }

    private static Store.Application serverApplication(int id) {
        // Looks the application up by id in the server store; a missing id fails the test.
        for (Store.Application application : server.state().applications()) {
            if (application.id == id) return application;
        }
        throw new AssertionError("no application " + id);
    }
}
