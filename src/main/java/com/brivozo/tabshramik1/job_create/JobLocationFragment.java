/*
 * Second step of the job form, editing address, pincode, rate with its unit, start date and number
 * of workers in a JobRequestDTO LiveData on this fragment's view model. The observer fills the
 * fields and splits a stored rate back into an amount and a spinner unit, while onPause joins the
 * amount and selectedRateUnit with a space and writes everything back. The start date is set
 * through a date picker limited to today through about ninety days ahead. The host activity calls
 * hasValidInputs before advancing.
 */
package com.brivozo.tabshramik1.job_create;

import android.app.DatePickerDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.FragmentJobLocationBinding;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.helpers.BaseFragment;
import com.brivozo.tabshramik1.job_create.viewmodels.JobLocationFragmentViewModel;
import com.brivozo.tabshramik1.utils.StringUtil;

import java.util.Calendar;
import java.util.StringTokenizer;

public class JobLocationFragment extends BaseFragment {
    private FragmentJobLocationBinding binding;
    private JobLocationFragmentViewModel viewModel;

    /**
     * Spinner labels; the item listener reads them by index, while the observer looks the unit up
     * in R.array.rate_array, so both lists need the same order for indexes to agree.
     */
    private String[] rateUnit = {"Per Day", "Per Hour", "Per Month", "Lumpsum"};
    /**
     * Unit written with the rate on save; the item listener replaces it as soon as a selection is
     * reported.
     */
    private String selectedRateUnit = "Per Day";
    private DatePickerDialog datePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(JobLocationFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentJobLocationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setup();
        observers();
    }

    private void setup() {
        // Spinner setup
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(getContext(), R.layout.item_spinner_dropdown_item, rateUnit);
        binding.fragJobLocSpinner.setAdapter(spinnerArrayAdapter);
        // Hides the keyboard on touch and returns false so the spinner still handles the touch and
        // opens.
        binding.fragJobLocSpinner.setOnTouchListener((view, motionEvent) -> {
            hideKeyboard();
            return false;
        });
        binding.fragJobLocSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedRateUnit = rateUnit[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Index 2 preselects "Per Month"; an observed rate may move the selection afterwards.
        binding.fragJobLocSpinner.setSelection(2);

        // Date picker
        binding.fragJobLocStartDate.setShowSoftInputOnFocus(false);
        binding.fragJobLocStartDate.setOnClickListener(v -> {
            hideKeyboard();
            showDatePicker();
        });
    }

    private void observers() {
        viewModel.getJobRequest().observe(getViewLifecycleOwner(), jobRequestDTO -> {

            binding.fragJobLocAddress.setText(jobRequestDTO.address);

            // A pincode of 0 means none has been set and shows as an empty field.
            if(jobRequestDTO.pincode == 0) {
                binding.fragJobLocPincode.setText("");
            } else {
                binding.fragJobLocPincode.setText(String.valueOf(jobRequestDTO.pincode));
            }

            // Start setting the rate
            if(jobRequestDTO.rate != null) {
                if(jobRequestDTO.rate.length() != 0) {
                    // The first whitespace-separated token is the amount; the unit is everything
                    // after it and one separator character, so "500 Per Day" gives "500" and "Per
                    // Day".
                    StringTokenizer stringTokenizer = new StringTokenizer(jobRequestDTO.rate);
                    String strPrice = stringTokenizer.nextToken();
                    binding.fragJobLocRate.setText(strPrice);
                    if(stringTokenizer.hasMoreTokens()) {
                        // Find the selected job unit
                        String rateUnit =  jobRequestDTO.rate.substring(strPrice.length() + 1);
                        // Find corresponding unit from the spinner
                        Resources res = getResources();
                        String[] rates = res.getStringArray(R.array.rate_array);
                        // With no matching entry the spinner keeps its current selection.
                        for (int index = 0; index < rates.length; index++) {
                            String rate = rates[index];
                            if (rate.equals(rateUnit)) {
                                binding.fragJobLocSpinner.setSelection(index);
                                break;
                            }
                        }
                    }
                }
            }

            binding.fragJobLocStartDate.setText(jobRequestDTO.startDate);
            // A missing worker count shows the default of 1.
            if(jobRequestDTO.noOfPeople == null) {
                binding.fragJobLocWorkers.setText("1");
            } else {
                binding.fragJobLocWorkers.setText(jobRequestDTO.noOfPeople);
            }
        });
    }

    private void saveData() {
        JobRequestDTO requestDTO = viewModel.getJobRequest().getValue();
        requestDTO.address = binding.fragJobLocAddress.getText().toString().trim();
        // An empty rate field leaves the stored rate as it was.
        if(!StringUtil.isEmpty(binding.fragJobLocRate.getText().toString())) {
            requestDTO.rate = binding.fragJobLocRate.getText().toString().trim() + " " + selectedRateUnit;
        }
        requestDTO.noOfPeople = binding.fragJobLocWorkers.getText().toString().trim();
        requestDTO.startDate = binding.fragJobLocStartDate.getText().toString().trim();
        String strPincode = binding.fragJobLocPincode.getText().toString().trim();
        // An empty pincode field likewise keeps the stored pincode.
        if(!StringUtil.isEmpty(strPincode)) {
            requestDTO.pincode = Integer.parseInt(strPincode);
        }
        viewModel.getJobRequest().setValue(requestDTO);
    }

    private void showDatePicker() {
        // Get data
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date.
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        int mMonth = calendar.get(Calendar.MONTH);
        int mYear = calendar.get(Calendar.YEAR);
        datePicker = new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            // month is zero-based, so day 5 with month 2 is written as 5/3 followed by the year.
            binding.fragJobLocStartDate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
        }, mYear, mMonth, mDay);
        // Moving the minimum back a day keeps today selectable.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        // 7776000000 ms is 90 days of 86400000 ms each.
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis() + 7776000000L); // Three months in the future
        datePicker.show();
    }

    // Checks the validity of the fragment
    public boolean hasValidInputs() {
        binding.fragJobLocAddress.setError(null);
        binding.fragJobLocPincode.setError(null);
        binding.fragJobLocWorkers.setError(null);
        binding.fragJobLocStartDate.setError(null);
        binding.fragJobLocRate.setError(null);

        String address = binding.fragJobLocAddress.getText().toString().trim();
        String pincode = binding.fragJobLocPincode.getText().toString().trim();
        String workers = binding.fragJobLocWorkers.getText().toString().trim();
        String startDate = binding.fragJobLocStartDate.getText().toString().trim();
        String rate = binding.fragJobLocRate.getText().toString().trim();
        boolean cancel = false;
        View focusView = null;
        // Date is required
        if (StringUtil.isEmpty(startDate)) {
            binding.fragJobLocStartDate.setError(getString(R.string.error_start_date));
            focusView = binding.fragJobLocStartDate;
            cancel = true;
        }
        if (StringUtil.isEmpty(workers)) {
            binding.fragJobLocWorkers.setError(getString(R.string.error_no_of_workers));
            focusView = binding.fragJobLocWorkers;
            cancel = true;
        }
        if (StringUtil.isEmpty(pincode)) {
            binding.fragJobLocPincode.setError(getString(R.string.error_pincode));
            focusView = binding.fragJobLocPincode;
            cancel = true;
        } else if(pincode.length() != 6) {
            binding.fragJobLocPincode.setError(getString(R.string.error_pincode_digit));
            focusView = binding.fragJobLocPincode;
            cancel = true;
        }
        if(cancel) {
            focusView.requestFocus();
            Toast.makeText(getContext(), R.string.error_required_field, Toast.LENGTH_SHORT).show();
        }

        return !cancel;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause stores the form when Next replaces this step or the app is left.
        saveData();
    }
}
