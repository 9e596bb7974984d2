/*
 * Drives the worker-side screens under Robolectric against one server started for the whole class,
 * and clears the local database before each test. Each test builds activities, clicks views, idles
 * the main looper so posted work runs, and then checks shared preferences, the Room database, the
 * intents that were started, or the server's recorded state through server.state() and serverUser.
 * The private helpers find the next started intent of a given class, click list items, find
 * recycler rows by their text and build contexts for a locale. Several helpers idle the looper
 * themselves, so callers can rely on posted work having run when those helpers return.
 */
package com.brivozo.tabshramik1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.net.Uri;
import android.app.Activity;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.ui.SkillAddFragment;
import com.brivozo.tabshramik1.db.ShramikDatabase;
import com.brivozo.tabshramik1.db.entity.CategoryWithSkills;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.ui.login.LoginActivity;
import com.brivozo.tabshramik1.ui.profile.CreateProfileActivity;
import com.brivozo.tabshramik1.ui.profile.OtpActivity;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.WorkerProfile;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * Start-up on a first install (language, then mode), logging in with number and OTP, creating and
 * editing the worker profile, each from the screen where the app starts it, against the REST stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WorkerStartAndProfileTest {
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // A single server holds every test's users, so each test logs in with its own mobile
        // number; serverUser returns only the first user that matches a number.
        server = AppTestSupport.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearDatabase() throws Exception {
        // Runs before every test so that rows left by an earlier test cannot satisfy a later
        // test's await predicates.
        AppTestSupport.clearDatabase();
    }

    @Test
    public void firstInstallAsksLanguageThenModeAndSwitchesMode() {
        // A new user sees the worker screen with its two tabs under the language dialog.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the fragment transactions and the dialog, posted during setup, run before
        // anything is asserted.
        ShadowLooper.idleMainLooper();
        TabLayout tabs = first.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertNotNull(first.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchJobsFragment).findFirst().orElse(null));
        // getLatestDialog returns the most recently shown dialog, which at this point is the
        // language picker.
        AlertDialog language = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(language.isShowing());
        // Four languages are offered, and position 0 is Hindi, as the getLanguage assertion after
        // the click confirms.
        assertEquals(4, language.getListView().getCount());

        // Hindi restarts the app in a fresh task, and its screens speak Hindi.
        clickItem(language.getListView(), 0);
        assertEquals("hi", ShramikUtils.getLanguage(app));
        // Takes the queued intent that the language choice started.
        Intent restart = Shadows.shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masking with both flags and comparing to both checks that each flag is set, whatever
        // other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Counted before the restart, so the assertion below proves the restarted screen showed
        // exactly one new dialog, the mode dialog, and not the language dialog again.
        int dialogsBefore = ShadowDialog.getShownDialogs().size();
        MainActivity second = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        ShadowLooper.idleMainLooper();
        // The tab title sits in the tab's custom view under tv_title, so it is read from there
        // rather than from the tab's own text.
        String searchTab = ((TextView) ((TabLayout) second.findViewById(R.id.tabs)).getTabAt(0)
                .getCustomView().findViewById(R.id.tv_title)).getText().toString();
        // Checking against both locales' resources shows that the restart picked up Hindi and not
        // just some matching string.
        assertEquals(inLanguage("hi").getString(R.string.tab_text_1), searchTab);
        assertNotEquals(inLanguage("en").getString(R.string.tab_text_1), searchTab);

        // The restarted screen asks for the mode, not the language again; Worker stays in MainActivity.
        DialogFragment mode = modeDialog(second);
        assertEquals(dialogsBefore + 1, ShadowDialog.getShownDialogs().size());
        // The latest dialog must be the mode fragment's own dialog, so no other dialog appeared
        // after it.
        assertSame(mode.getDialog(), ShadowDialog.getLatestDialog());
        mode.getView().findViewById(R.id.worker_button).performClick();
        assertEquals(ShramikUtils.WORKER_MODE, ShramikUtils.getAppMode(app));
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // Choosing Worker starts MainActivity again and finishes the current instance.
        assertTrue(second.isFinishing());

        // Later launches ask neither; the drawer switches to the employer mode.
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // No fragment with the tag dialog and an unchanged dialog count together show that this
        // launch asked neither question.
        assertNull(third.getFragmentManager().findFragmentByTag("dialog"));
        assertEquals(dialogsBefore + 1, ShadowDialog.getShownDialogs().size());
        NavigationView drawer = third.findViewById(R.id.nav_view);
        // performIdentifierAction with flag 0 selects the switch-mode item as a tap on the drawer
        // would.
        drawer.getMenu().performIdentifierAction(R.id.action_switch_mode, 0);
        modeDialog(third).getView().findViewById(R.id.employer_button).performClick();
        assertEquals(ShramikUtils.EMPLOYER_MODE, ShramikUtils.getAppMode(app));
        assertEquals(EmpJobListActivity.class.getName(),
                Shadows.shadowOf(third).getNextStartedActivity().getComponent().getClassName());

        // In employer mode the launcher hands straight over to the employer's job list.
        ActivityController<MainActivity> fourth = Robolectric.buildActivity(MainActivity.class).setup();
        // The hand-over happens during setup, so the intent is already queued when get() returns.
        Intent employer = Shadows.shadowOf(fourth.get()).getNextStartedActivity();
        assertEquals(EmpJobListActivity.class.getName(), employer.getComponent().getClassName());
        assertTrue(fourth.get().isFinishing());
        // A missing tabs view shows the worker layout was never inflated before finishing.
        assertNull(fourth.get().findViewById(R.id.tabs));
    }

    @Test
    public void logInWithNumberAndOtpThenCreateProfile() throws Exception {
        String mobile = "9811100001";
        // The server keys users and OTPs by the number with the 91 prefix, so 9811100001 becomes
        // 919811100001.
        long fullNumber = Long.parseLong("91" + mobile);

        // LoginActivity: a short number is refused without asking the server for an OTP.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phone_number);
        // Dropping the first digit leaves nine digits, which the button must reject before any
        // request.
        phone.setText(mobile.substring(1));
        login.findViewById(R.id.generate_otp_button).performClick();
        assertNotNull(phone.getError());
        // A null lastOtp shows no OTP request reached the server for this number.
        assertNull(server.state().lastOtp(fullNumber));
        // The phone-number hint picker's reply fills the number without the country prefix.
        login.onActivityResult(547, Activity.RESULT_OK, new Intent().putExtra(
                "com.google.android.gms.credentials.Credential", new Credential.Builder("+91" + mobile).build()));
        assertEquals(mobile, phone.getText().toString());
        login.findViewById(R.id.generate_otp_button).performClick();
        assertNotNull(server.state().lastOtp(fullNumber));
        // Skips any other started intents and returns the one that opens OtpActivity.
        Intent toOtp = startedActivity(login, OtpActivity.class);
        assertEquals(mobile, toOtp.getStringExtra("mobile"));

        // OtpActivity: a wrong OTP logs nobody in; the one the server sent does.
        OtpActivity otpScreen = Robolectric.buildActivity(OtpActivity.class, toOtp).setup().get();
        EditText otp = otpScreen.findViewById(R.id.otp_otp_full);
        String sent = server.state().lastOtp(fullNumber);
        // The wrong OTP is picked to differ from the one sent: 222222 if the server happened to
        // send 111111, otherwise 111111.
        otp.setText(sent.equals("111111") ? "222222" : "111111");
        otpScreen.findViewById(R.id.otp_submit_otp).performClick();
        assertFalse(ShramikUtils.isLoggedIn(app));
        assertEquals(app.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast());
        // The screen stays open after a failed attempt so the user can try again.
        assertFalse(otpScreen.isFinishing());
        otp.setText(sent);
        otpScreen.findViewById(R.id.otp_submit_otp).performClick();

        Store.User user = serverUser(fullNumber);
        SharedPreferences tokens = app.getSharedPreferences(app.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        String token = tokens.getString(app.getString(R.string.token_key), null);
        assertNotNull(token);
        assertEquals("91" + mobile, tokens.getString("xmpp_jid", null));
        // The XMPP JID is the full number as text, and the XMPP password is the first six
        // characters of the auth token.
        assertEquals(token.substring(0, 6), tokens.getString("xmpp_password", null));
        // The saved UUID is the server user's numeric id written as a string.
        assertEquals(String.valueOf(user.id), ShramikUtils.getUUID(app));
        assertEquals(fullNumber, ShramikUtils.getMobileNumber(app));
        assertTrue(otpScreen.isFinishing());
        Intent toCreate = startedActivity(otpScreen, CreateProfileActivity.class);

        // CreateProfileActivity: nothing is sent without a name; with name, gender and a camera
        // photo, the photo and then the profile reach the server.
        ActivityController<CreateProfileActivity> createController =
                Robolectric.buildActivity(CreateProfileActivity.class, toCreate).setup();
        CreateProfileActivity create = createController.get();
        // With the name empty the field gets an error, and the server profile's name stays null
        // because nothing was sent.
        create.findViewById(R.id.create_profile).performClick();
        assertNotNull(((EditText) create.findViewById(R.id.name)).getError());
        assertNull(serverUser(fullNumber).profile.name);

        // A gallery pick that cannot be read leaves the photo as it was.
        create.findViewById(R.id.image).performClick();
        // Item 1 of the picker is the gallery; its result points at a media URI for which the test
        // provides no content, so reading it fails.
        clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        // A null class makes startedActivity return whatever activity the click started next.
        Shadows.shadowOf(create).receiveResult(startedActivity(create, null), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        assertFalse(create.isFinishing());

        create.findViewById(R.id.image).performClick();
        // Item 0 is the camera; ACTION_IMAGE_CAPTURE without an output URI returns its thumbnail
        // as a Bitmap under the data extra, which the result below imitates.
        clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        Intent camera = startedActivity(create, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 40 by 40 bitmap filled with one colour, so any pixel of the upload can be compared.
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E7D32);
        Shadows.shadowOf(create).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        ((EditText) create.findViewById(R.id.name)).setText("Sunita");
        ((EditText) create.findViewById(R.id.gender)).setText("Female");
        create.findViewById(R.id.create_profile).performClick();

        Store.Profile profile = serverUser(fullNumber).profile;
        assertEquals("Sunita", profile.name);
        // Typed as Female, the gender reaches the server upper-cased.
        assertEquals("FEMALE", profile.gender);
        assertNotNull(profile.profileURL);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        // The expected bytes come from compressing the same bitmap as JPEG at quality 100, so they
        // match byte for byte only if the upload used that format and quality.
        assertArrayEquals(jpeg.toByteArray(), server.state().photo(profile.profileURL));
        assertTrue(create.isFinishing());
    }

    @Test
    public void editProfileSkillsEducationAndAddressUploadOnStop() throws Exception {
        String mobile = "9811100002";
        AppTestSupport.logIn(server, app, mobile);
        Store.User user = serverUser(Long.parseLong("91" + mobile));
        // Set locally before the screen opens, so the upload on stop must carry this name.
        new WorkerProfile(app).setName("Ravi");

        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        ShramikDatabase db = ShramikDatabase.getInstance(app);

        // Opening the screen loads the education list and preloads the construction and industrial
        // categories.
        List<CategoryWithSkills> categories = AppTestSupport.await(db.categoryDao().getCategoriesWithSkills(), c -> c.size() == 2);
        assertEquals(List.of("Construction", "Industrial"), names(categories));

        // Add a category from the catalogue.
        profile.findViewById(R.id.profile_add_category_button).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView catalogue = dialogView(R.id.category_select_recycler_view);
        // The catalogue arrives asynchronously, and eight rows mark that its page has loaded.
        AppTestSupport.idleUntil("catalogue page", () -> catalogue.getAdapter().getItemCount() == 8);
        row(catalogue, "Domestic Work").findViewById(R.id.category_select_checkbox).performClick();
        // Ticking Domestic Work stores a third category, which the await waits for.
        AppTestSupport.await(db.categoryDao().getCategoriesWithSkills(), c -> c.size() == 3);
        // Its row, scrolled away and used for another category, shows that one unticked.
        RecyclerView.ViewHolder ticked = catalogue.getChildViewHolder(row(catalogue, "Domestic Work"));
        // Rebinding the same holder to Construction checks that the checkbox state comes from the
        // bound category and is not left over from the recycled row.
        AppTestSupport.bindRow(catalogue, ticked, R.id.category_select_cat_name, "Construction");
        assertFalse(((CheckBox) ticked.itemView.findViewById(R.id.category_select_checkbox)).isChecked());
        ShadowDialog.getLatestDialog().dismiss();

        // Add skills of the construction category with their experience; a fifth is refused.
        RecyclerView categoryList = profile.findViewById(R.id.profile_category_recycler_view);
        AppTestSupport.idleUntil("category rows", () -> categoryList.getAdapter().getItemCount() == 3);
        row(categoryList, "Construction").findViewById(R.id.category_cell_add_skill).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView subskills = dialogView(R.id.skill_select_recycler_view);
        // Eight construction sub-skills mark that the skill list has loaded.
        AppTestSupport.idleUntil("construction skills", () -> subskills.getAdapter().getItemCount() == 8);
        String[] wanted = {"Mason", "Carpenter", "Plumber", "Electrician", "Painter"};
        // Five skills are ticked in turn; after each save the stored count must be min(i + 1, 4),
        // so i = 4 (Painter) still expects 4 because the fifth is refused.
        for (int i = 0; i < wanted.length; i++) {
            row(subskills, wanted[i]).findViewById(R.id.skill_select_checkbox).performClick();
            ShadowLooper.idleMainLooper();
            View editor = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            ((EditText) editor.findViewById(R.id.frag_skill_edit_exp_year)).setText(String.valueOf(i + 1));
            ((EditText) editor.findViewById(R.id.frag_skill_edit_exp_month)).setText("6");
            editor.findViewById(R.id.frag_skill_edit_save).performClick();
            int expected = Math.min(i + 1, 4);
            AppTestSupport.await(db.skillDao().getAllSkills(), s -> s.size() == expected);
        }
        assertEquals(app.getString(R.string.error_max_skill4), ShadowToast.getTextOfLatestToast());
        List<Skill> skills = AppTestSupport.await(db.skillDao().getAllSkills(), s -> s.size() == 4);
        // Mason's 1 year and 6 months is stored as 1 * 12 + 6 = 18 months.
        assertEquals(18, skills.stream().filter(s -> s.getName().equals("Mason")).findFirst().get().getExperience());
        // Turned with the skill sheet open: the sheet closes and the screen stays.
        ShadowDialog.getLatestDialog().dismiss();
        row(categoryList, "Industrial").findViewById(R.id.category_cell_add_skill).performClick();
        ShadowLooper.idleMainLooper();
        // recreate() destroys and rebuilds the activity as a configuration change would; the skill
        // sheet must not come back with it.
        profile = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertTrue(profile.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SkillAddFragment));

        // Education and address (with the pincode) from their dialogs.
        profile.findViewById(R.id.profile_education).performClick();
        AlertDialog education = (AlertDialog) ShadowDialog.getLatestDialog();
        // itemIndex finds the position of 10th pass, so the test does not depend on the list's
        // order.
        clickItem(education.getListView(), itemIndex(education.getListView(), "10th pass"));
        education.dismiss();
        profile.findViewById(R.id.profile_address).performClick();
        AlertDialog address = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) address.findViewById(R.id.address1)).setText("Lane 4");
        ((EditText) address.findViewById(R.id.addressPIN)).setText("411038");
        address.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the address dialog's save, posted after the click, runs before the screen
        // stops.
        ShadowLooper.idleMainLooper();

        // Leaving the screen uploads the profile.
        controller.pause().stop();
        Store.Profile sent = serverUser(user.mobile).profile;
        assertEquals("Ravi", sent.name);
        assertEquals(411038, sent.address.pincode);
        // The 10th pass choice arrives on the server as education id 3.
        assertEquals(3, sent.userEducation.id);
        // Only four sub-skill ids arrive, one per saved skill; they are sorted so the upload's
        // order does not matter.
        assertEquals(List.of(101, 102, 103, 104), sent.skills.stream().map(s -> s.skillSubCategoryId).sorted().collect(Collectors.toList()));
        assertFalse(new WorkerProfile(app).isUploadPending());

        // Next start: the logged-in user without a saved UUID gets it fetched; the drawer shows the
        // profile's name. Once the UUID is saved, starts no longer refetch the profile over local edits.
        assertNull(ShramikUtils.getUUID(app));
        assertEquals("Ravi", drawerName(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals(String.valueOf(user.id), ShramikUtils.getUUID(app));
        // Renaming locally after the UUID is saved and starting again shows that this start keeps
        // the local name rather than overwriting it from the server.
        new WorkerProfile(app).setName("Ravi Kumar");
        assertEquals("Ravi Kumar", drawerName(Robolectric.buildActivity(MainActivity.class).setup().get()));
        assertEquals("Ravi Kumar", new WorkerProfile(app).getName());
    }

    /** A photo picked on the profile screen replaces the one uploaded before, at once. */
    @Test
    public void pickedPhotoShowsOnTheProfileAtOnce() throws Exception {
        AppTestSupport.logIn(server, app, "9811100003");
        // An earlier upload's URL is set first, so the picture check below shows that the new pick
        // replaced it.
        new WorkerProfile(app).setProfileURL("user1-1.jpg"); // as the server named an earlier upload
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();

        profile.findViewById(R.id.worker_profile_picture).performClick();
        clickItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF2E7D32);
        Shadows.shadowOf(profile).receiveResult(startedActivity(profile, null), Activity.RESULT_OK,
                new Intent().putExtra("data", picture));

        ImageView shown = profile.findViewById(R.id.worker_profile_picture);
        // Green as picked (JPEG shifts it a little), not the grey placeholder.
        AppTestSupport.idleUntil("picked photo shown", () -> shown.getDrawable() instanceof BitmapDrawable
                && isGreen(((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(20, 20)));
    }

    /**
     * Green must exceed both red and blue by more than 0x30 (48); the picked colour has red 0x2E
     * (46), green 0x7D (125) and blue 0x32 (50), leaving margins of 79 and 75 to absorb JPEG
     * shifts.
     */
    private static boolean isGreen(int pixel) {
        return Color.green(pixel) > Color.red(pixel) + 0x30 && Color.green(pixel) > Color.blue(pixel) + 0x30;
    }

    private Context inLanguage(String language) {
        // Copies the app's configuration, so only the locale differs, and the app's own resources
        // stay unchanged.
        Configuration configuration = new Configuration(app.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return app.createConfigurationContext(configuration);
    }

    /**
     * The mode dialog is a framework DialogFragment under the tag dialog on getFragmentManager,
     * not the support manager; pending transactions are run and the looper idled so it is attached
     * and has a view before the lookup.
     */
    private static DialogFragment modeDialog(MainActivity activity) {
        activity.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        DialogFragment mode = (DialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
        assertNotNull("mode dialog", mode);
        return mode;
    }

    private static String drawerName(MainActivity activity) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Reads the name from the first header view of the navigation drawer.
        return ((TextView) drawer.getHeaderView(0).findViewById(R.id.header_profileName)).getText().toString();
    }

    /** The activity started next whose class is the given one (any, when null). */
    private static Intent startedActivity(Activity from, Class<?> screen) {
        ShadowActivity shadow = Shadows.shadowOf(from);
        for (Intent next = shadow.getNextStartedActivity(); next != null; next = shadow.getNextStartedActivity()) {
            if (screen == null || (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()))) {
                return next;
            }
        }
        throw new AssertionError("Not started: " + screen);
    }

    private static void clickItem(ListView list, int position) {
        // performItemClick needs a row view, so one is built from the adapter, and the position
        // also serves as the item id; idling afterwards lets the click's posted effects run.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static int itemIndex(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            // Matches on each item's toString through String.valueOf, so list items must render
            // their text that way.
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) return i;
        }
        throw new AssertionError("No item " + text);
    }

    private static RecyclerView dialogView(int id) {
        // Searches the latest dialog's decor view, so it finds views of whichever dialog opened
        // last.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(id);
    }

    /** The row of the list that shows this text, scrolling to it. */
    private static View row(RecyclerView list, String text) {
        // Scrolls to each position in turn and searches only the attached children, since only
        // laid-out rows exist as views; a matching row can be found before its own position is
        // reached.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppTestSupport.hasText(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("No row " + text);
    }

    private static List<String> names(List<CategoryWithSkills> categories) {
        // Sorted so the comparison does not depend on the order of the database query.
        return categories.stream().map(c -> c.category.getName()).sorted().collect(Collectors.toList());
    }

    private static Store.User serverUser(long mobile) {
        // orElseThrow raises NoSuchElementException when no user has this number.
        return server.state().users().stream().filter(u -> u.mobile == mobile).findFirst().orElseThrow();
    }
}
