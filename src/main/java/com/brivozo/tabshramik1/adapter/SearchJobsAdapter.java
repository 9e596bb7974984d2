/*
 * Fills RecyclerView rows with searched jobs and runs the worker's apply flow for them.
 * setListOfJobs and updateMyJobs supply the jobs and the worker's existing applications.
 * onBindViewHolder fills each row from a ShramikJobDTO and hides the apply button for jobs already
 * applied to. A tap on apply goes to onApplyClickListener, which checks education, gender, the
 * daily apply cap, skills and distance in that order and stops at the first failure with a dialog.
 * Otherwise onApplyConfirmedClickListener calls the apply service and refreshes the fragment's job
 * lists. The parent ViewGroup and the analytics instance are captured in onCreateViewHolder, and
 * the later calls depend on them.
 */
package com.brivozo.tabshramik1.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.MyJobsFragment;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.SearchJobsFragment;
import com.brivozo.tabshramik1.db.JobApplication;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.dto.JobApplicationDTO;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.dto.SubskillMappingDTO;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.NotificationService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.login.LoginActivity;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;
import com.brivozo.tabshramik1.utils.ActivityUtils;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.utils.WorkerProfile;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/*
 * Search jobs adapter used within the Search Jobs fragment.
 */
public class SearchJobsAdapter extends RecyclerView.Adapter<SearchJobsViewHolder> {

	/**
	 * Jobs shown by the adapter, one row per element; setListOfJobs replaces the whole reference.
	 */
	protected List<ShramikJobDTO> searchedJobs = new ArrayList<>();
    protected List<JobApplication> myJobs; //List of myjobs so applied jobs can be marked

    private SearchJobsFragment searchJobsFragment;

    /**
     * Told the position of every row as it is bound.
     */
    private PageableService<ShramikJobDTO> searchPageService;

    private NotificationService notificationService;

    private Context context;

    private WorkerProfile workerProfile; //used to get profile in context

    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Captured in onCreateViewHolder; binding, sharing and applying all take their Context from
     * it.
     */
    private ViewGroup parent;

	public SearchJobsAdapter(Context myContext, PageableService<ShramikJobDTO> searchPageService, SearchJobsFragment searchJobsFragment) {
        this.searchJobsFragment = searchJobsFragment;
	    this.searchPageService = searchPageService;
        // The fragment must already be attached to an activity here, because getActivity() is
        // dereferenced to reach the Application.
        this.notificationService = new NotificationService(searchJobsFragment.getActivity().getApplication());
        this.context = myContext;
        this.workerProfile = new WorkerProfile(myContext);
		
	}

	@Override
	public void onBindViewHolder(final SearchJobsViewHolder holder, final int position) {

        final Context context = parent.getContext();
        List<String> skillList = new ArrayList<>();
        // A fresh empty skill adapter is set on every bind, so a recycled row never keeps the
        // skills of the job it showed before.
        holder.adapter = new JobSkillListAdapter(context, skillList);
        holder.skillsListView.setLayoutManager(new GridLayoutManager(context,2));
        holder.skillsListView.setAdapter(holder.adapter);

        // Reset on each bind because holders are reused; any shown education, gender or skill
        // requirement sets it back to true.
        holder.requirementsFlag = false;

		searchPageService.markCurrentItemPosition(position);
		final ShramikJobDTO thisJob = searchedJobs.get(position);

        // Hidden when the job has no education or its name is "ANY" in any letter case.
        if(thisJob.getJobEducation() != null && (!"ANY".equals(thisJob.getJobEducation().name.toUpperCase()))){
            holder.educationEntry.setVisibility(View.VISIBLE);

            holder.educationReqText.setText(thisJob.getJobEducation().name);
            holder.requirementsFlag = true;

        } else {
            holder.educationEntry.setVisibility(View.GONE);
        }

        if(thisJob.getGender() != null && (!"ANY".equals(thisJob.getGender().toUpperCase()))){
            holder.genderEntry.setVisibility(View.VISIBLE);

            holder.genderReqText.setText(thisJob.getGender());
            holder.requirementsFlag = true;

        } else {
            holder.genderEntry.setVisibility(View.GONE);
        }
        
        // Get all the subskills required by the job
        List<SubskillMappingDTO> subskills = thisJob.getSubskills();

        // If one or more skills required by the job
        if(subskills.size() > 0){

            // Show the "Skills Required" label
            holder.skillLabel.setVisibility(View.VISIBLE);

            // Collect the skill names
            for (SubskillMappingDTO subskill : subskills) {
                String skill = subskill.name;
                // Mappings without a name are skipped rather than shown as blank chips.
                if(skill != null)skillList.add(skill);
            }

            // Set the job adapter with jobSkills
            holder.adapter = new JobSkillListAdapter(parent.getContext(), skillList);
            holder.skillsListView.setLayoutManager(new GridLayoutManager(parent.getContext(), 2));
            holder.skillsListView.setAdapter(holder.adapter);

            // The flag for required tab
            holder.requirementsFlag = true;

        }
        else{
            holder.skillLabel.setVisibility(View.GONE);
        }

		holder.setJobName(thisJob.getJobName());
		holder.setProgressBarDescription(parent.getContext().getResources().getStringArray(R.array.worker_progress_bar_array_generic));
		holder.setJobDescription(thisJob.getJobDesc());
		holder.setJobRate(thisJob.getRate());
		holder.setStartDate(thisJob.getStartDate());
        
        float distance = thisJob.getDistance();
        // -1 marks an unknown distance and shows "--"; any other value is cut to whole kilometres,
        // so 7.8 shows "7 km".
        if( distance == -1 ) holder.setJobDistance("--");
        else holder.setJobDistance(Integer.toString((int)distance)+" km");

		holder.setJobTown(thisJob.getArea(), thisJob.getCity());

		//Id of this job, used to check whether it was already applied to
		final String jobid = thisJob.getId();

		// A logged-in worker sees apply or the already-applied label, depending on the myJobs
		// list.
		if(ShramikUtils.isLoggedIn(parent.getContext())){
			// Already applied jobs can not be applied to again
			if (isNotAppliableJob(jobid)) {
				holder.applyButton.setVisibility(View.GONE);
				holder.alreadyApplied.setVisibility(View.VISIBLE);
			} else {
				holder.applyButton.setVisibility(View.VISIBLE);
				holder.alreadyApplied.setVisibility(View.INVISIBLE);
				// The listener captures this holder and job, so onApplyClickListener validates
				// exactly the bound row.
				holder.applyButton.setOnClickListener((view) -> onApplyClickListener(holder, thisJob));
			}
		} else {
			// Not logged in: the apply button leads to login
			holder.applyButton.setVisibility(View.VISIBLE);
			holder.applyButton.setOnClickListener((view) -> {
				Intent intent = new Intent(searchJobsFragment.getActivity(), LoginActivity.class);
				// Started through the fragment with request code 3, so the login result returns to
				// the fragment and not to this adapter.
				searchJobsFragment.startActivityForResult(intent, 3);
			});
		}
		holder.workerProgressBar.setVisibility(View.GONE);
		holder.shareButton.setVisibility(View.VISIBLE);
		holder.shareButton.setOnClickListener((view)->onShareClickListener(thisJob));
        // Without a creator the employer name is hidden and no picture is loaded.
        if(thisJob.getCreatedBy()==null){
            holder.employerName.setVisibility(View.GONE);
        }
        else{
				holder.setEmployerName(thisJob.getCreatedBy().getName());

			//Display image with glide

			if(StringUtil.isEmpty(thisJob.getCreatedBy().getProfileURL())){
        		//If the employer profile is not present
				Glide.with(context).load(R.drawable.profile_round).circleCrop().into(holder.profilePicture);
			}
        	else{
				// A profile URL containing "http" is used as-is; any other value is treated as a
				// relative path and appended to the fixed photo base.
				String url = "https://prod.jobs.example/content-photos/"+thisJob.getCreatedBy().getProfileURL();
				String firebaseUrl = "";
				if(thisJob.getCreatedBy().getProfileURL().contains("http")){
					firebaseUrl = thisJob.getCreatedBy().getProfileURL();
				}
				else firebaseUrl = url;

				Glide.with(context).load(firebaseUrl).placeholder(R.drawable.profile_round).circleCrop().into(holder.profilePicture);
			}
        }

        // Called last, after requirementsFlag reflects the education, gender and skill checks
        // above.
        holder.setRequirementsEntry();
	}

    /**
     * Sends a plain-text share intent limited to one app package, with the formatted job name and
     * id followed by a store link. If that app is missing, startActivity throws
     * ActivityNotFoundException and a toast is shown instead.
     */
    private void onShareClickListener(ShramikJobDTO thisJob) {
        final Context context = parent.getContext();
        Log.d("SearchJobsAdapter: ","Sharing to whatsapp");
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.whatsapp_sharing_message, thisJob.getJobName(), thisJob.getId()) + "https://play.google.com/store/apps/details?id=com.example.jobs&referrer=utm_source%3Dwhatsapp%26utm_medium%3Dandroid%26utm_campaign%3Djob_share_internal");

        try {
            context.startActivity(sendIntent);
        }catch (ActivityNotFoundException e){
            Toast.makeText(context,context.getResources().getString(R.string.whatsapp_not_installed),Toast.LENGTH_SHORT).show();
            Log.d("SearchJobsFragment", "Whatsapp not installed");
        }
    }

    /**
     * Runs after every check in onApplyClickListener has passed, or after the distance dialog is
     * accepted. It waits on the service future before updating the counter, the job lists and the
     * row.
     */
    private void onApplyConfirmedClickListener(SearchJobsViewHolder holder, ShramikJobDTO thisJob) {

        String jobid = thisJob.getId();
        float dist = thisJob.getDistance();

        Log.d("SearchJobsFragment", "Call Apply API for jobid="+jobid);

        Bundle bundle = new Bundle();
        // Needs mFirebaseAnalytics, which is set in onCreateViewHolder.
        mFirebaseAnalytics.logEvent("apply_job_worker", bundle);

        //Check whether 1st time application
        SharedPreferences pref = parent.getContext().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // Defaults to true on the first run. The flag is written with commit before the
        // explanatory dialogs, so they appear only on the first apply.
        boolean firstApply = pref.getBoolean("firstApply", true);
        if (firstApply) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstApply", false);
            editor.commit();
            //Show the initial dialogs
            ActivityUtils.noPaymentInfoDialog(parent.getContext());
            ActivityUtils.maxApplyExplainDialog(parent.getContext());
        }

        Future<Result<JobApplicationDTO>> futureResult = new ShramikJobService(parent.getContext()).applyForJob(jobid, dist);

		Result<JobApplicationDTO> result = null;
        try {
            // get() blocks until the apply request finishes.
            result = futureResult.get();
            if(result.isSuccessful()) {
                // Only an apply that succeeds counts toward the daily cap.
                int currentApplyCount = ShramikUtils.getApplyCount(context);
                ShramikUtils.saveApplyCount(context, currentApplyCount+1);
                //Do a manual refresh of the myJobs list
				searchJobsFragment.refreshMyJobs();
                Log.d("SearchJobsAdapter", "Apply call succeded");
                //Add notification data to device notifications table
                JobApplicationDTO applicationDTO = result.getPayload();
                long currentTimeMillis = System.currentTimeMillis();

                // Stores a LOCAL_JOBAPPLY device notification keyed by the job id and the new
                // application id, both turned into strings, with the current time.
                notificationService.saveNotificationsAsync(Integer.toString(applicationDTO.jobId), Integer.toString(applicationDTO.id), "LOCAL_JOBAPPLY", currentTimeMillis);

                // Only the button is hidden; the already-applied label appears once the refreshed
                // myJobs reaches updateMyJobs.
                holder.applyButton.setVisibility(View.INVISIBLE);
                Toast.makeText(parent.getContext(), R.string.job_apply_succeeded,  Toast.LENGTH_LONG).show();

                FragmentManager fragmentManager = searchJobsFragment.getParentFragmentManager();
				if( fragmentManager != null ) {
					List<Fragment> fragments = fragmentManager.getFragments();
					for (Fragment fragment : fragments) {
						Class klass = fragment.getClass();
						// The class must match exactly, so a subclass of MyJobsFragment is not
						// refreshed.
						if (klass.equals(MyJobsFragment.class)) {
							// Detaching and re-attaching the same fragment rebuilds its view, so
							// its list shows the new application.
							fragmentManager
									.beginTransaction()
									.detach(fragment)
									.attach(fragment)
									.commit(); //Refresh the fragment to show latest Applied jobs
						}
					}
				}
            } else {
                // Apply call failed
				if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(parent.getContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } 
				else if(result.getCode()==HttpURLConnection.HTTP_BAD_REQUEST){
					Toast.makeText(parent.getContext(), R.string.can_not_apply_own_job, Toast.LENGTH_LONG).show();
				}
            }
        } catch (ExecutionException e) {
        	e.printStackTrace();
            // result is assigned only from get(), so it is still null when get() throws, and the
            // message shows -1.
            Toast.makeText(parent.getContext(), "Error applying for this job, please try later. ExecutionException errorcode=" + (result != null ? result.getCode() : -1), Toast.LENGTH_LONG).show();
        } catch (InterruptedException e) {
        	e.printStackTrace();
            Toast.makeText(parent.getContext(), "Error applying for this job, please try later. InterruptedException errorcode=" + (result != null ? result.getCode() : -1), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Checks run in a fixed order: education, gender, daily cap, skills, distance. Each failure
     * shows its dialog and returns, so at most one dialog appears per tap.
     */
    private void onApplyClickListener(SearchJobsViewHolder holder, ShramikJobDTO thisJob) {

        Log.d("SearchJobsFragment", "Call Apply API for jobid="+thisJob.getId());

        // Education
        // If the user has already added the education entry in his profile
        Education education = workerProfile.refresh().getEducation();
        if(education != null){
            // If the job requires some education
            if(thisJob.getJobEducation()!=null){
                // If the education is of -1 level
                if (thisJob.getJobEducation().hierarchy == -1){
                    // Match with id instead
                    if (education.getId() == thisJob.getJobEducation().id){
                        // Do nothing, moves to the parts below
                    }
                    else{
                        ActivityUtils.educationalMismatchDialog(searchJobsFragment.getActivity(), thisJob.getJobEducation().name);
                        return;
                    }
                }
                else if (thisJob.getJobEducation().hierarchy == 0){
                    // Do nothing, move to gender check
                }
                else if (thisJob.getJobEducation().hierarchy > education.getHierarchy()){
                    ActivityUtils.educationalMismatchDialog(searchJobsFragment.getActivity(), thisJob.getJobEducation().name);
                    return;
                }
                else{
                    // If hierarchy matches
                    if (thisJob.getJobEducation().hierarchy == education.getHierarchy()){
                        // Match the id's
                        if(education.getId() == thisJob.getJobEducation().id) {
                            // Do nothing, moves to the parts below
                        }
                        else{
                            ActivityUtils.educationalMismatchDialog(searchJobsFragment.getActivity(),thisJob.getJobEducation().name);
                            return;
                        }
                    }
                }
            }
        }
        else {
            // Profile has no education entry
            if(thisJob.getJobEducation()!=null){
                // With no education in the profile, only a job with no education or hierarchy 0
                // passes; any other job sends the worker to fill in the profile.
                if(thisJob.getJobEducation().hierarchy != 0){
                    eduFailProfileRedirect();
                    return;
                }
                else{
                    // Do nothing
                }
            }
            else{
                // Do nothing
            }
        }


        // Gender Check
        // If the user has already added the gender in his profile
        String myGender = workerProfile.refresh().getGender();
        if(!StringUtil.isEmpty(myGender)){
            // If the job requires
            if(thisJob.getGender()!=null &&    !  (thisJob.getGender().equalsIgnoreCase(myGender) || thisJob.getGender().equalsIgnoreCase("ANY"))){
                ActivityUtils.genderMismatchDialog(searchJobsFragment.getActivity(), thisJob.getGender());
                return;
            }
        }
        else {
            // Profile has no gender
            if(thisJob.getGender() != null && !thisJob.getGender().equalsIgnoreCase("ANY")){
                genderFailProfileRedirect();
                return;
            }
        }


        //Set up the daily max apply limit-Check whether expired (if so reset) and if counter is at cap, if so warn user.
        if(ShramikUtils.isApplyCountExpired(context)){
            // An expired counter is zeroed before the cap check, so an old count cannot block
            // today's applications.
            ShramikUtils.saveApplyCount(context,0);
        }

        if(ShramikUtils.isApplyCountMaximum(context)){
            ActivityUtils.maxApplyDialog(searchJobsFragment.getActivity(), ShramikUtils.getDailyApplyCap(context));
            return;
        }

        // Check if the worker has skills required by job
        List<SubskillMappingDTO> worker_skills =  searchJobsFragment.workerProfile.getSkills();
        if(thisJob.getSubskills().size()!=0){
            if (Collections.disjoint(worker_skills, thisJob.getSubskills())){
                skillsFailDialog(holder, thisJob);
                return;
            }
        }


        // Written as a negation, so NaN also opens the dialog. 15.0 applies directly, 15.5 asks
        // first, and the unknown marker -1 applies directly.
        if( !( thisJob.getDistance() <= 15.0F) ) {
            distanceLimitDialog(holder, thisJob);
        } else {
            onApplyConfirmedClickListener(holder, thisJob);
        }

    }

    /**
     * Offers to open the profile so skills can be added; "no" only closes the dialog, and the
     * apply is dropped.
     */
    private void skillsFailDialog(SearchJobsViewHolder holder, ShramikJobDTO thisJob) {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(searchJobsFragment.getActivity());

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(R.string.skill_dialog_message)
                .setTitle(R.string.skill_dialog_title);

        builder.setPositiveButton(R.string.worker_cancel_alert_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Take the user to profile
                Intent intent = new Intent(searchJobsFragment.getActivity().getApplicationContext(), ProfileActivity.class);
                searchJobsFragment.getActivity().startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.worker_cancel_alert_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        final AlertDialog dialog = builder.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                // Buttons exist only once the dialog is shown, so the negative button is made bold
                // in the show listener and not before.
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTypeface(Typeface.DEFAULT_BOLD);
            }
        });

        dialog.show();
    }

    /**
     * Not cancelable, so the worker must pick a button; the positive one opens ProfileActivity to
     * add an education.
     */
    public void eduFailProfileRedirect(){
        AlertDialog.Builder builder = new AlertDialog.Builder(searchJobsFragment.getActivity());
        builder.setTitle(R.string.worker_education_missing_dialog_title);
        builder.setMessage(R.string.worker_education_missing_dialog_message);
        builder.setPositiveButton(R.string.worker_education_missing_update_profile, (dialog, id) -> {
            // Take the user to profile
            Intent intent = new Intent(searchJobsFragment.getActivity().getApplicationContext(), ProfileActivity.class);
            searchJobsFragment.getActivity().startActivity(intent);
        });
        builder.setNegativeButton(R.string.worker_cancel_alert_no, (dialog, id) -> {
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Same layout as the education prompt, but asks for a gender; it also cannot be dismissed by
     * tapping outside.
     */
    public void genderFailProfileRedirect(){
        AlertDialog.Builder builder = new AlertDialog.Builder(searchJobsFragment.getActivity());
        builder.setTitle(R.string.worker_gender_missing_dialog_title);
        builder.setMessage(R.string.worker_gender_missing_dialog_message);
        builder.setPositiveButton(R.string.skills_toggle_log_understood, (dialog, id) -> {
            // Take the user to profile
            Intent intent = new Intent(searchJobsFragment.getActivity().getApplicationContext(), ProfileActivity.class);
            searchJobsFragment.getActivity().startActivity(intent);
        });
        builder.setNegativeButton(R.string.worker_cancel_alert_no, (dialog, id) -> {
        });
        builder.setCancelable(false);
        builder.create().show();
    }



    /**
     * Accepting continues to onApplyConfirmedClickListener with the same holder and job; declining
     * drops the apply.
     */
    private void distanceLimitDialog(SearchJobsViewHolder holder, ShramikJobDTO thisJob) {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = new AlertDialog.Builder(searchJobsFragment.getActivity());

        // 2. Chain together various setter methods to set the dialog characteristics
        builder.setMessage(R.string.worker_distance_dialog_title)
                .setTitle(R.string.worker_distance_dialog_title);

        builder.setPositiveButton(R.string.worker_cancel_alert_yes, (dialog, id) -> {
            onApplyConfirmedClickListener(holder, thisJob);
        });
        builder.setNegativeButton(R.string.worker_cancel_alert_no, (dialog, id) -> {
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
    }

    @Override
	public int getItemCount() {
		return searchedJobs.size();
	}

	@NonNull
	@Override
	public SearchJobsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored so that bind and click handlers, which receive no parent, can reach a Context.
        this.parent = parent;
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchjobview, parent, false);
		SearchJobsViewHolder holder = new SearchJobsViewHolder(root);

        // Created here and used by onApplyConfirmedClickListener, which therefore needs at least
        // one holder to have been created.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(root.getContext());

		return holder;
	}

	/**
	 * Both lists are replaced by reference, and the whole list is redrawn so the already-applied
	 * marks use the new myJobs.
	 */
	public void setListOfJobs(List<ShramikJobDTO> searchedJobs, List<JobApplication> myJobs) {
        this.searchedJobs = searchedJobs;
        this.myJobs = myJobs;
		notifyDataSetChanged();
	}

	/**
	 * Redraws every row, because any job's apply button can change when the set of applications
	 * changes.
	 */
	public void updateMyJobs(List<JobApplication> myJobs) {
        this.myJobs = myJobs;
        notifyDataSetChanged();
	}

    // Check if job is in "applied" list
    private boolean isNotAppliableJob(String jobid) {
        // Returns true only when the first application matching jobid is in any state other than
        // "CANCELLED". A cancelled application, a job with no application, or a null myJobs lets
        // the worker apply again.
        if(myJobs != null) {
            for (JobApplication application : myJobs) {
                String appliedJobId = application.getJobId();
                if (appliedJobId.equals(jobid)) {
                    return !application.getState().equals("CANCELLED");
                }
            }
        }
        return false;
    }

    // Extract the name of skill using ID/MappingID
    private String getSubskillFromId(SubskillMappingDTO subskill) {
	    // Blocks on the service future. It returns the subskill name on success and null on a
	    // failed result or an exception.
	    Future<Result<SubskillDTO>> futureResult = new ShramikJobService(parent.getContext()).getSubskillFromId(subskill.skillSubCategoryId);

        try {
            Result<SubskillDTO> result = futureResult.get();
            if (result.isSuccessful()) {
                return result.getPayload().name;
            } else {
                if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Log.d("SearchJobsFragment", "Skill extract failed");
                } else {
                    Log.d("SearchJobsFragment", "Skill extract failed");
                }
                return null;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }


}
