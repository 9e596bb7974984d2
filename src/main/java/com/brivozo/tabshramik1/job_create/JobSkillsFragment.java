/*
 * Collects the skills, education level and gender for a job request kept in
 * JobSkillsFragmentViewModel and sends it through EmployerService, either as a new job or, in edit
 * mode, as an update of the job with the view model's edit id. The view model's job-request
 * LiveData is the shared state: the remove callback and the skill picker dialog change it, and two
 * observers redraw the skill cells and restore the gender choice from it. Education labels come
 * from a second LiveData whose list the view model also keeps, so a spinner position can be mapped
 * back to an Education. Each submit waits on the service Future and, on success, returns the job
 * to the host activity as its result and finishes it.
 */
package com.brivozo.tabshramik1.job_create;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.FragmentJobSkillsBinding;
import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.dto.EducationDTO;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.helpers.BaseFragment;
import com.brivozo.tabshramik1.job_create.adapters.JobSkillAdapter;
import com.brivozo.tabshramik1.job_create.subscreens.CreateJobSkillsFragment;
import com.brivozo.tabshramik1.job_create.viewmodels.JobSkillsFragmentViewModel;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class JobSkillsFragment extends BaseFragment {

    private FragmentJobSkillsBinding binding;
    private JobSkillsFragmentViewModel viewModel;
    private JobSkillAdapter jobSkillAdapter;
    public boolean isEditJob;
    /**
     * elapsedRealtime at the end of the last create attempt; starting at 0 lets the first tap
     * through.
     */
    private long mLastClickTime = 0;

    /**
     * Callback that JobSkillAdapter invokes with the subskill whose remove button was tapped.
     */
    public interface JobSkillsInterface {
        void didTapDeleteSkill(SubskillDTO subSkillDTO);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the request and the education list survive configuration
        // changes along with it.
        viewModel = new ViewModelProvider(this).get(JobSkillsFragmentViewModel.class);
        isEditJob = viewModel.isEditJob();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentJobSkillsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before setup creates jobSkillAdapter. This works because
        // LiveData delivers to a view-lifecycle observer only once that lifecycle is started,
        // which is after this method returns.
        observers();
        setup();
        eduInit();
    }

    private void setup() {
        if (viewModel.isEditJob()) {
            binding.fragJobSkillCreateButton.setText(R.string.save_button_text);
        }

        //Fired when user taps on X mark (Remove skill).
        JobSkillsInterface jsi = (SubskillDTO subSkillDTO) -> {
            // Removes the skill by SubskillDTO equality from the request's own list, then sets the
            // same object back. That setValue is what fires the observers that redraw the cells,
            // since changing the list alone notifies nobody.
            JobRequestDTO reqDTO = viewModel.getJobRequest().getValue();
            reqDTO.selectedJobSubSkills.remove(subSkillDTO);
            viewModel.getJobRequest().setValue(reqDTO);
        };

        /**
         * Recycler view for skills selected
         **/
        jobSkillAdapter = new JobSkillAdapter(new ArrayList<>(), jsi);
        binding.fragJobSkillRecyclerView.setHasFixedSize(true);
        // Horizontal staggered grid with five rows: the skill cells fill five rows and the grid
        // scrolls sideways as more are added.
        binding.fragJobSkillRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.HORIZONTAL));
        binding.fragJobSkillRecyclerView.setAdapter(jobSkillAdapter);

        //Tap on Create Button
        binding.fragJobSkillCreateButton.setOnClickListener(v -> {
            if (viewModel.isEditJob()) {
                // updateJob holds this handler until the service replies. The button stays
                // unclickable for that span and is re-enabled afterwards, whatever the outcome.
                binding.fragJobSkillCreateButton.setClickable(false);
                updateJob();
                binding.fragJobSkillCreateButton.setClickable(true);
            } else {
                // mis-clicking prevention, using threshold of 1000 ms
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                Toast.makeText(getContext(), "Clicked +", Toast.LENGTH_SHORT).show();
                binding.fragJobSkillCreateButton.setClickable(false);
                createJob();
                // Stamped after createJob returns, so the window counts from the end of the
                // blocking call and not from the tap.
                mLastClickTime = SystemClock.elapsedRealtime();
                binding.fragJobSkillCreateButton.setClickable(true);

            }
        });

        //Tap on add(+) button
        binding.fragJobSkillAdd.setOnClickListener(v -> {
            CreateJobSkillsFragment frag = new CreateJobSkillsFragment();
            frag.show(getChildFragmentManager(), "");
        });

        //Refresh
        refresh(false);

        binding.fragEducationalSpinner.setOnTouchListener((v, event) -> {
            hideKeyboard();
            // Returning false leaves the touch unconsumed, so the spinner still opens after the
            // keyboard is hidden.
            return false;
        });

        // Nothing happens on selection: the chosen position is read only when a job is submitted,
        // in selectedEducation.
        binding.fragEducationalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Setting gender spinner
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.gender_array, R.layout.item_spinner_dropdown_item);
        binding.fragGenderSpinner.setAdapter(adapter);
        binding.fragGenderSpinner.setOnTouchListener((v, event) -> {
            hideKeyboard();
            return false;
        });
        binding.fragGenderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Defaults to the first gender. The gender observer may later move the selection to the
        // request's stored value.
        binding.fragGenderSpinner.setSelection(0);
    }

    private void observers() {
        /***************************************************************************************************************
         * Observer on JobRequest
         */
        viewModel.getJobRequest().observe(getViewLifecycleOwner(), jobRequestDTO -> {
            // The adapter receives the request's own list, not a copy, so it shows exactly what
            // the request holds.
            jobSkillAdapter.setSubSkillDTOList(jobRequestDTO.selectedJobSubSkills);
            refresh(jobRequestDTO.selectedJobSubSkills.size() > 0);
        });

        /******************************************************************************************************************
         * Educational list observer
         */
        viewModel.getEducationLiveData().observe(getViewLifecycleOwner(), eduList -> {
            // The view model keeps this list, and the labels below are built from it in the same
            // order. That is what lets selectedEducation treat spinner position i as
            // eduList.get(i).
            viewModel.setEducationList(eduList);
            ArrayList<String> educationList = new ArrayList<>();
            for (Education edu : eduList) {
                educationList.add(edu.toString());
            }
            String[] eduArray = educationList.toArray(new String[educationList.size()]);
            eduAdapter = new ArrayAdapter<>(getContext(), R.layout.item_spinner_dropdown_item, eduArray);
            binding.fragEducationalSpinner.setAdapter(eduAdapter);

            MutableLiveData<EducationDTO> educationMutLiveData = viewModel.getEducationMutLiveData();
            if (educationMutLiveData != null) {
                EducationDTO educationDTO = educationMutLiveData.getValue();
                if (educationDTO != null) {
                    for (int i = 0; i < eduArray.length; i++) {
                        // Matches the stored education name against the labels. There is no break,
                        // so the last matching label wins; if none matches, the selection is left
                        // as it is.
                        if (educationDTO.name.equals(eduArray[i]))
                            binding.fragEducationalSpinner.setSelection(i);
                    }
                }
            }

        });

        /******************************************************************************************************************
         * Gender spinner observer
         */
        viewModel.getJobRequest().observe(getViewLifecycleOwner(), jobRequestDTO -> {
            // Stored gender is compared with uppercased gender_default_array entries, the values
            // createJob and updateJob send.
            if (jobRequestDTO.gender != null) {
                String[] stringArray = getResources().getStringArray(R.array.gender_default_array);
                for (int i = 0; i < stringArray.length; i++) {
                    // As with education there is no break: the last matching entry sets the
                    // selection, and a gender that matches none leaves the spinner on its current
                    // choice.
                    if (jobRequestDTO.gender.equals(stringArray[i].toUpperCase())) {
                        binding.fragGenderSpinner.setSelection(i);
                    }
                }
            }
        });
    }

    private void refresh(boolean hasData) {
        if (hasData) {
            binding.fragJobSkillContainer.setVisibility(View.VISIBLE);
            binding.fragJobSkillNoData.setVisibility(View.GONE);
        } else {
            binding.fragJobSkillContainer.setVisibility(View.VISIBLE);
            binding.fragJobSkillNoData.setVisibility(View.GONE);
        }
    }

    private ArrayAdapter<String> eduAdapter;

    /**
     * The spinner position indexes the loaded education list directly. With no education listed
     * (the list did not load) there is no position, and the job asks for none.
     */
    private EducationDTO selectedEducation() {
        // getSelectedItemPosition returns INVALID_POSITION, which is -1, when the spinner has no
        // items.
        int position = binding.fragEducationalSpinner.getSelectedItemPosition();
        return position < 0 ? null : KamyappMapper.mapToEducationDTO(
                viewModel.getEducationList().get(position));
    }

    /**
     * Future.get() blocks the calling thread until the service call completes.
     */
    public ShramikJobDTO createJob() {
        EmployerService employerService = new EmployerService(getContext());
        JobRequestDTO requestDTO = viewModel.getJobRequest().getValue();
        // Overwrites the request's skills, education and gender from the current screen state
        // before sending, so the service receives the values chosen last.
        requestDTO.skills = KamyappMapper.mapToJobRequestSkillDTO(requestDTO.selectedJobSubSkills);
        requestDTO.jobEducation = selectedEducation();
        String[] genderStringArray = getResources().getStringArray(R.array.gender_default_array);
        // The selected position picks the matching gender_default_array entry in upper case;
        // position 0 gives the first entry uppercased. The gender observer compares against this
        // same uppercase form.
        requestDTO.gender = genderStringArray[binding.fragGenderSpinner.getSelectedItemPosition()].toUpperCase();
        Future<Result<ShramikJobDTO>> jobDTOFuture = employerService.createJob(requestDTO);
        Result<ShramikJobDTO> result;
        try {
            result = jobDTOFuture.get();
            if (result.isSuccessful()) {
                ShramikJobDTO newJobDTO = result.getPayload();
                // Replaces the view model's request LiveData. The local requestDTO still refers to
                // the request just sent, and that request goes into the result intent.
                viewModel.createEmptyJobRequestLiveData(); /* reset the request for the next job */
                Intent intent = new Intent();
                intent.putExtra("newCreatedJob", newJobDTO);
                intent.putExtra("requestDTOJobCreate", requestDTO);
                // Sets result code 10 with the created job and the sent request as extras, then
                // closes the activity.
                getActivity().setResult(10, intent);
                getActivity().finish();
            } else {
                // A missing network only shows a toast. Any other failure sets result code 11
                // without finishing, so the screen stays open.
                if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(getContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    getActivity().setResult(11);
                }
            }
        } catch (ExecutionException e) {
            // Failures while waiting are only logged; every path returns null.
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateJob() {
        EmployerService employerService = new EmployerService(getContext());
        JobRequestDTO requestDTO = viewModel.getJobRequest().getValue();
        requestDTO.skills = KamyappMapper.mapToJobRequestSkillDTO(requestDTO.selectedJobSubSkills);
        requestDTO.jobEducation = selectedEducation();
        requestDTO.gender = getResources().getStringArray(R.array.gender_default_array)[binding.fragGenderSpinner.getSelectedItemPosition()].toUpperCase();
        // Filled the same way as in createJob, then sent with the view model's edit job id.
        Future<Result> jobDTOFuture = employerService.updateJob(viewModel.getEditJobId(), requestDTO);
        Result result;
        try {
            result = jobDTOFuture.get();
            if (result.isSuccessful()) {
                Intent intent = new Intent();
                // The payload is cast to ShramikJob and returned under updatedJob with result code
                // 10. A failed result shows nothing and leaves the screen open.
                intent.putExtra("updatedJob", (ShramikJob) result.getPayload());
                getActivity().setResult(10, intent);
                getActivity().finish();
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void eduInit() {
        EmployerService employerService = new EmployerService(getActivity());
        // Waits on the education request only to report failures, with one toast for a missing
        // network and another for any other error. The spinner itself is filled by the education
        // LiveData observer, not from this result's payload.
        Future<Result> future = employerService.getEducationList();
        Result educationResult;
        try {
            educationResult = future.get();
            if (!educationResult.isSuccessful()) {
                if (educationResult.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(getActivity(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), R.string.network_generic_error, Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


}
