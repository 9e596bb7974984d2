package com.brivozo.tabshramik1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivozo.tabshramik1.adapter.MyJobsAdapter;
import com.brivozo.tabshramik1.databinding.FragmentMyJobsBinding;
import com.brivozo.tabshramik1.db.JobApplicationWithSkill;
import com.brivozo.tabshramik1.db.ShramikJobRepository;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.WorkerJobAppQueryBuilder;
import com.brivozo.tabshramik1.viewmodel.ShramikJobsViewModel;

/**
 * The worker's second tab: their job applications as stored in the database, with the pending
 * notifications and unseen chats of each. The applications are fetched from the server into the
 * database when the view is built and on a swipe. The view is rebuilt (detach and attach) after an
 * apply, so it always reads the database afresh.
 */
public class MyJobsFragment extends Fragment {
    private PageableService<JobApplicationWithSkill> workerJobAppsService;

    public MyJobsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMyJobsBinding binding = FragmentMyJobsBinding.inflate(inflater, container, false);

        // Each fetched page is written to the database, and the list below shows it from there.
        if (workerJobAppsService == null) {
            workerJobAppsService = new PageableService<JobApplicationWithSkill>(
                    (args, page) -> {
                        WorkerJobAppQueryBuilder builder = new WorkerJobAppQueryBuilder(args);
                        Double latitude = null;
                        Double longitude = null;
                        if (builder.isLocationPresent()) {
                            latitude = builder.getLatitude();
                            longitude = builder.getLongitude();
                        }
                        return NetworkService.getWorkerJobAppsPage(
                                ShramikUtils.getToken(getContext()),
                                builder.getFilterStates(), builder.getSortOrder(),
                                latitude, longitude, page);
                    },
                    page -> new ShramikJobRepository(getContext()).insertJobAppsWithSkills(page.content)
            );
        }

        MyJobsAdapter adapter = new MyJobsAdapter(this, workerJobAppsService,
                new WorkerClickHandler(getContext()), getContext());
        binding.myjobsrecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.myjobsrecyclerview.setAdapter(adapter);

        ShramikJobsViewModel viewModel = new ViewModelProvider(this).get(ShramikJobsViewModel.class);
        // Notifications are observed first, so the cards bound for the job list already show
        // their states and badges.
        viewModel.getWorkerJobAppNotifications().observe(getViewLifecycleOwner(),
                adapter::updateJobAppNotifications);
        viewModel.getMyJobs().observe(getViewLifecycleOwner(), myJobs -> {
            boolean empty = myJobs == null || myJobs.isEmpty();
            binding.myJobsFragmentNoData.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.swiperefreshlayout.setVisibility(empty ? View.GONE : View.VISIBLE);
            if (!empty) {
                adapter.setListOfJobs(myJobs);
            }
        });
        viewModel.getUnseenReceivedMessages().observe(getViewLifecycleOwner(), chatMessages ->
                adapter.setUnseenChats(EmpJobDetailFragment.getUnseenChatsMap(chatMessages)));

        binding.swiperefreshlayout.setOnRefreshListener(() -> {
            refreshMyJobs();
            binding.swiperefreshlayout.setRefreshing(false);
        });

        // Applications need a login; a logged-out worker is asked to sign in instead.
        if (ShramikUtils.isLoggedIn(getContext())) {
            refreshMyJobs();
        } else {
            binding.myJobsFragmentNoData.setText(R.string.not_signed_in_message);
        }
        return binding.getRoot();
    }

    private void refreshMyJobs() {
        // The same states and order as SearchJobsFragment.refreshMyJobs
        WorkerJobAppQueryBuilder builder = new WorkerJobAppQueryBuilder();
        builder.sortBy("modifiedDate")
                .filterState("APPLIED")
                .filterState("OFFERED")
                .filterState("WITHDRAWN")
                .filterState("ACCEPTED")
                .filterState("COMPLETE");
        // The last saved location gives the distances, as in the searches.
        float lat = ShramikUtils.getLatitude(getContext());
        float lng = ShramikUtils.getLongitude(getContext());
        if (lat != -1f && lng != -1f) {
            builder.withLocation(lat, lng);
        }
        workerJobAppsService.fetchFirstPageAsync(builder.build());
    }
}
