/*
 * Builds the worker-mode home screen: a navigation drawer, a toolbar and a tabbed ViewPager whose
 * second tab carries a badge counted from stored job-application notifications. onCreate runs a
 * fixed sequence before any view exists: first-launch language and mode prompts, saving
 * notification extras from the launching intent, Remote Config setup and fetches, an in-app update
 * check, starting the chat service, Facebook SDK setup and the analytics user id. If the saved app
 * mode is employer, it hands off to the employer screen and returns before inflating the layout.
 * Static fields hold the Remote Config instance, the fetched limits and the banned flag, so they
 * outlive any one activity instance, and getBannedState exposes the flag to other classes.
 */
package com.brivozo.tabshramik1;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.brivozo.tabshramik1.adapter.SectionsPagerAdapter;
import com.brivozo.tabshramik1.db.WorkerJobAppNotification;
import com.brivozo.tabshramik1.dto.UserProfileDTO;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.feedback.FeedbackActivity;
import com.brivozo.tabshramik1.ui.login.LoginActivity;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;
import com.brivozo.tabshramik1.utils.ActivityUtils;
import com.brivozo.tabshramik1.utils.BanUtils;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.utils.WorkerProfile;
import com.brivozo.tabshramik1.viewmodel.WorkerTabsViewModel;
import com.brivozo.tabshramik1.xmpp.ChatConnectionService;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class MainActivity extends BaseActivity {

    private static final int HIGH_PRIORITY_UPDATE = 4;
    /**
     * Request code passed to the immediate update flow and to ActivityUtils.onResume, and matched
     * again in onActivityResult.
     */
    private static final int UPDATE_ACTIVITY_REQUEST_CODE = 4; //any +ve value

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ViewPager viewPager;
    private TabLayout tabs;

    /**
     * Set from BanUtils on each onCreate; static so getBannedState can return it without an
     * instance, and null until the first onCreate in the process.
     */
    private static Boolean bannedState;
    /**
     * Shared across instances; setupFirebaseRemoteConfig creates it only once, and both fetch
     * methods dereference it, so it must be set before they run.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Written from the fetch completion listeners, so each holds the last read value (fetched or
     * default) and stays 0 before any listener has run.
     */
    private static int remoteConfigUpdatePriority;
    private static int remoteConfigDailyApplyCap;
    private FirebaseAnalytics mFirebaseAnalytics;
    private WorkerProfile workerProfile;
    private WorkerTabsViewModel workerTabsViewModel;
    /**
     * Created in onCreate before consumeNotifications, which saves through it; the badge
     * long-press also uses it to delete MyJobs tab notifications.
     */
    NotificationService notificationService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences pref = getSharedPreferences("mypref", Context.MODE_PRIVATE);

        // The two flags give a two-step first run. On the very first creation only the firststart
        // block fires (firststartMode defaults to false): it clears firststart, arms
        // firststartMode and opens language selection. On the next creation this block sees
        // firststartMode true, clears it and opens mode selection. Checking this block first keeps
        // both screens from opening in the same creation.
        if (pref.getBoolean("firststartMode", false)) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("firststartMode", false);
            // commit writes synchronously, so the cleared flag is stored before the selection
            // screen is launched.
            edit.commit();
            ActivityUtils.launchModeSelection(this);
        }

        if (pref.getBoolean("firststart", true)) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("firststart", false);
            edit.putBoolean("firststartMode", true);
            edit.commit();
            ActivityUtils.launchLanguageSelection(this);
        }
        notificationService = new NotificationService(this.getApplication());
        // Must follow the NotificationService construction, because the extras are saved through
        // it.
        consumeNotifications();
        // Creates the shared Remote Config instance before updateDailyApplyCap and
        // fetchRemoteConfigUpdatePriority dereference it.
        setupFirebaseRemoteConfig();

        checkforUpdates();

        initialiseXmpp();

        updateDailyApplyCap();
        fetchRemoteConfigUpdatePriority();

        AppEventsLogger.newLogger(this);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.fullyInitialize();

        workerProfile = new WorkerProfile(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A stored UUID becomes the analytics user id directly. A logged-in user without one gets
        // it from configUUID, which also saves it so that later launches take the first branch.
        if (ShramikUtils.isLoggedInUUID(getApplicationContext())) {
            mFirebaseAnalytics.setUserId(ShramikUtils.getUUID(MainActivity.this));
        } else if (ShramikUtils.isLoggedIn(getApplicationContext())) {
            configUUID();
        }
        // The banned flag is computed before the mode check so the employer screen receives it as
        // an extra; in employer mode onCreate returns before setContentView, so none of the worker
        // views below are built.
        bannedState = BanUtils.setupBannedUserStatus(this);
        if (ShramikUtils.getAppMode(getApplicationContext()) == ShramikUtils.EMPLOYER_MODE) {
            startEmployerActivity(bannedState);
            return;
        }

        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);

        Log.d("MainActivity", "Toolbar is being set as supportactionbar " + toolbar);
        setSupportActionBar(toolbar);
        // Ensures the three dots overflow menu does not show up
        toolbar.hideOverflowMenu();
        drawerLayout = findViewById(R.id.main_drawer_layout);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // Set the drawer toggle as the DrawerListener
        drawerLayout.addDrawerListener(drawerToggle);

        // Aligns the toggle's indicator with the drawer's current open or closed state.
        drawerToggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }
        View headerLayout = navigationView.getHeaderView(0);

        // The home button shows the drawer icon; its press reaches onOptionsItemSelected as
        // android.R.id.home, which opens the drawer.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        boolean isUserLoggedIn = ShramikUtils.isLoggedIn(getApplicationContext());

        Menu navigationviewMenu = navigationView.getMenu();
        MenuItem appversion = navigationviewMenu.findItem(R.id.app_version);
        appversion.setTitle("Version " + ShramikUtils.getAppVersion());
        MenuItem switchModeMenuItem = navigationviewMenu.findItem(R.id.action_switch_mode);
        Toast.makeText(this, switchModeMenuItem.getTitle().toString(), Toast.LENGTH_SHORT).show();

        switchModeMenuItem.setTitle(R.string.action_switch_mode_employer);
        fixMenu(navigationviewMenu, isUserLoggedIn);

        TextView profileName = headerLayout.findViewById(R.id.header_profileName);
        LinearLayout navHeaderLayout = headerLayout.findViewById(R.id.nav_header_layout);
        navHeaderLayout.setBackgroundColor(Color.parseColor("#035dd8"));


        TextView navHeaderEmail = headerLayout.findViewById(R.id.profile_email);
        ImageView profileImage = headerLayout.findViewById(R.id.iv_nav_profile);
        Long phoneNumber = ShramikUtils.getMobileNumber(MainActivity.this);
        // With both memory and disk caching skipped, each load fetches the image from the URL
        // again instead of reusing a stored copy.
        if (!StringUtil.isEmpty(workerProfile.getProfileURL())) {
            // Profile image is loaded without memory or disk caching
            Glide.with(MainActivity.this)
                    .load(workerProfile.getProfileURL())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .placeholder(R.drawable.profile_round)
                    .into(profileImage);
        } else {
            Glide.with(MainActivity.this)
                    .load(R.drawable.profile_round)
                    .circleCrop()
                    .into(profileImage);
        }
        // A value of 0 is treated as no number and shows the email prompt. Otherwise the first two
        // digits are dropped and the next ten kept, so 919876543210 becomes 9876543210; a number
        // with fewer than 12 digits would make substring throw.
        if (phoneNumber != 0L) {
            String mobileNumberFormatted = phoneNumber.toString().substring(2, 12);
            navHeaderEmail.setText(mobileNumberFormatted);
        } else
            navHeaderEmail.setText(R.string.prompt_email);


        // Falls back to a fixed prompt until a profile has been created.
        if (ShramikUtils.isProfileCreated(this)) {
            profileName.setText(workerProfile.getName());
        } else {
            profileName.setText("Set Profile Name");
        }
        // Because NavigationView keeps one item listener, this one replaces the listener set in
        // setupDrawerContent. Logout returns before closing the drawer because restart finishes
        // this activity; the other actions launch their screen and then close the drawer. The home
        // case mirrors onOptionsItemSelected.
        navigationView.setNavigationItemSelectedListener(
                menuItem -> {
                    switch (menuItem.getItemId()) {
                        case android.R.id.home:
                            drawerLayout.openDrawer(GravityCompat.START);
                            return true;
                        case R.id.action_profile:
                            startProfileActivity();
                            break;
                        case R.id.action_feedback:
                            startFeedbackActivity();
                            break;
                        case R.id.action_change_lang:
                            ActivityUtils.launchLanguageSelection(this);
                            break;
                        case R.id.action_switch_mode:
                            ActivityUtils.launchModeSelection(this);
                            break;
                        case R.id.action_logout:
                            new ShramikJobService(getApplicationContext()).logout();
                            restart();
                            return true;
                        default:
                            break;
                    }
                    drawerLayout.closeDrawer(GravityCompat.START);
                    return true;
                }
        );

        // Create an adapter that knows which fragment should be shown on each page
        SectionsPagerAdapter fragmentPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());


        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(fragmentPagerAdapter);

        tabs = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page, so the tabs must exist before the
        // loop below gives each its custom view.
        tabs.setupWithViewPager(viewPager);
        // Iterate over all tabs and set the custom view
        for (int i = 0; i < SectionsPagerAdapter.TAB_TITLES.length; i++) {
            String title = getResources().getString(SectionsPagerAdapter.TAB_TITLES[i]);
            tabs.getTabAt(i).setCustomView(prepareTabView(title));
        }


        workerTabsViewModel = new ViewModelProvider(this).get(WorkerTabsViewModel.class);
        // setupBadges reads tab 1's custom view, so it must run after the loop above has set the
        // custom views.
        setupBadges();

        //Getting access to permission from user to allow getting location
        if (ActivityCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d("MySearchFragment", "No permission for location service");
            // Asks for location only when neither fine nor coarse access is granted, and only on
            // API 23 and above, where runtime permission requests exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                }, ShramikUtils.LOCATION_PERMISSION_REQUESTCODE);
            }
        }


        tabs.addOnTabSelectedListener(new TabSelectedListener());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page 0 and page 1 each set their own tab-strip elevation from dimens; other
                // pages leave it unchanged. On page 1, a main-looper Handler runs hideKeyboard 300
                // ms after the selection.
                switch (i) {
                    case 0:
                        tabs.setElevation(getResources().getDimension(R.dimen.search_tab_elevation));
                        break;
                    case 1://MyJobs view focus
                        tabs.setElevation(getResources().getDimension(R.dimen.my_jobs_tab_elevation));
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hideKeyboard();
                            }
                        }, 300);

                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Marks the tapped item checked and closes all drawers.
     */
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(
                            MenuItem menuItem) {
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                });
    }


    /**
     * Prepare custom view for the tab
     */
    private View prepareTabView(String title) {
        // Inflated with a null parent, so the layout root's own layout params are not applied
        // here; TabLayout attaches the view when setCustomView is called.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.custom_tab, null);
        TextView tv = view.findViewById(R.id.tv_title);
        tv.setText(title);
        return view;
    }

    private void setupFirebaseRemoteConfig() {
        // Returns early when an earlier instance in this process already set it up, so settings
        // and defaults are applied only once.
        if (MainActivity.mFirebaseRemoteConfig != null) {
            //Remote config already initialised
            return;
        }

        MainActivity.mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // With a 24-hour minimum interval, a fetchAndActivate within a day of the last successful
        // fetch uses cached values instead of the network. The XML defaults are what getLong
        // returns until fetched values are activated.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(24))
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * @return remoteConfigupdatePriority
     */
    private int fetchRemoteConfigUpdatePriority() {
        // The listener reads updatePriority and acceptAppShareRepeat on both success and failure,
        // since getLong then falls back to activated or default values. It is bound to this
        // activity, so it is dropped if the activity stops first. The return is the static field's
        // value at call time; the listener runs after this call has returned.
        MainActivity.mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            Log.d("MainActivity", "Config params succeeded: " + task.getResult().booleanValue());
                        } else {
                            Log.d("MainActivity", "Config params failed ");
                        }
                        MainActivity.remoteConfigUpdatePriority = (int) MainActivity.mFirebaseRemoteConfig.getLong("updatePriority");
                        Context context = getApplicationContext();
                        ShramikUtils.saveAcceptAppShareRepeat(context, (int) MainActivity.mFirebaseRemoteConfig.getLong("acceptAppShareRepeat"));
                    }
                });
        return remoteConfigUpdatePriority;
    }

    private void updateDailyApplyCap() {
        // Uses whatever fetchRemoteConfigDailyApplyCap returns at once. On the first instance that
        // is still 0, so 5 is saved, and the completion listener later overwrites it with the
        // fetched dailyApplyCap. On a later instance the static field already holds the last read
        // value, for example 10, which is stored directly.
        int remoteConfigDailyApplyCap = fetchRemoteConfigDailyApplyCap();
        if (remoteConfigDailyApplyCap <= 0) {
            ShramikUtils.saveDailyApplyCap(this, 5);
        } else {
            MainActivity.remoteConfigDailyApplyCap = remoteConfigDailyApplyCap;
            ShramikUtils.saveDailyApplyCap(this, remoteConfigDailyApplyCap);
        }
    }

    /**
     * @return remoteConfigDailyApplyCap
     */
    private int fetchRemoteConfigDailyApplyCap() {
        // Same fetch pattern as fetchRemoteConfigUpdatePriority: dailyApplyCap is read and saved
        // in the listener whatever the outcome, and the returned value is the one held before the
        // listener runs.
        MainActivity.mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            Log.d("MainActivity", "Config params DailyApplyCap succeeded: " + task.getResult().booleanValue());
                        } else {
                            Log.d("MainActivity", "Config params DailyApplyCap failed ");
                        }
                        MainActivity.remoteConfigDailyApplyCap = (int) MainActivity.mFirebaseRemoteConfig.getLong("dailyApplyCap");
                        ShramikUtils.saveDailyApplyCap(getApplicationContext(), remoteConfigDailyApplyCap);
                    }
                });
        return remoteConfigDailyApplyCap;
    }

    private void setupBadges() {
        // Recounts on every emission of the notification list. Only the states LOCAL_JOBAPPLY,
        // CANCELLED, COMPLETE, WITHDRAWN and OFFERED count, so a list holding OFFERED, COMPLETE
        // and one other state shows 2 on tab 1. A zero count hides the badge with INVISIBLE, which
        // keeps its space in the tab layout.
        workerTabsViewModel.getWorkerJobAppNotifications().observe(this, workerJobAppNotifications -> {
            Integer i = 0;
            for (WorkerJobAppNotification item : workerJobAppNotifications) {
                switch (item.state) {
                    case "LOCAL_JOBAPPLY":
                    case "CANCELLED":
                    case "COMPLETE":
                    case "WITHDRAWN":
                    case "OFFERED":
                        i++;
                        break;
                }
            }
            TextView tabCount = tabs.getTabAt(1).getCustomView().findViewById(R.id.tv_count);
            if (i > 0) {
                tabCount.setText(Integer.toString(i));
                tabCount.setVisibility(View.VISIBLE);
                // The long-press listener is set again on each emission that has a nonzero count;
                // it deletes the MyJobs tab notifications through notificationService.
                tabCount.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Toast.makeText(getApplicationContext(), "Clearing badge count ", Toast.LENGTH_SHORT).show();
                        notificationService.deleteMyJobsTabNotifications();
                        return true;
                    }
                });
            } else {
                tabCount.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void consumeNotifications() {
        // Extras from the launching intent are saved with the current time as receive time; any
        // missing key is passed as null, since getString returns null for it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String jobId = extras.getString("jobId");
            String jobAppId = extras.getString("jobAppId");
            String state = extras.getString("currentState");
            long receiveTime = System.currentTimeMillis();
            notificationService.saveNotificationsAsync(jobId, jobAppId, state, receiveTime);
        }
    }

    private void startLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 2);

    }

    private void initialiseXmpp() {
        // Starts the chat connection service on every onCreate that gets this far, including
        // employer-mode launches, which return later.
        startService(new Intent(this, ChatConnectionService.class));
    }

    /**
     * Starts the immediate in-app update flow only when Play reports an update available and
     * immediate updates allowed. The flow's result comes back in onActivityResult under
     * UPDATE_ACTIVITY_REQUEST_CODE, and a failure to launch it is only printed.
     */
    private void checkforUpdates() {
        // Creates instance of the manager.
        AppUpdateManager appUpdateManager
                = AppUpdateManagerFactory.create(getApplicationContext());

        // Returns an intent object that you use to check for an update.
        com.google.android.play.core.tasks.Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability()
                    == UpdateAvailability.UPDATE_AVAILABLE
                    // For a flexible update, use AppUpdateType.FLEXIBLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            // Pass the intent that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // Or 'APP_UPDATE_CODE_FLEXIBLE' for flexible updates.
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            this,
                            // Include a request code to later monitor this update request.
                            UPDATE_ACTIVITY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        ActivityUtils.onResume(this, UPDATE_ACTIVITY_REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("MyMainActivity", "onActivityResult in MainActivity, requestCode=" + requestCode + " resultCode=" + resultCode);
        // An update result is only logged; invalidateOptionsMenu runs for every request code, so
        // the options menu is rebuilt after any returning screen.
        if (requestCode == UPDATE_ACTIVITY_REQUEST_CODE) {
            Log.d("MyMainActivity", "Returned from Update Activity with resultCode=" + resultCode);
        }
        invalidateOptionsMenu();
    }

    private void fixMenu(Menu menu, boolean isUserLoggedIn) {

        // Each item is reset to visible first, so an item hidden for a signed-out user reappears
        // once this runs with isUserLoggedIn true.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);

            menuItem.setVisible(true);//defaults
            switch (menuItem.getItemId()) {
                case R.id.action_logout:
                    if (!isUserLoggedIn) menuItem.setVisible(false);
                    break;
                case R.id.action_profile:
                    if (!isUserLoggedIn) {
                        menuItem.setVisible(false);
                    }
                    break;
                case R.id.action_switch_mode:
                    menuItem.setTitle(getString(R.string.action_switch_mode_employer));
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Handle item selection
        int id = menuItem.getItemId();

        Log.d("MainActivity", "Selected action item is " + id);

        // Home opens the drawer and logout restarts, and both consume the event. The other cases
        // launch their screen and then fall through to super.
        switch (id) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            case R.id.action_profile:
                startProfileActivity();
                break;
            case R.id.action_feedback:
                startFeedbackActivity();
                break;
            case R.id.action_change_lang:
                ActivityUtils.launchLanguageSelection(this);
                break;
            case R.id.action_logout:
                new ShramikJobService(getApplicationContext()).logout();
                restart();
                return true;
            case R.id.action_switch_mode:
                ActivityUtils.launchModeSelection(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void restart() {
        // Starts a fresh MainActivity and finishes this one, so onCreate runs again and rebuilds
        // the menu, header and tabs from the current login state.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void startEmployerActivity(Boolean bannedState) {
        // The nullable banned flag travels as the BANNED_STATE extra. Saving employer mode makes
        // later onCreate calls come straight here, and finish removes this activity from the back
        // stack.
        Intent intent = new Intent(getApplicationContext(), EmpJobListActivity.class);
        intent.putExtra("BANNED_STATE", bannedState);
        startActivity(intent);
        ShramikUtils.saveAppMode(getApplicationContext(), ShramikUtils.EMPLOYER_MODE);
        finish();
    }

    private void startProfileActivity() {
        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
        startActivity(intent);
    }

    private void startFeedbackActivity() {
        Intent intent = new Intent(getApplicationContext(), FeedbackActivity.class);
        startActivity(intent);
    }

    public static Boolean getBannedState() {
        // Returns the flag from the most recent MainActivity onCreate, or null if none has run in
        // this process.
        return bannedState;
    }

    private void configUUID() {
        // Blocks on Future.get until the profile fetch finishes, so onCreate waits for it. On
        // success the profile id becomes both the analytics user id and the stored UUID, and the
        // whole profile is saved. On failure it shows a network-specific toast or the result's
        // text; interruption and execution errors are only printed.
        ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());
        Future<Result<UserProfileDTO>> response = shramikJobService.fetchUserProfile();
        try {
            Result<UserProfileDTO> result = response.get();
            if (result.isSuccessful()) {
                UserProfileDTO userProfileDTO = result.getPayload();
                mFirebaseAnalytics.setUserId(userProfileDTO.id);
                ShramikUtils.saveUUID(MainActivity.this, userProfileDTO.id);
                WorkerProfile workerProfile = new WorkerProfile(getApplicationContext());
                workerProfile.saveUserProfile(userProfileDTO);
            } else {
                if (result.getCode() == Result.RESULT_NETWORKNOTFOUND)
                    Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(getApplicationContext(), result.toString(), Toast.LENGTH_LONG).show();
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    class TabSelectedListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {


        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }

    }
}
