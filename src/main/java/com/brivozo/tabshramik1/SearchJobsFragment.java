/*
 * Shows a searchable list of jobs and the worker's own applications against them. onCreateView
 * builds a PageableService whose fetch function turns SearchQueryBuilder args into a
 * NetworkService.searchJobs call. Its page consumer posts the first page to SearchJobsViewModel or
 * appends later pages, and an observer updates the summary text and the adapter. The device
 * location is kept in a field and saved through ShramikUtils, and each query uses it or the saved
 * fallback. The showJobsNearMe flag decides whether the startup near-me search runs. queryForJobs
 * waits on the first-page Future before updating the screen.
 */
package com.brivozo.tabshramik1;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.adapter.SearchJobsAdapter;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.LocationDTO;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.helpers.BaseFragment;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.network.Page;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.KamyappLocationService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ActivityUtils;
import com.brivozo.tabshramik1.utils.SearchQueryBuilder;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.utils.WorkerJobAppQueryBuilder;
import com.brivozo.tabshramik1.utils.WorkerProfile;
import com.brivozo.tabshramik1.viewmodel.SearchJobsViewModel;
import com.brivozo.tabshramik1.viewmodel.ShramikJobsViewModel;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Assumes it is hosted by MainActivity, because onCreateView casts getActivity() to read the
 * banned state.
 */
public class SearchJobsFragment extends BaseFragment {
    private Boolean bannedState;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SearchJobsViewModel searchedJobsViewModel;
    private ShramikJobsViewModel dbJobsViewModel;
    private KamyappLocationService locationService;
    private View searchNearMe;
    private SearchView searchView;
    private TextView searchResultSummaryText;
    private ShramikJobService jobService;
    private Location location;
    private FirebaseAnalytics mFirebaseAnalytics;
    private PageableService<ShramikJobDTO> searchPageService;
    private PageableService<JobApplicationWithSkill> workerJobAppsService;
    /**
     * Total element count from the most recent fetched page, used to format the summary text.
     */
    private int searchResultCount;
    private Switch skillSearchSwitch;
    private SharedPreferences pref ;
    public WorkerProfile workerProfile;

    /**
     * Stays null until the applications LiveData first emits, so the search observer may pass null
     * to the adapter before then.
     */
    List<JobApplication> myJobApplications = null;
    /**
     * True until the user submits a query, and set back to true after a connection failure so the
     * near-me button works again.
     */
    private boolean showJobsNearMe = true;
    /**
     * Sent with each search request and persisted under the "skillSearchFlag" preference,
     * defaulting to false when the key is absent.
     */
    private Boolean skillSearchFlag = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("MySearchJobsFragment", "Inside onCreate of MySearchJobsFragment");
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_search_jobs, container, false);


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        MainActivity mainActivity = (MainActivity) getActivity();
        // The cast throws ClassCastException if the hosting activity is not a MainActivity.
        bannedState = mainActivity.getBannedState();

        jobService = new ShramikJobService(getContext());
        recyclerView = root.findViewById(R.id.searchedjobsrecyclerview);
        searchResultSummaryText = root.findViewById(R.id.text_searchresult_summary);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar = root.findViewById(R.id.search_progress_bar);
        searchNearMe = root.findViewById(R.id.search_near_me);
        // The ViewModel is scoped to this fragment, so the null check keeps the same instance when
        // the view is recreated.
        if (searchedJobsViewModel == null) {
            searchedJobsViewModel = new ViewModelProvider(this).get(SearchJobsViewModel.class);
        }
        skillSearchSwitch = root.findViewById(R.id.skill_search_enable);


        // The private "mypref" store holds both the skill-search flag and the "firstSearchStore"
        // flag read inside the fetch function.
        pref = getActivity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        skillSearchFlag = pref.getBoolean("skillSearchFlag",false);
        skillSearchSwitch.setChecked(skillSearchFlag);
        skillSearchSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A logged-out user or a profile with no skills gets a dialog and the switch is
                // forced back off, and the flag keeps its old value.
                if(!ShramikUtils.isLoggedIn(getContext())) {
                    if (skillSearchSwitch.isChecked()) {
                        ActivityUtils.skillsToggleNotLoggedIn(getActivity());
                        // Unchecking fires this listener again with the switch off, and that pass
                        // does nothing because neither inner branch nor the save block applies.
                        skillSearchSwitch.setChecked(false);
                    }
                } else if (workerProfile.getSkills().size()==0 ) {
                    if (skillSearchSwitch.isChecked()) {
                        ActivityUtils.skillsToggleNoSkills(getActivity());
                        skillSearchSwitch.setChecked(false);
                    }
                } else if (isChecked) {
                    skillSearchFlag = true;
                } else {
                    skillSearchFlag = false;
                }
                // Saving and searching happen only for a logged-in user who has skills, so that
                // the stored flag and the results reflect the new state.
                if(!(!ShramikUtils.isLoggedIn(getContext()) || workerProfile.getSkills().size()==0)) {
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putBoolean("skillSearchFlag", skillSearchFlag);
                    editor.commit();
                    // Trigger job search and update the UI only when user is Loggedin
                    String query = searchView.getQuery().toString();
                    // An empty query re-runs the near-me style search with radius 100, and
                    // anything else is searched as typed.
                    if(StringUtil.isEmpty(query)) {
                        handleSearchClear();
                    } else {
                        handleSearchSubmit(query);
                    }
                }
            }
        });

        searchView = root.findViewById(R.id.searchview);
        // The service is built once per fragment instance, so a recreated view reuses it and its
        // lambdas keep using this fragment's fields.
        if (searchPageService == null) {
            searchPageService = new PageableService<ShramikJobDTO>((args, page) -> {
                SearchQueryBuilder searchQueryBuilder = new SearchQueryBuilder(args);
                String query = searchQueryBuilder.getQuery();
                LocationDTO currentLoc = null;
                if (searchQueryBuilder.isLocationPresent()) {
                    currentLoc = new LocationDTO();
                    currentLoc.latitude = searchQueryBuilder.getLatitude();
                    currentLoc.longitude = searchQueryBuilder.getLongitude();
                    // The login location is sent only while "firstSearchStore" is unset and the
                    // user is logged in, and only when both coordinates are positive. For example
                    // 12.9 and 77.6 are sent, while any negative longitude is skipped.
                    if(!pref.getBoolean("firstSearchStore",false)) {
                        if (ShramikUtils.isLoggedIn(getContext())) {
                            if ((currentLoc.latitude > 0) && (currentLoc.longitude > 0))
                                jobService.updateLoginLocation(currentLoc);
                        }
                    }
                }
                // The radius comes from the args, so it is 100 for the startup and cleared-query
                // searches and whatever the builder holds for a submitted query.
                int searchRadius = searchQueryBuilder.getRadius();

                Log.d("MySearchFragment", "Fetching page="  + page + " for radius="+searchRadius +
                        " query="+query + " location="+currentLoc);

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, query);
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, bundle);

                String token = ShramikUtils.getToken(getContext());
                // Only jobs from the last 30 days (in seconds)
                return NetworkService.searchJobs(token, query, searchRadius,
                        System.currentTimeMillis()/1000 - 2592000L,
                        currentLoc, skillSearchFlag, page);
            }, (shramikJobDTOPage) -> {
                // Page number 0 means a fresh search whose content replaces the list, and any
                // later number means another page to add to the current list.
                searchResultCount = shramikJobDTOPage.totalElements;
                if (shramikJobDTOPage.number == 0) {
                    // New page was fetched
                    searchedJobsViewModel.post(shramikJobDTOPage.content);
                } else {
                    // The Fragment has called for more pages for this search
                    searchedJobsViewModel.appendPage(shramikJobDTOPage.content);
                }
            });
        }
        // The adapter receives the same page service and this fragment, alongside the job list it
        // gets from the observer below.
        SearchJobsAdapter adapter = new SearchJobsAdapter(getActivity(), searchPageService, this);
        recyclerView.setAdapter(adapter);

        if (dbJobsViewModel == null) {
            dbJobsViewModel = new ViewModelProvider(this).get(ShramikJobsViewModel.class);
        }
        // Keeps the latest applications in a field so the search-results observer can hand them to
        // the adapter together with new results.
        dbJobsViewModel.getAllJobApplications().observe(getViewLifecycleOwner(), jobs -> {
            myJobApplications = jobs;
            adapter.updateMyJobs(jobs);
        });

        //WorkerProfile instance initialization
        workerProfile = new WorkerProfile(getContext());
        // The switch listener checks workerProfile's skills, so this observer keeps that list in
        // step with the skills the ViewModel loads.
        searchedJobsViewModel.getProfileSkillsLiveData().observe(getViewLifecycleOwner(), skillTerms -> {
            workerProfile.setSkills(KamyappMapper.mapToSubSkillMappingDTO(skillTerms));
        });

        searchedJobsViewModel.getSearchedJobs().observe(getViewLifecycleOwner(), searchedJobs -> {
            Log.d("MySearchJobsFragment", "Setting list of searched jobs as " + searchedJobs);
            searchResultSummaryText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            // Pass the application list to the search jobs adapter
            // It is important to pass the most recent applications otherwise
            // the UI of the search jobs card can get out of sync.
            if(searchedJobs.size() == 0) {
                // showJobsNearMe still true means no query was submitted, so an empty near-me
                // result suggests turning on skills instead of changing the query.
                if(showJobsNearMe) {
                    searchResultSummaryText.setText(getResources().getString(R.string.no_jobs_found_try_skills));
                } else {
                    searchResultSummaryText.setText(getResources().getString(R.string.no_jobs_found_try_diff_query));
                }
            } else {
                String queryString = searchView.getQuery().toString();
                String searchResultText = "";
                // An empty query uses the count-only string, and any typed query uses the query
                // wording. Both are formatted with searchResultCount, for example 42 jobs.
                if ("".equals(queryString))
                    searchResultText = String.format(getResources().getString(R.string.jobs_found_with_count), searchResultCount);
                else
                searchResultText = String.format(getResources().getString(R.string.jobs_found_with_count_for_query), searchResultCount);
                searchResultSummaryText.setText(searchResultText);
            }
            adapter.setListOfJobs(searchedJobs, myJobApplications);
        });

        searchView.setSubmitButtonEnabled(true);
        searchView.setIconifiedByDefault(false);
        // Clearing focus first closes the keyboard before the blocking search runs.
        searchView.setOnQueryTextListener(new SearchViewQueryTextListener(query -> {
            searchView.clearFocus();
            handleSearchSubmit(query);
        }));

        // Track the device location only if a location permission was granted
        if ((ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                || (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            // The location service is created once and reused if the view is rebuilt, and
            // onDestroyView stops its updates.
            if (locationService == null) {
                locationService = new KamyappLocationService(getContext());
            }

            // Start listening for location updates
            locationService.startLocationUpdate(location -> handleLocationUpdate(location));

            // Pull in the last known location if it is available
            locationService.getLastLocation(location -> handleLocationUpdate(location));
        }

        onStartupFindJobsNearMe(); // The first time we see the fragment, search for jobs near me

        // The button reruns the startup search, which returns at once unless showJobsNearMe is
        // true, as it is again after a connection error.
        searchNearMe.setOnClickListener((clickedView) -> {
            onStartupFindJobsNearMe();
        });

        // The null check avoids unboxing a null Boolean.
        if(bannedState != null && bannedState) {
            ActivityUtils.bannedUserInfoDialog(getActivity());
        }

        hideKeyboardOnScroll();
        return root;
    }

    private void hideKeyboardOnScroll() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when a drag starts while the search box has focus, so ordinary scrolls
                // without the keyboard leave the state alone.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING && searchView.hasFocus()) {
                    searchView.clearFocus();
                    hideKeyboard();
                }
            }
        });
    }

    /**
     * A null location is ignored, so the field and the saved coordinates keep their previous
     * values.
     */
    private void handleLocationUpdate(Location location) {
        if (location != null) {
            // Remember the latest location
            this.location = location;
            Log.d("MySearchFragment", "The location is updated to "+location);
            ShramikUtils.saveLocation(getContext(), location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * Returns a new LocationDTO with default coordinates when there is no live location and no
     * saved one, where -1f in either saved coordinate counts as nothing saved.
     */
    private LocationDTO populateLocation() {
        LocationDTO currentLoc = new LocationDTO();
        if (location != null) {
            currentLoc.latitude = location.getLatitude();
            currentLoc.longitude = location.getLongitude();
        } else {
            // Fall back to the last saved location, if any
            float lat = ShramikUtils.getLatitude(getContext());
            float lng = ShramikUtils.getLongitude(getContext());
            if (lat != -1f && lng != -1f) {
                currentLoc.latitude = lat;
                currentLoc.longitude = lng;
            }
        }
        return currentLoc;
    }

    /**
     * Unlike the startup search, no radius is set here, so the builder's own default applies.
     */
    private void handleSearchSubmit(String query) {
        SearchQueryBuilder builder = new SearchQueryBuilder(query);
        populateLocationinQueryBuilder(builder);

        // Made a search query, so don't show nearby jobs at startup when locations update
        showJobsNearMe = false;
        queryForJobs(builder.build());
    }

    private void onStartupFindJobsNearMe() {
        // If nearby jobs are not to be shown at startup, don't show
        if(!showJobsNearMe) {
            return;
        }

        // The progress bar is hidden again when queryForJobs finishes, or by the results observer.
        progressBar.setVisibility(View.VISIBLE);
        searchView.clearFocus();
        SearchQueryBuilder builder = new SearchQueryBuilder("");
        populateLocationinQueryBuilder(builder);
        builder.withRadius(100);

        queryForJobs(builder.build());
    }

    /**
     * Same query as the startup search, but without the showJobsNearMe check and without showing
     * the progress bar.
     */
    private void handleSearchClear() {
        SearchQueryBuilder builder = new SearchQueryBuilder("");
        populateLocationinQueryBuilder(builder);
        builder.withRadius(100);

        queryForJobs(builder.build());
    }

    /**
     * Blocks the calling thread on get() until the first page result arrives. A failure other than
     * an IO error leaves the screen unchanged.
     */
    private void queryForJobs(String[] args) {
        Future<Result<Page<ShramikJobDTO>>> searchResults = searchPageService.fetchFirstPageAsync(args);
        try {
            Result<Page<ShramikJobDTO>> result = searchResults.get();
            progressBar.setVisibility(View.GONE);
            searchView.clearFocus();
            if(!result.isSuccessful()) {
                if(result.getCode() == Result.RESULT_IOEXCEPTION) {
                    Toast.makeText(getContext(), "Error searching for jobs, please check your data connection.",
                            Toast.LENGTH_LONG).show();
                    searchResultSummaryText.setText(getResources().getString(R.string.data_connection_broken));
                    searchResultSummaryText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    searchNearMe.setVisibility(View.VISIBLE);
                    // Resetting the flag lets the now-visible near-me button run the startup
                    // search again.
                    showJobsNearMe = true;
                }
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                // Returns a successful new search to the top of the list instead of keeping the
                // old scroll position.
                recyclerView.scrollToPosition(0);
                // Hide the search near me button
                searchNearMe.setVisibility(View.GONE);
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds no location at all when there is no live location and either saved coordinate is -1f,
     * so the query then goes out without one.
     */
    private void populateLocationinQueryBuilder(SearchQueryBuilder builder) {
        if (location != null) {
            builder.withLocation(location.getLatitude(), location.getLongitude());
        }  else {
            // Fall back to the last saved location, if any
            float lat = ShramikUtils.getLatitude(getContext());
            float lng = ShramikUtils.getLongitude(getContext());
            if (lat != -1f && lng != -1f) {
                builder.withLocation(lat, lng);
            }
        }
    }

    /**
     * Inner class, so it can call handleSearchClear on the enclosing fragment.
     */
    class SearchViewQueryTextListener implements SearchView.OnQueryTextListener {
        SearchSubmitHandler searchSubmitHandler;
        public SearchViewQueryTextListener(SearchSubmitHandler searchSubmitHandler) {
            this.searchSubmitHandler = searchSubmitHandler;
        }
        @Override
        public boolean onQueryTextSubmit(String query) {
            searchSubmitHandler.handleSubmit(query);
            // Returning true marks the submit as handled by this listener.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Only an emptied box triggers a search, which then reloads the near-me style results.
            // Other edits wait for submit.
            if(newText.equals("")) {
                handleSearchClear();
            }
            return false;
        }
    }

    /**
     * A single-method interface, so the constructor call above can take a lambda.
     */
    interface SearchSubmitHandler {
        void handleSubmit(String query);
    }

    // Refresh data from server to database
    public void refreshMyJobs() {
        // The service is created lazily on first refresh and then reused. Each page it fetches is
        // written to the local database through ShramikJobRepository.
        if (workerJobAppsService == null) {
            workerJobAppsService = new PageableService<JobApplicationWithSkill>(
                    (args, page) -> {
                        WorkerJobAppQueryBuilder builder = new WorkerJobAppQueryBuilder(args);
                        Double latitude = null;
                        Double longitude = null;
                        // Without a location in the args, null latitude and longitude are passed
                        // to the request.
                        if (builder.isLocationPresent()) {
                            latitude = builder.getLatitude();
                            longitude = builder.getLongitude();
                        }
                        return NetworkService.getWorkerJobAppsPage(
                                ShramikUtils.getToken(getContext()),
                                builder.getFilterStates(), builder.getSortOrder(),
                                latitude, longitude, page);
                    },
                    page -> {
                        // Store each fetched page in the database
                        new ShramikJobRepository(getContext()).insertJobAppsWithSkills(page.content);
                    }
            );
        }

        // The returned Future is not awaited, so this returns at once and the pages are stored
        // later by the consumer.
        workerJobAppsService.fetchFirstPageAsync(buildArgs());
    }

    private String[] buildArgs() {
        // Fetch the worker's applications in these states, sorted by modified date
        WorkerJobAppQueryBuilder builder = new WorkerJobAppQueryBuilder();
        builder.sortBy("modifiedDate")
                .filterState("APPLIED")
                .filterState("OFFERED")
                .filterState("WITHDRAWN")
                .filterState("ACCEPTED")
                .filterState("COMPLETE");
        // Uses only the live location field, with no fallback to the saved coordinates.
        if (location != null) {
            builder.withLocation(location.getLatitude(), location.getLongitude());
        }

        return builder.build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stop receiving location updates when the search jobs fragment is destroyed
        if (locationService != null) {
            // locationService is null when no location permission was granted, so updates were
            // never started.
            locationService.stopLocationUpdates();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the worker profile each time the fragment resumes.
        workerProfile.refresh();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("MySearchJobsFrag", "onActivityResult in SearchJobsFragment, requestCode=" + requestCode +
                " resultCode=" + resultCode);

        // Request code 3: returning from the login screen
        if(requestCode == 3) {
            Log.d("MySearchFragment", "Result back from LoginActivity is " + resultCode);
            // Detaching and reattaching every fragment in its own transaction rebuilds their
            // views, so they reflect the state after the login screen returns.
            FragmentManager fragmentManager = getParentFragmentManager();

            if(fragmentManager != null) {
                List<Fragment> fragmentList = fragmentManager.getFragments();
                for (Fragment fragment : fragmentList) {
                    FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
                    fragTransaction.detach(fragment);
                    fragTransaction.attach(fragment);
                    fragTransaction.commit();
                }
            }
        }
    }
}
