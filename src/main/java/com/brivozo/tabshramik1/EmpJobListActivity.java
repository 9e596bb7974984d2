/*
 * Builds the employer's job list screen. onCreate sets up the toolbar, the navigation drawer and
 * its header from the stored worker profile. For guests it shows a login prompt and stops there.
 * For logged-in users it wires the create-job button, a paged job service whose pages are written
 * through EmployerRepository, an adapter fed by EmployerJobsViewModel LiveData, and
 * swipe-to-refresh. The first page is fetched at start, on notification changes, after returning
 * from create or edit, and on swipe. Location permissions go through EasyPermissions, and onResume
 * reshows the banned-user dialog while bannedState is true.
 */
package com.brivozo.tabshramik1;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.adapter.EmployerJobsAdapter;
import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.UserProfileDTO;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.job_create.CreateJobActivity;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.feedback.FeedbackActivity;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;
import com.brivozo.tabshramik1.utils.ActivityUtils;
import com.brivozo.tabshramik1.utils.BanUtils;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.utils.WorkerProfile;
import com.brivozo.tabshramik1.viewmodel.EmployerJobsViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class EmpJobListActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * Request codes checked in onActivityResult: 101 marks a return from CreateJobActivity, which
     * the FAB starts, and 100 a return from a job edit; both reload the first page.
     */
    public static final int JOBCREATE_REQUEST_CODE = 101;
    public static final int JOBEDIT_REQUEST_CODE = 100;
    private static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE =999;
    /**
     * Passed to ActivityUtils.onResume on every resume.
     */
    private static final int UPDATE_ACTIVITY_REQUEST_CODE = 4;


    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView noDataTextView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Locally stored profile whose picture URL and name fill the drawer header.
     */
    private WorkerProfile workerProfile;

    /**
     * If the device is in two-pane mode
     */
    private boolean mTwoPane;
    private ExtendedFloatingActionButton fab;
    private RecyclerView recyclerView;
    /**
     * Boxed so it can be null; onResume shows the banned dialog only when it is non-null and true.
     */
    private Boolean bannedState;
    /**
     * Paged fetcher shared by the adapter, the swipe handler and loadEmployerJobs; it stays null
     * for guests because onCreate returns before it is set.
     */
    private PageableService<ShramikJobDTO> employerJobService;
    private EmployerJobsViewModel employerJobsViewModel;

    // ----------------------------------------------------------------------------------------------
    // OnCreate
    // ----------------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shramikjob_list);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences pref = getSharedPreferences("mypref", MODE_PRIVATE);
        workerProfile = new WorkerProfile(this);


        // On a fresh start the flag comes from the launching intent, where a missing extra reads
        // as false; on recreation it comes from the saved state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras == null) {
                bannedState= null;
            } else {
                bannedState= extras.getBoolean("BANNED_STATE");
            }
        } else {
            bannedState= (Boolean) savedInstanceState.getSerializable("BANNED_STATE");
        }

        // The BanUtils result replaces the value just read, so this is the value onResume acts on.
        bannedState= BanUtils.setupBannedUserStatus(this);

        swipeRefreshLayout = findViewById(R.id.frameLayout);
        noDataTextView = findViewById(R.id.emp_job_list_activity__no_data);

        // Add the toolbar and give it the activity title
        Toolbar toolbar = findViewById(R.id.toolbar);
        fab = findViewById(R.id.fab);


        setSupportActionBar(toolbar);

        toolbar.setTitle(getTitle());

        toolbar.hideOverflowMenu();

        //And now the navigation drawer
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_drawer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.main_drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);

        // Matches the drawer icon to the drawer's current open or closed state.
        toggle.syncState();



        navigationView = findViewById(R.id.nav_view);


        View headerView = navigationView.getHeaderView(0);

        boolean loggedIn = ShramikUtils.isLoggedIn(getApplicationContext());


        Menu menu = navigationView.getMenu();
        // Drawer item shows "Version " followed by the app version string.
        menu.findItem(R.id.app_version).setTitle("Version "+ShramikUtils.getAppVersion());

            MenuItem modeMenu = menu.findItem(R.id.action_switch_mode);
            modeMenu.setTitle(R.string.action_switch_mode_worker);

            // Shows the switch-mode item's title as a short toast each time onCreate runs.
            Toast.makeText(this,modeMenu.getTitle().toString(),Toast.LENGTH_SHORT).show();

        // Applied before the listener is set, so guests never see logout or profile.
        fixMenu(menu, loggedIn);

        TextView name = headerView.findViewById(R.id.header_profileName);

        LinearLayout navHeaderLayout = headerView.findViewById(R.id.nav_header_layout);
        navHeaderLayout.setBackgroundColor(Color.parseColor("#0087AE"));
        TextView email = headerView.findViewById(R.id.profile_email);
        ImageView profilePic = headerView.findViewById(R.id.iv_nav_profile);

        Long mobileNumber = ShramikUtils.getMobileNumber(this);
        String profilePicUrl = null;
        // With a stored URL, the picture is loaded with both memory and disk caching off, so it is
        // fetched anew on each load; otherwise the bundled round image is shown.
        if (!StringUtil.isEmpty(workerProfile.getProfileURL())) {

            profilePicUrl = workerProfile.getProfileURL();

            Glide.with(this).load(profilePicUrl).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .placeholder(R.drawable.profile_round)
                    .into(profilePic);
        } else {
            Glide.with(this).load(R.drawable.profile_round)
                    .circleCrop()
                    .into(profilePic);
        }

        // A stored number of 0 means none. Otherwise the text keeps characters 2 through 11; for
        // example, 911234567890 shows 1234567890. The string needs at least 12 characters or
        // substring throws.
        if (mobileNumber != 0) {
            email.setText(mobileNumber.toString().substring(2,12));
        } else {
            email.setText(R.string.prompt_email);
        }
        // Shows the saved name once a profile exists, otherwise a prompt to set one.
        if(ShramikUtils.isProfileCreated(this)) {

            name.setText(workerProfile.getName());

        } else {
            name.setText("Set Profile Name");

        }

        // Drawer menu handler with the same cases as onOptionsItemSelected. The home case returns
        // without closing the drawer; every other item closes it after acting.
        navigationView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case android.R.id.home:
                    drawerLayout.openDrawer(GravityCompat.START);
                    return true;
                case R.id.action_profile:
                    startProfileActivity();
                    break;
                case R.id.action_feedback:
                    startFeedbackActivity();
                    break;
                case R.id.action_logout:
                    // Logout then restarts this activity, so onCreate runs again and rereads the
                    // login state.
                    ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());
                    shramikJobService.logout();
                    Intent i = new Intent(EmpJobListActivity.this, EmpJobListActivity.class);
                    startActivity(i);
                    finish();
                    return true;
                case R.id.action_change_lang:
                    ActivityUtils.launchLanguageSelection(this);
                    break;
                case R.id.action_switch_mode:
                    ActivityUtils.launchModeSelection(this);
                    break;
                default:
                    //Do nothing
            }
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        });

        // If I am a guest user, then I need to disable the FAB as it is not there , only the login fragment must be seen
        if (!ShramikUtils.isLoggedIn(getApplicationContext())) {
            LoginPromptFragment fragment = new LoginPromptFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_login_container, fragment)
                    .commit();

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)fab.getLayoutParams();
            layoutParams.setAnchorId(View.NO_ID);
            fab.setLayoutParams(layoutParams);
            fab.setVisibility(View.GONE);
            return;
        }

        // Set the Firebase user id for a logged-in user
        if (ShramikUtils.isLoggedInUUID(getApplicationContext())) {
            mFirebaseAnalytics.setUserId(ShramikUtils.getUUID(this));
        } else if (ShramikUtils.isLoggedIn(getApplicationContext())) {
            // If we are here, we may need to make network calls to the fetch User Profile Api
            configUUID();
        }

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Logs create_job_employer with an empty bundle, then starts CreateJobActivity for
                // a result under code 101.
                mFirebaseAnalytics.logEvent("create_job_employer", bundle);
                Intent intent = new Intent(getApplicationContext(), CreateJobActivity.class);
                startActivityForResult(intent, JOBCREATE_REQUEST_CODE);
            }
        });




        // If the detail container view is present, the activity is in two-pane mode.
        if (findViewById(R.id.shramikjob_detail_container) != null) {
            // Only the layout decides two-pane mode; the flag is handed to the adapter below.
            mTwoPane = true;
        }

        recyclerView =  findViewById(R.id.shramikjob_list);

        EmployerRepository employerRepository = new EmployerRepository(getApplicationContext());

        // The first lambda ignores its token argument and reads the current token from
        // ShramikUtils on every page request. The second writes each fetched page's content to the
        // local repository together with its stats.
        this.employerJobService = new PageableService<>(
                (token, pageIndex) ->
                        NetworkService.fetchEmployerJobsByPage(ShramikUtils.getToken(getApplicationContext()), pageIndex),
                (employerJobPage -> {
                    employerRepository.insertJobsWithStats(employerJobPage.content);
                }));

        final EmployerJobsAdapter adapter = new EmployerJobsAdapter(this,
                employerJobService,
                mTwoPane);
        recyclerView.setAdapter(adapter);


        // All employer jobs are observed
        employerJobsViewModel = new ViewModelProvider(this).get(EmployerJobsViewModel.class);
        // A null or empty list hides the refresh layout and shows the no-data text. The adapter is
        // only updated when there are jobs.
        employerJobsViewModel.getEmployerJobs().observe(this, employerJobs -> {
            if (employerJobs == null || employerJobs.size() < 1) {
                swipeRefreshLayout.setVisibility(View.GONE);
                noDataTextView.setVisibility(View.VISIBLE);
            } else {
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                noDataTextView.setVisibility(View.GONE);
                adapter.setEmployerJobs(employerJobs);
            }
        });

        // Listen to the live data for the cases where notification events come when the app is in Foreground
        employerJobsViewModel.getAllEmployerJobNotifications().observe(this, employerJobsWithNotifications -> {
            Log.d("MyEmployerJobs", "Notified that there is a relevant notifications");
            adapter.updateJobNotifications(employerJobsWithNotifications);
            // Fetch the updated jobs
            loadEmployerJobs();
        });

        // For the first time, I will load up all the Employer Jobs
        loadEmployerJobs();

        // Waits up to five seconds on the first-page future. An unsuccessful result shows an error
        // toast and a timeout shows the network toast; execution and interrupt exceptions are only
        // logged. In every case the spinner is stopped afterwards.
        swipeRefreshLayout.setOnRefreshListener(() -> {

            try {
                Log.d("MyEmploeyrJobs", "Fetching the jobs again due to swipte");
                Future<? extends Result<?>> resultFuture = employerJobService.fetchFirstPageAsync();
                Result<?> result = resultFuture.get(5, TimeUnit.SECONDS);
                if(!result.isSuccessful()) {
                    Toast.makeText(getApplicationContext(), "Error fetching employer jobs, please try later", Toast.LENGTH_LONG).show();
                }
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
            }


            swipeRefreshLayout.setRefreshing(false);
        });

        handleFabOnRecyclerViewScroll();
        requestForCallTrackPermissions();




    }

    /**
     * First makes every drawer item visible, then hides logout and profile when not logged in, so
     * the result depends only on the current login flag.
     */
    private void fixMenu(Menu menu, boolean loggedIn) {

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            item.setVisible(true);
            switch (item.getItemId()) {
                case R.id.action_logout:
                    if (!loggedIn)
                        item.setVisible(false);
                    break;
                case R.id.action_profile:
                    if (!loggedIn)
                        item.setVisible(false);
                    break;

            }
        }
    }

    /**
     * While content scrolls down (dy > 0) the extended FAB shrinks, and scrolling up (dy < 0)
     * extends it again; dy of 0 leaves it as it is.
     */
    private void handleFabOnRecyclerViewScroll() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if(dy > 0 ) {
                    if(fab.isExtended()){
                        fab.shrink();
                    }
                } else if (dy < 0) {
                    if(!fab.isExtended()) {
                        fab.extend();
                    }
                }
            }
        });
    }

    /**
     * Starts the first-page fetch without waiting for its result or handling its failure.
     */
    private void loadEmployerJobs() {
        this.employerJobService.fetchFirstPageAsync();
    }

    /**
     * Code 123 ties this method to its request: once all permissions are granted, EasyPermissions
     * calls it again, hasPermissions is then true, and nothing more is requested.
     */
    @AfterPermissionGranted(123)
    private void requestForCallTrackPermissions() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.call_tracking_permissions_must),
                    123, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions dispatch to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Without a permanent denial nothing is shown here, and the next onCreate asks again.
            new AppSettingsDialog.Builder(this).build().show();
        }

    }

    // ----------------------------------------------------------------------------------------------
    // Option Menu for the toolbar options
    // ----------------------------------------------------------------------------------------------

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home opens the drawer and logout restarts the activity, both returning true. The other
        // handled items act and then fall through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
            case R.id.action_profile:
                startProfileActivity();
                break;
            case R.id.action_feedback:
                startFeedbackActivity();
                break;
            case R.id.action_logout:
                ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());
                shramikJobService.logout();

                Intent i = new Intent(EmpJobListActivity.this, EmpJobListActivity.class);
                startActivity(i);
                finish();
                return true;
            case R.id.action_change_lang:
                ActivityUtils.launchLanguageSelection(this);
                break;
            case R.id.action_switch_mode:
                ActivityUtils.launchModeSelection(this);
                break;
            default:
                //Do nothing
        }
        return super.onOptionsItemSelected(item);
    }

    // ----------------------------------------------------------------------------------------------
    // When returning from job creation the list is refreshed and, on success,
    // the user is given a chance to share the job
    // ----------------------------------------------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes reload the first page. For a create, resultCode 10 with data present
        // means a job was made: the created job and its request are read from the extras and
        // passed to shareEmployerJobCreate.
        if (requestCode == JOBCREATE_REQUEST_CODE) {
            Log.d("MyJobsCreate", "Returned from job create with resultcode=" + resultCode);
            loadEmployerJobs();
            if(resultCode == 10 && data != null) {
                ShramikJobDTO newCreatedJob = (ShramikJobDTO)data.getSerializableExtra("newCreatedJob");
                JobRequestDTO requestDTO = (JobRequestDTO)data.getSerializableExtra("requestDTOJobCreate");

                ActivityUtils.shareEmployerJobCreate(newCreatedJob, requestDTO, this);
            }
        } else if (requestCode == JOBEDIT_REQUEST_CODE) {
            Log.d("MyJobsCreate", "Returned from job create with resultcode=" + resultCode);
            loadEmployerJobs();
        }
    }


    // ----------------------------------------------------------------------------------------------
    // Navigate to ProfileActivity
    // ----------------------------------------------------------------------------------------------
    private void startProfileActivity() {
        Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
        startActivity(intent);
    }

    // ----------------------------------------------------------------------------------------------
    // Navigate to FeedbackActivity
    // ----------------------------------------------------------------------------------------------
    private void startFeedbackActivity() {
        Intent intent = new Intent(getApplicationContext(), FeedbackActivity.class);
        startActivity(intent);
    }
    // ----------------------------------------------------------------------------------------------
// Check if the status is still banned when resuming , to enable popup again.
// ----------------------------------------------------------------------------------------------
    @Override
    protected void onResume() {
        super.onResume();

        // The dialog reappears on every resume while the flag is true, not just the first.
        if (bannedState != null && bannedState == true) {
            ActivityUtils.bannedUserInfoDialog(this);
        }

        ActivityUtils.onResume(this,
                UPDATE_ACTIVITY_REQUEST_CODE);
    }



    /**
     * Blocks on the profile future. On success, the profile id becomes the analytics user id, is
     * saved as the UUID, and the whole profile is stored in WorkerProfile. A network-not-found
     * code shows the network toast, other failures show the result's text, and exceptions are only
     * logged.
     */
    private void configUUID() {
        ShramikJobService shramikJobService = new ShramikJobService(getApplicationContext());

        Future<Result<UserProfileDTO>> resultFuture = shramikJobService.fetchUserProfile();
        try {
            Result<UserProfileDTO> result = resultFuture.get();
            if (result.isSuccessful()) {
                UserProfileDTO userProfileDTO = result.getPayload();
                mFirebaseAnalytics.setUserId(userProfileDTO.id);
                ShramikUtils.saveUUID(this,userProfileDTO.id);

                WorkerProfile workerProfile = new WorkerProfile(this.getApplicationContext());
                workerProfile.saveUserProfile(userProfileDTO);
            } else {
                if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getApplicationContext(), result.toString(), Toast.LENGTH_LONG).show();
                }
            }

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }



}
