/*
 * Shows one employer job: title, description, the needed, applied, offered and accepted counts, a
 * share button and a paged applicant list. onCreate reads the job from the fragment arguments into
 * mItem. onCreateView binds the views and builds two PageableService instances, one for applicant
 * pages and one for the employer's job pages, each writing its fetched pages through
 * EmployerRepository. It then observes view-model LiveData so that new job copies, applicants,
 * notifications and unseen chats update mItem, the adapter and the counters. mItem is shared
 * state: observers replace it, and click handlers and the alert callbacks read it when they run,
 * so they act on the latest copy.
 */
package com.brivozo.tabshramik1;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brivozo.tabshramik1.adapter.ApplicantListAdapter;
import com.brivozo.tabshramik1.db.ChatMessage;
import com.brivozo.tabshramik1.db.EmpJob;
import com.brivozo.tabshramik1.db.EmployerRepository;
import com.brivozo.tabshramik1.db.JobStat;
import com.brivozo.tabshramik1.db.entity.EmpApplicantWithSkills;
import com.brivozo.tabshramik1.db.entity.JobSkill;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.helpers.Helper;
import com.brivozo.tabshramik1.job_create.CreateJobActivity;
import com.brivozo.tabshramik1.network.NetworkService;
import com.brivozo.tabshramik1.network.Page;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.PageableService;
import com.brivozo.tabshramik1.utils.DateUtil;
import com.brivozo.tabshramik1.utils.EmpJobApplicantQueryBuilder;
import com.brivozo.tabshramik1.utils.ImageUtils;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.utils.WorkerProfile;
import com.brivozo.tabshramik1.viewmodel.EmployerJobsViewModel;
import com.brivozo.tabshramik1.viewmodel.JobApplicantsViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class EmpJobDetailFragment extends Fragment {
    /**
     * The fragment argument holding the job that this fragment shows.
     */
    public static final String JOB = "job";
    /**
     * Passed to startActivityForResult in handleEditJob; since the host activity starts the edit
     * screen, the result comes back to the activity, not to this fragment.
     */
    public static final int JOBEDIT_REQUEST_CODE = 100;
    /**
     * The displayed job with its stats and skills. Observers in onCreateView replace it whenever a
     * newer copy with the same job id arrives, and CompleteJobAlert and DeleteJobAlert read it
     * directly when the user confirms.
     */
    EmpJob mItem;
    private JobApplicantsViewModel applicantsViewModel;
    private ImageButton shareButton;
    private TextView jobTitle;
    private TextView jobDescription;
    private TextView jobExpiredDescription;
    private TextView neededText;
    private TextView appliedText;
    private TextView offeredText;
    private TextView acceptedText;
    public ImageButton editJob;
    private ImageButton deleteJobButton;
    private Button completeJobButton;
    private ProgressDialog progressDialog;
    /**
     * Fetches applicant pages and writes them to the local database. It is also handed to the
     * adapter, and it is built only once per fragment instance.
     */
    private PageableService<EmpApplicantWithSkills> applicantService;
    /**
     * Fetches the employer's job pages; it is rebuilt on every onCreateView.
     */
    private PageableService<ShramikJobDTO> employerJobService;

    public EmpJobDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the JOB argument is absent, mItem stays null.
        if (getArguments().containsKey(JOB)) {
            mItem = (EmpJob) getArguments().getSerializable(JOB);
            Log.d("MyEmpDetail", "EmpJobDetailFragment created for jobId=" + mItem.job.getId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shramikjob_detail, container, false);
        shareButton = rootView.findViewById(R.id.button_share_whatsapp_employer);
        jobTitle = rootView.findViewById(R.id.job_title);
        jobDescription = rootView.findViewById(R.id.job_detail_description);
        jobExpiredDescription = rootView.findViewById(R.id.job_expired_description);
        neededText = rootView.findViewById(R.id.empjob_num_need);
        appliedText =  rootView.findViewById(R.id.empjob_num_applied);
        offeredText = rootView.findViewById(R.id.empjob_num_offered);
        acceptedText = rootView.findViewById(R.id.empjob_num_accepted);
        editJob = rootView.findViewById(R.id.edit_job);
        deleteJobButton = rootView.findViewById(R.id.delete_job_button);
        completeJobButton = rootView.findViewById(R.id.complete_job_button);
        deleteJobButton.setVisibility(View.INVISIBLE);

        // The null check keeps one view model across repeated onCreateView calls on the same
        // fragment.
        if (applicantsViewModel == null) {
            applicantsViewModel = new ViewModelProvider(this).get(JobApplicantsViewModel.class);
        }

        // Both services' page callbacks below store their results through this repository.
        EmployerRepository repository = new EmployerRepository(getContext());
        if (this.applicantService == null) {
            // The first lambda fetches one page: args are the strings from
            // EmpJobApplicantQueryBuilder.build(), turned back into a job id and filter states,
            // and they are sent with the stored token. The second lambda writes each fetched
            // page's applicants to the database.
            applicantService = new PageableService<EmpApplicantWithSkills>((String[] args, int pageNumber) -> {
                Log.d("MyEmpDetail", "Will fetch applicants page=" + pageNumber + " for jobId=" + args[0]);

                EmpJobApplicantQueryBuilder builder = new EmpJobApplicantQueryBuilder(args);
                return NetworkService.getApplicantsPageForJob(ShramikUtils.getToken(getContext()), builder.getJobId(),
                        builder.getFilterStates(), pageNumber);
            }, (Page<EmpApplicantWithSkills> output) -> {
                Log.d("MyEmpDetail", "The result of Applicants page fetch size=" + output.content.size());
                //Now store it in database
                repository.insertApplicants(output.content);
            });
        }

        // The adapter receives this fragment, the job as it is at this moment and the applicant
        // service.
        final ApplicantListAdapter adapter = new ApplicantListAdapter(this.getContext(),this, mItem, this.applicantService);

        //Get the recyclerview
        if(mItem != null) {
            RecyclerView recyclerView = rootView.findViewById(R.id.applicants_list);
            recyclerView.setAdapter(adapter);
        }

        //To get most recent job stats
        this.employerJobService = new PageableService<>((String[] args, int page) ->
                NetworkService.fetchEmployerJobsByPage(ShramikUtils.getToken(this.getContext().getApplicationContext()), page),
                (Page<ShramikJobDTO> jobsPage) -> {
                    // Each fetched page of employer jobs is stored together with its stats. The
                    // page fetch itself ignores args and uses only the page number and the stored
                    // token.
                    repository.insertJobsWithStats(jobsPage.content);
                }
        );

        //Now observe the changes in jobs
        applicantsViewModel.getEmployerJobs().observe(getViewLifecycleOwner(), empJobs -> {
            // Picks this fragment's job out of the employer's job list and redraws the counters. A
            // null list is ignored, and the loop stops at the first id match.
            if(empJobs != null) {
                //Search through the job which is us
                for(EmpJob empJob : empJobs) {
                    // Ids are compared with equals because the list holds EmpJob objects that are
                    // different from mItem.
                    if(this.mItem.job.getId().equals(empJob.job.getId())){
                        this.mItem = empJob;
                        // updateStats never reads its argument, so passing null is fine here.
                        updateStats(null);
                        break;
                    }
                }
            }
        });


        //Now observe the changes in applicants
        applicantsViewModel.getApplicants(mItem.job.getId()).observe(getViewLifecycleOwner(), empApplicantWithSkills -> {
            Log.d("MyEmpDetail", "Notifying the ApplicantListadapter with new applicants list of size=" +
                    empApplicantWithSkills.size() + " Excpecting refresh");

            // Each emission replaces the adapter's whole applicant list.
            adapter.setApplicants(empApplicantWithSkills);
        });

        //Now observe the changes to job notifications
        applicantsViewModel.getJobNotifications(mItem.job.getId()).observe(getViewLifecycleOwner(), jobNotifications -> {
            // Any notification for this job triggers a refetch of the first applicant page and of
            // the employer's jobs, so both the list and the counts can refresh.
            if(jobNotifications !=null && jobNotifications.size() > 0) {
                loadApplicantsInViewModel(); //Service fetch
                employerJobService.fetchFirstPageAsync(); //Service fetch
            }
            // The adapter receives the notification list on every emission, including empty ones.
            adapter.updateJobNotifications(jobNotifications);
        });

        applicantsViewModel.getUnseenReceivedMessages().observe(this.getViewLifecycleOwner(), chatMessages -> {
            // Unseen received messages are turned into per-number counts before reaching the
            // adapter.
            adapter.setUnseenChats(getUnseenChatsMap(chatMessages));
        });

        //Get the share button and on handle clicking
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener((view) -> {
            // mItem is read at click time, not when the listener is set.
            onShareClickListener(mItem);
        });

        jobTitle.setText(mItem.job.getJobName());

        // An empty description hides its TextView entirely rather than showing a blank line.
        if (StringUtil.isEmpty(mItem.job.getJobDesc()))
        {
            jobDescription.setVisibility(View.GONE);
        } else {
            jobDescription.setVisibility(View.VISIBLE);
            jobDescription.setText(mItem.job.getJobDesc());
        }

        // When DateUtil reports the start date as less than thirty days from today, the expiry
        // note is shown and editing is hidden; otherwise the note is hidden and edit is shown.
        // This runs once, with the mItem of this moment.
        if(DateUtil.isLessThanThirtyDaysFromToday(mItem.job.getStartDate())){
            jobExpiredDescription.setVisibility(View.VISIBLE);
            jobExpiredDescription.setText(getContext().getString(R.string.job_expiry_description));
            this.editJob.setVisibility(View.GONE);
        }
        else {
            jobExpiredDescription.setVisibility(View.GONE);
            this.editJob.setVisibility(View.VISIBLE);
        }

        // The needed count comes from the job itself, not from its stats, so updateStats never
        // redraws it.
        neededText.setText(Integer.toString(mItem.job.getNoOfPeople()));

        //Now Handle the edit job button press
        this.editJob.setOnClickListener((view) -> handleEditJob(mItem));

        //Now observe the changes to stats of job if any
        EmployerJobsViewModel employerJobsViewModel = new ViewModelProvider(this).get(EmployerJobsViewModel.class);
        // A null job (removed locally, e.g. just deleted) keeps the last copy. Click handlers read
        // mItem when clicked, so they act on whichever copy arrived last.
        employerJobsViewModel.getEmpJob(mItem.job.getId()).observe(getViewLifecycleOwner(),  empJob -> {
            if(empJob != null) {
                this.mItem = empJob;
                updateStats(rootView);
            }
        });

        // The state check runs once, when the view is created. A FULFILLED job shows the completed
        // label on a disabled button; any other state enables the button and clears its compound
        // drawables. Later changes to mItem do not re-run this check.
        completeJobButton.setVisibility(View.VISIBLE);
        if(mItem.job.getState().equals("FULFILLED")) {
            completeJobButton.setText(getContext().getString(R.string.completed_button));
            completeJobButton.setEnabled(false);
        }
        else{
            completeJobButton.setCompoundDrawables(null, null, null, null);
            completeJobButton.setEnabled(true);
        }

        completeJobButton.setOnClickListener(view -> {
            CompleteJobAlert onCompleteJobAlert = new CompleteJobAlert(this);
            int numApplicants = getStatCount("APPLIED", mItem.stats);
            // The message parts are separated with HTML line break tags before being passed to the
            // alert helper.
            String message = mItem.job.getJobName() + "<br/><br/>";
            message += getResources().getString(R.string.job_complete_applicants)+ "<br/><br/>";
            message += getResources().getString(R.string.job_complete_alert_message)+ "<br/><br/>";
            // The alert has an empty title. Its proceed callback, CompleteJobAlert, shows progress
            // and then calls completeJob with mItem.
            Helper.alertProceedCancel(getContext(), "", message,
                    getResources().getString(R.string.complete_job_button_title),
                    getResources().getString(R.string.employer_cancel_button), onCompleteJobAlert);
        });

        deleteJobButton.setOnClickListener(view -> {
            DeleteJobAlert onDeleteJobAlert = new DeleteJobAlert(this);
            int numApplicants = getStatCount("APPLIED", mItem.stats);
            String message = mItem.job.getJobName() + "<br/><br/>";
            // The applicant line is added only when stats report at least one APPLIED applicant.
            // For example, 3 applied formats the job_delete_applicants string with 3.
            if (numApplicants > 0) {
                message += String.format(getResources().getString(R.string.job_delete_applicants),numApplicants)+ "<br/>";
            }
            message += getResources().getString(R.string.job_delete_alert_message)+ "<br/><br/>";
            Helper.alertProceedCancel(getContext(), "", message,
                    getResources().getString(R.string.delete_job_button_title),
                    getResources().getString(R.string.employer_cancel_button), onDeleteJobAlert);
        });
        //Now fetch page 0 of applications and display.

        this.loadApplicantsInViewModel();
        return rootView;
    }

    /**
     * Waits on the Future from EmployerService.deleteJob with get, then dismisses progress in
     * every branch, including both catch blocks. On success it finishes the host activity and
     * shows a toast; RESULT_NETWORKNOTFOUND gives the network toast; any other code gives the
     * generic toast. Exceptions from get are only logged.
     */
    final void deleteJob(EmpJob job) {
        EmployerService employerService = new EmployerService(getContext());
        Future<Result> resultFuture = employerService.deleteJob(job);
        try {
            Result result = resultFuture.get();
            if (result.isSuccessful()) {
                dismissProgress();
                getActivity().finish();
                Toast.makeText(getContext(), R.string.job_deleted_success, Toast.LENGTH_LONG).show();
            } else if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                dismissProgress();
                Toast.makeText(getContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
            } else {
                dismissProgress();
                Toast.makeText(getContext(), R.string.network_generic_error, Toast.LENGTH_LONG).show();
            }
        } catch (ExecutionException e) {
            dismissProgress();
            e.printStackTrace();
        } catch (InterruptedException e) {
            dismissProgress();
            e.printStackTrace();
        }

    }
    /**
     * Sends the whole job mapped to a request with its state set to "FULFILLED". Outcomes are
     * handled as in deleteJob, but success says that the job was completed.
     */
    final void completeJob(EmpJob job) {
        JobRequestDTO jobDTO = KamyappMapper.mapToJobRequestDTO(job);
        jobDTO.state = "FULFILLED";
        EmployerService employerService = new EmployerService(getContext());
        // Because get waits for the Future, this method returns only after the update has finished
        // or failed. The update is addressed by the job's id.
        Future<Result> resultFuture = employerService.updateJob(job.job.getId(), jobDTO);
        try {
            Result result = resultFuture.get();
            if (result.isSuccessful()) {
                dismissProgress();
                getActivity().finish();
                Toast.makeText(getContext(), R.string.completed_message, Toast.LENGTH_LONG).show();
            } else if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                dismissProgress();
                Toast.makeText(getContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
            } else {
                dismissProgress();
                Toast.makeText(getContext(), R.string.network_generic_error, Toast.LENGTH_LONG).show();
            }
        } catch (ExecutionException e) {
            dismissProgress();
            e.printStackTrace();
        } catch (InterruptedException e) {
            dismissProgress();
            e.printStackTrace();
        }

    }
    /**
     * Method to handle share button click
     */
    private void onShareClickListener(EmpJob job) {
        Context context = getContext();
        Log.d("EmpJobDetailActivity", "Sharing to whatsapp");
        // The intent is later limited to the com.whatsapp package. The read and write URI grant
        // flags let the receiving app open the attached image URI.
        Intent intentWhatsapp = new Intent(Intent.ACTION_SEND);
        intentWhatsapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentWhatsapp.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        StringBuilder sb = new StringBuilder();
        String skillsText = null;
        // Each skill becomes one line prefixed with the separator string. With no skills,
        // skillsText stays null and the plain message template is used instead.
        if(job.skills != null && !job.skills.isEmpty()) {
            for (JobSkill skill : job.skills) {
                sb.append(context.getResources().getString(R.string.whatsapp_sharing_message_employer_list_separator));
                sb.append(skill.name).append("\n");
            }
            skillsText = sb.toString();
        }
        // The share image is built from the job and the worker profile's name. A null result
        // leaves the intent as text only.
        Uri uri = ImageUtils.createShareBitmap(job, new WorkerProfile(context).getName(), context);
        String jobDescMessage = getString(R.string.whatsapp_sharing_message_employer, job.job.getJobName(), job.job.getJobDesc(), skillsText, job.job.getId());
        // The skills template is chosen only when skillsText is non-null. For example, a job with
        // two skills puts two separator-prefixed lines into that template.
        String skillDescMessage = skillsText != null ? getString(R.string.whatsapp_sharing_message_employer_with_skills, job.job.getJobName(), job.job.getJobDesc(), skillsText, job.job.getId()) : jobDescMessage;
        intentWhatsapp.putExtra(Intent.EXTRA_TEXT, skillDescMessage + "https://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID&referrer=utm_source%3Dwhatsapp%26utm_medium%3Dandroid%26utm_campaign%3Djob_create_employer_share");
        intentWhatsapp.setType("text/plain");
        if (uri != null) {
            intentWhatsapp.putExtra(Intent.EXTRA_STREAM, uri);
            intentWhatsapp.setType("image/*");
        }
        intentWhatsapp.setPackage("com.whatsapp");
        try {
            context.startActivity(intentWhatsapp);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the first applicant page for this job, limited to the states APPLIED, ACCEPTED,
     * OFFERED and WITHDRAWN. The service's page callback stores the result; nothing is returned
     * here.
     */
    private void loadApplicantsInViewModel() {
        EmpJobApplicantQueryBuilder builder = new EmpJobApplicantQueryBuilder(mItem.job.getId());
        builder.filterState("APPLIED")
                .filterState("ACCEPTED")
                .filterState("OFFERED")
                .filterState("WITHDRAWN");
        this.applicantService.fetchFirstPageAsync(builder.build());
    }


    /**
     * Redraws the applied, offered and accepted counters from mItem.stats. jobView is not read.
     */
    private void updateStats(View jobView) {
        appliedText.setText(Integer.toString(getStatCount("APPLIED", mItem.stats)));
        offeredText.setText(Integer.toString(getStatCount("OFFERED", mItem.stats)));
        acceptedText.setText(Integer.toString(getStatCount("ACCEPTED", mItem.stats)));
    }

    /**
     * A linear search that returns the value of the first stat whose state matches. A state with
     * no stat counts as 0; for example, stats holding only APPLIED=2 give 2 for APPLIED and 0 for
     * OFFERED.
     */
    private int getStatCount(String state, List<JobStat> stats) {
        for(JobStat stat: stats) {
            if(stat.state.equals(state))
                return stat.value;
        }
        return 0;
    }

    private void handleEditJob(EmpJob job) {
        // The job travels under the extra key job_to_edit. The activity is started through the
        // host activity, so the result is delivered there.
        Intent intent = new Intent(getActivity(), CreateJobActivity.class);
        intent.putExtra("job_to_edit", job);
        getActivity().startActivityForResult(intent, JOBEDIT_REQUEST_CODE);
    }

    /**
     * Counts unseen messages per other party's mobile number. For example, messages from A, A and
     * B give {A=2, B=1}. The method is static and uses no fragment state.
     */
    static Map<String, Integer> getUnseenChatsMap(List<ChatMessage> unseenChatMessages) {
        Map<String, Integer> retval = new HashMap<>();

        for(ChatMessage chatMessage: unseenChatMessages) {
            Integer number = retval.get(chatMessage.getOtherMobileNumber());
            number = number == null ? 1 : number + 1;
            retval.put(chatMessage.getOtherMobileNumber(), number);
        }
        return retval;
    }

    /**
     * The dialog is created lazily once and then reused. Because it is not cancelable, only
     * dismissProgress closes it, which is why every outcome path in deleteJob and completeJob
     * calls dismissProgress.
     */
    final void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    /**
     * Does nothing if showProgress has never created the dialog.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the progress dialog so it does not stay on screen after the fragment is
        // destroyed.
        dismissProgress();
    }
}
