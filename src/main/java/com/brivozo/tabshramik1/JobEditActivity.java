/*
 * Adds a new job or edits an existing one through a form screen. onCreate builds the form in
 * setUpForm. If the launching intent carries a ShramikJob under JOB, onCreate switches to edit
 * mode and fills the form from that job with patchValuesIntoForm. Each edit to a watched field is
 * gathered into a JobRequestDTO and passed to JobViewModel.jobDataChanged. The activity observes
 * formValid and swaps the submit button's click handler on each emission. The rate is kept as one
 * string, the amount plus a space plus the spinner's duration, and patchValuesIntoForm splits that
 * string back into the two inputs.
 */
package com.brivozo.tabshramik1;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.brivozo.tabshramik1.db.ShramikJob;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.viewmodel.JobViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * Serves as its own listener for the rate-duration spinner; setUpForm registers it, and
 * onItemSelected keeps rateDuration current.
 */
public class JobEditActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {

    private JobViewModel jobViewModel;
    /**
     * Set to true only when a job arrives in the intent; the date picker reads it to decide
     * whether past dates are allowed.
     */
    private boolean editMode = false;
    //The job id in case this is an edit mode and not an add mode
    private String editJobId;

    EditText jobNameText,jobDescText,addressText,startDate,rateText,pincodeText,noOfPeopleText;
    Button submitButton;
    Spinner rateDurationSpinner;
    //The duration for the rate amount
    private String rateDuration;

    //The app main content layout as a whole
    LinearLayout containerLayout;

    //Intent extra key for the job being edited
    public static final String JOB = "job";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_edit);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.title_activity_job_edit));

        containerLayout = findViewById(R.id.job_edit_container_layout);
        hideKeyboardOnContainer();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // Scoped to this activity, so the text watchers and the formValid observer share the same
        // JobViewModel instance.
        jobViewModel =new ViewModelProvider(this)
                .get(JobViewModel.class);

        submitButton = findViewById(R.id.button_create_job);
        // Starting click handler, used until formValid first emits. It marks each required field
        // that is missing or malformed and then always shows the remaining-fields toast.
        submitButton.setOnClickListener(view -> {
            submitButton.setEnabled(true);
            //show errors for the required fields not filled
            if(TextUtils.isEmpty(jobNameText.getText())) {
                jobNameText.setError(view.getResources().getString(R.string.error_job_title));
            }
            if(TextUtils.isEmpty(pincodeText.getText())) {
                pincodeText.setError(view.getResources().getString(R.string.error_pincode));
            } else if(pincodeText.getText().toString().length() != 6) {
                pincodeText.setError(view.getResources().getString(R.string.error_pincode_digit));
            }
            if(TextUtils.isEmpty(startDate.getText())) {
                startDate.setError(view.getResources().getString(R.string.error_start_date));
            }

            // Rejects an empty count or one starting with zero, so both "0" and "05" get the
            // error.
            if(StringUtil.isEmpty(noOfPeopleText.getText().toString()) || noOfPeopleText.getText().toString().startsWith("0")) {
                noOfPeopleText.setError(getResources().getString(R.string.error_no_of_workers));
            }

            Toast.makeText(getApplicationContext(),R.string.profile_remaining_fields_message,Toast.LENGTH_LONG).show();
        });

        // Must run before requestFocus and patchValuesIntoForm, because it assigns the EditText
        // fields those calls use. Because it also attaches the text watchers first, patching in
        // edit mode sends the loaded values to the view model.
        setUpForm();

        jobNameText.requestFocus();
        // A null result means add mode, so the title, button text and form stay as set for a new
        // job.
        ShramikJob job = (ShramikJob) getIntent().getSerializableExtra(JOB);
        if(job != null) {
            editJobId = job.getId();
            editMode = true;
            Log.d("MyJobEditActivity","REady to edit job=" + job);
            actionBar.setTitle(R.string.job_edit_title);
            submitButton.setText(R.string.save_button_text);
            patchValuesIntoForm(job);
        }
    }

    private void hideKeyboardOnContainer() {
        // Touching the empty area of the container hides the keyboard; returning false leaves the
        // touch free for other handling.
        containerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                hideKeyboard();
                return false;
            }
        });
    }

    private void setUpForm() {
        // One Calendar is shared by the dialog's starting date and the date listener, so reopening
        // the picker starts on the date last chosen.
        final Calendar myCalendar = Calendar.getInstance();

        jobNameText = findViewById(R.id.editTextJobName);
        jobDescText = findViewById(R.id.editTextJobDesc);
        addressText = findViewById(R.id.editTextJobAddress);
        pincodeText = findViewById(R.id.editTextJobPincode);
        startDate = findViewById(R.id.editjobStartDate);
        noOfPeopleText = findViewById(R.id.editJobNumPeople);

        rateText = findViewById(R.id.editJobRate);
        // Spinner element
        rateDurationSpinner = findViewById(R.id.jobrateSpinner);
        // Spinner Drop down elements
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                        R.array.rate_array, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        rateDurationSpinner.setAdapter(adapter);
        rateDurationSpinner.setOnItemSelectedListener(this);

        // What Happens When the Date Picker Pops up to select Date for start Date
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // DatePicker months are zero-based, like Calendar.MONTH, so the value is stored
                // without any offset.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // Writes the date as day/month/year with Locale.US digits; that text in startDate
                // is what gatherFormData sends.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                startDate.setText(sdf.format(myCalendar.getTime()));

            }

        };
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In add mode the earliest selectable date is one day before now, and in both
                // modes the latest is 90 days ahead. The 90-day product is computed as a long
                // because it exceeds int range.
                DatePickerDialog dialog = new DatePickerDialog(JobEditActivity.this,date,
                        myCalendar.get(Calendar.YEAR),myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Show todays previous day as min date only when its a create job mode
                if(!editMode) {
                    dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000 * 60 * 60 * 24);
                }
                // Show todays next 3 months as max date
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis()+  1000L * 60 * 60 * 24 * 90);
                dialog.show();
            }
        });
        // Only afterTextChanged acts; each change rebuilds the whole DTO from every field, not
        // just the one that changed.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                jobViewModel.jobDataChanged(gatherFormData());
            }
        };
        // The description and address fields have no watcher, so editing only those does not send
        // new data to the view model.
        jobNameText.addTextChangedListener(afterTextChangedListener);
        startDate.addTextChangedListener(afterTextChangedListener);
        rateText.addTextChangedListener(afterTextChangedListener);
        pincodeText.addTextChangedListener(afterTextChangedListener);
        noOfPeopleText.addTextChangedListener(afterTextChangedListener);

        // Each emission replaces the submit click listener. When the form is valid, the new
        // handler does nothing beyond returning. When it is invalid, the handler repeats the
        // field-error checks and the toast from onCreate.
        jobViewModel.formValid().observe(JobEditActivity.this, jobFormValid -> {
            submitButton.setEnabled(true);
            if (jobFormValid) {
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        return;
                    }
                });
            } else {
                submitButton.setOnClickListener(view -> {
                    //show errors for the required fields not filled
                    if(TextUtils.isEmpty(jobNameText.getText())) {
                        jobNameText.setError(view.getResources().getString(R.string.error_job_title));
                    }
                    if(TextUtils.isEmpty(pincodeText.getText())) {
                        pincodeText.setError(view.getResources().getString(R.string.error_pincode));
                    } else if(pincodeText.getText().toString().length() != 6) {
                        pincodeText.setError(view.getResources().getString(R.string.error_pincode_digit));
                    }
                    if(TextUtils.isEmpty(startDate.getText())) {
                        startDate.setError(view.getResources().getString(R.string.error_start_date));
                    }

                    if(StringUtil.isEmpty(noOfPeopleText.getText().toString()) || noOfPeopleText.getText().toString().startsWith("0")) {
                        noOfPeopleText.setError(getResources().getString(R.string.error_no_of_workers));
                    }

                    Toast.makeText(getApplicationContext(),R.string.profile_remaining_fields_message,Toast.LENGTH_LONG).show();

                });
            }
        });
    }

    /**
     * Reads the current text of every form field into a new JobRequestDTO; the text watchers call
     * it on each change.
     */
    private JobRequestDTO gatherFormData() {
        JobRequestDTO jobReqDto = new JobRequestDTO();
        jobReqDto.jobName = jobNameText.getText().toString();
        jobReqDto.jobDesc = jobDescText.getText().toString();
        jobReqDto.address = addressText.getText().toString();
        jobReqDto.startDate = startDate.getText().toString();
        // Only the worker count is trimmed; the other text fields are passed as typed.
        jobReqDto.noOfPeople = noOfPeopleText.getText().toString().trim();

        // An empty pincode becomes 0. Otherwise Integer.parseInt is used, which throws
        // NumberFormatException for text that is not an integer.
        if(pincodeText.getText().toString().isEmpty()) {
            jobReqDto.pincode = 0;
        } else {
            jobReqDto.pincode = Integer.parseInt(pincodeText.getText().toString());
        }
        if(rateText.getText().toString().isEmpty()) {
            jobReqDto.rate = "";
        } else {
            // Joins the amount and the selected duration with one space; for example, "500" and
            // duration "D" give "500 D", the format patchValuesIntoForm splits.
            jobReqDto.rate = rateText.getText().toString() + " " + rateDuration;
        }
        return jobReqDto;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The Up button goes back to the employer job list rather than just finishing this
            // screen.
            navigateUpTo(new Intent(this, EmpJobListActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Calling this method when the rate dropdown is selected for rate duration
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Stores the display text of the selected spinner item, which gatherFormData appends to
        // the rate.
        rateDuration = adapterView.getItemAtPosition(i).toString();
        Log.d("JobEditActivity","The rateduration is"+rateDuration);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    private void patchValuesIntoForm(ShramikJob job) {
        jobNameText.setText(job.getJobName());
        jobDescText.setText(job.getJobDesc());
        addressText.setText(job.getAddress());
        pincodeText.setText(job.getPincode());
        startDate.setText(job.getStartDate());
        noOfPeopleText.setText(Integer.toString(job.getNoOfPeople()));
        // An empty rate leaves the rate field and spinner as they are.
        if(job.getRate().length() != 0) {
            StringTokenizer tokens = new StringTokenizer(job.getRate());
            // StringTokenizer splits on whitespace, so the amount is everything before the first
            // space; "500 per day" yields "500".
            String rateAmtString = tokens.nextToken();//RAte amount is always the first part of the job rate string
            rateText.setText(rateAmtString);

            if(tokens.hasMoreTokens()) {
                // Skips the amount and one separator character, so "500 per day" yields "per day".
                // The result must equal an entry in rate_array exactly; if none matches, the
                // spinner keeps its current selection.
                String rateUnit = job.getRate().substring(rateAmtString.length() + 1);
                String[] rateUnits = getResources().getStringArray(R.array.rate_array);
                for (int i = 0; i < rateUnits.length; i++) {
                    if (rateUnits[i].equals(rateUnit)) {
                        rateDurationSpinner.setSelection(i);
                        break;
                    }
                }
            }
        }
    }
}
