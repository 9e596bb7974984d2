/*
 * Android screen where a worker or employer views and edits a profile: name, gender, address,
 * education, picture, and (for workers) skill categories with up to four skills. Dialog edits
 * change the one WorkerProfile object held by the activity and post it to WorkerProfileViewModel,
 * whose LiveData observer redraws the screen through updateView. Category and skill changes go
 * through ProfileActivityViewModel, whose LiveData feeds the category list and the cached skill
 * and education lists. Edits raise an upload-pending flag on the profile, and onStop blocks for up
 * to eight seconds per request to upload the profile and any pending image.
 */
package com.brivozo.tabshramik1.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.entity.CategoryWithSkills;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.db.entity.SubEducation;
import com.brivozo.tabshramik1.dto.KamyappMapper;
import com.brivozo.tabshramik1.dto.SkillCategoryDTO;
import com.brivozo.tabshramik1.dto.WorkerProfileDTO;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.helpers.Helper;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.EmployerService;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.ui.CategoryAddFragment;
import com.brivozo.tabshramik1.ui.SkillAddFragment;
import com.brivozo.tabshramik1.ui.adapters.CategoryAdapter;
import com.brivozo.tabshramik1.ui.viewmodels.ProfileActivityViewModel;
import com.brivozo.tabshramik1.utils.ImageUtils;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.utils.WorkerProfile;
import com.brivozo.tabshramik1.viewmodel.WorkerProfileViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Holds one WorkerProfile for the whole screen; every dialog edits that object and posts it back,
 * so the last edit wins and is what onStop uploads.
 */
public class ProfileActivity extends BaseActivity {
    /**
     * Callbacks from CategoryAdapter rows for adding a skill to a category or removing a category
     * or a skill.
     */
    public interface CategoryInterface {
        void didTapAddSkill(CategoryWithSkills category);
        void didTapDeleteCategory(CategoryWithSkills category);
        void didTapDeleteSkill(Skill skill);
    }

    /**
     * Called by SkillAddFragment; here isSelected false removes the skill by id and true inserts
     * it or updates its experience.
     */
    public interface SkillSelectInterface {
        void didSelectSkill(int categoryID, Skill skill, int experienceScore, boolean isSelected);
    }

    /**
     * Called by CategoryAddFragment; the handler inserts the mapped category when selected and
     * deletes it otherwise.
     */
    public interface CategorySelectInterface {
        void didSelectCategory(SkillCategoryDTO category, boolean isSelected);
    }

    /**
     * Carries the chosen education label as a plain string.
     */
    public interface EducationSelectInterface {
        void didSelectEducation(String educationString);
    }

    /**
     * Source of the profile LiveData; posting the profile here is what triggers updateView.
     */
    WorkerProfileViewModel workerProfileViewModel;
    private ImageView profilePicture;
    private LinearLayout appVersionLayout;
    private TextView appVersionTextView;
    private RecyclerView categoryRecyclerView;
    private LinearLayout mainContainer;
    private LinearLayout skillsContainer, educationDetailsContainer;
    private View categoryListDivider, educationDivider;
    private NestedScrollView mainScrollView;
    private TextView nameTextView, educationTitle, noDataText, educationDefender;
    private AppCompatAutoCompleteTextView educationText, courseText, passingYearText, boardText;
    private ImageButton addCategoryButton;
    private CategoryAdapter categoryAdapter;
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell a camera result
     * from a gallery pick.
     */
    private static final int TAKE_PICTURE = 234, PICK_IMAGE_ID = 235;
    /**
     * Shared, mutable profile; filled from the application context and changed in place by the
     * dialogs, the skill observer and onStop.
     */
    private WorkerProfile workerProfile;
    /**
     * Owns categories, skills and education lists, and caches the latest LiveData values for
     * synchronous reads by the dialogs.
     */
    private ProfileActivityViewModel viewModel;
    /**
     * Counts taps on the version row; it goes back to zero each time the device-details dialog is
     * shown.
     */
    private int appVersionLayoutClickCount = 0;
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The app mode is read once and then drives the theme, the name label and which profile
        // rows are hidden.
        int appmode = ShramikUtils.getAppMode(getApplicationContext());
        if (appmode == ShramikUtils.EMPLOYER_MODE) {
            // The theme has to be set before setContentView, or the inflated layout keeps the
            // default theme.
            setTheme(R.style.EmployerAppTheme);
        }

        setContentView(R.layout.activity_profile);
        viewModel = new ViewModelProvider(this).get(ProfileActivityViewModel.class);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getResources().getString(R.string.action_profile_message));
        workerProfile=new WorkerProfile(getApplicationContext());

        workerProfileViewModel = new ViewModelProvider(this).get(WorkerProfileViewModel.class);
        // The lambda parameter shadows the field of the same name, so updateView gets whatever
        // value the LiveData delivers.
        workerProfileViewModel.getWorkerProfile().observe(this, workerProfile -> {
            updateView(workerProfile);
        });
        // Observers tied to this activity only receive values once it is started, so updateView
        // runs after the view fields below have been looked up.
        workerProfileViewModel.post(workerProfile);
        appVersionLayoutClickCount = 0;
        appVersionLayout = findViewById(R.id.profile_app_version_linearLayout);
        appVersionTextView = findViewById(R.id.profile_app_version_textView);

        skillsContainer = findViewById(R.id.profile_skills_container);
        addCategoryButton = findViewById(R.id.profile_add_category_button);
        noDataText = findViewById(R.id.profile_category_no_data);
        categoryRecyclerView = findViewById(R.id.profile_category_recycler_view);// Lookup the recyclerview in activity layout
        categoryListDivider = findViewById(R.id.profile_category_list_divider);
        nameTextView = findViewById(R.id.nameTextView);
        // Employer profiles have no skills, so the whole skills block is removed from the layout.
        if (appmode == ShramikUtils.EMPLOYER_MODE) {
            skillsContainer.setVisibility(View.GONE);
            nameTextView.setText(getResources().getString(R.string.profile_name_string_employer));
        }

        mainScrollView = findViewById(R.id.profile_main_scrollview);
        mainContainer = findViewById(R.id.profile_main_container);
        educationDetailsContainer = findViewById(R.id.profile_education_details_container);
        educationTitle = findViewById(R.id.profile_add_education_title);
        educationDivider = findViewById(R.id.profile_category_education_divider);
        educationDefender = findViewById(R.id.education_defender);
        educationText = findViewById(R.id.profile_education_input);
        boardText = findViewById(R.id.profile_board_input);
        courseText = findViewById(R.id.profile_course_input);
        passingYearText = findViewById(R.id.profile_pass_year_input);

        // Education details stay hidden until the education string is Diploma, Graduate or Post
        // Graduate, as checked in updateView.
        educationDetailsContainer.setVisibility(View.GONE);

        View nameLinear=findViewById(R.id.profile_name);
        nameLinear.setOnClickListener(v -> {
            Log.d("MyProfile","The nameview is clicked");
            // The dialog is rebuilt on every tap, so it always starts from the profile's current
            // name.
            AlertDialog alert=this.buildProfileNameDialog(appmode);
            alert.show();
        });
        View genderLinear=findViewById(R.id.profile_gender);
        genderLinear.setOnClickListener(v -> {
            Log.d("MyProfile","The genderview is clicked");
            this.buildGenderDialog().show();
        });
        View addressLinear=findViewById(R.id.profile_address);
        addressLinear.setOnClickListener(v -> {
            Log.d("MyProfile","The addressview is clicked");
            this.buildAddressDialog().show();
        });
        View educationLinear=findViewById(R.id.profile_education);
        educationLinear.setOnClickListener(v -> {
            Log.d("MyProfile","The educationview is clicked");
            this.buildEducationDialog().show();
        });
        View subeducationLinear=findViewById(R.id.profile_sub_education);
        subeducationLinear.setOnClickListener(v -> {
            Log.d("MyProfile","The subeducationview is clicked");
            // This method shows the dialog itself because it may show a toast instead, when no
            // education is chosen or no sub-education exists.
            this.showSubEducationDialog();
        });
        profilePicture=findViewById(R.id.worker_profile_picture);
        // The chooser makes sure an image file path exists before it starts the camera or gallery.
        profilePicture.setOnClickListener(v->{
            AlertDialog alert=this.buildProfileImageDialog();
            alert.show();
        });
        // This local variable looks up the same view as the field; its text is reset to the worker
        // label and then switched to the employer label below, so the final text follows the app
        // mode.
        TextView nameTextView=findViewById(R.id.nameTextView);
        nameTextView.setText(R.string.profile_name_string);
        // In employer mode the education, sub-education and gender rows and the education header
        // are hidden as well.
        if (appmode == ShramikUtils.EMPLOYER_MODE) {
            educationLinear.setVisibility(View.GONE);
            subeducationLinear.setVisibility(View.GONE);
            genderLinear.setVisibility(View.GONE);
            educationTitle.setVisibility(View.GONE);
            educationDivider.setVisibility(View.GONE);
            nameTextView.setText(R.string.profile_name_string_employer);
        }


        appVersionTextView.setText(ShramikUtils.getAppVersion());

        // Show device details after four taps on the version row
        appVersionLayout.setOnClickListener(view -> {
            // Taps one to three only count. For example the fourth tap shows the dialog and resets
            // the count, so the next dialog needs four more taps.
            appVersionLayoutClickCount++;
            if (appVersionLayoutClickCount < 4) return;
            String appVersion = "App Version - " + ShramikUtils.getAppVersion();
            String deviceID = "Device ID - " + Helper.getDeviceID(this);
            String manufacturerName = "Manufacturer - " + Helper.getManufacturerName();
            String modelName = "Model Name - " + Helper.getModelName();
            String deviceVersion = "O.S. - " + Helper.getAndroidNameAndVersion();
            String title = "App Name - kaamyapp";
            // The same lines are joined twice, once with br tags and once with newlines, and both
            // versions go to Helper.alertOk.
            String details = title + "<br/>" +
                    appVersion + "<br/>" +
                    deviceVersion + "<br/>" +
                    modelName + "<br/>" +
                    manufacturerName + "<br/>" +
                    deviceID + "<br/>";
            String detailsToCopy = title + "\n" +
                    appVersion + "\n" +
                    deviceVersion + "\n" +
                    modelName + "\n" +
                    manufacturerName + "\n" +
                    deviceID + "\n";
            Helper.alertOk(this, "", details, detailsToCopy);
            appVersionLayoutClickCount = 0;
        });
        // setup wires the adapter and observers that preload's category inserts will reach, and
        // observers then binds the category list to the adapter.
        setup();
        preload();
        observers();
    }

    /**
     * Wires listeners and LiveData observers. It starts with eduInit, which blocks the main thread
     * until the education list request finishes.
     */
    private void setup() {
        hideKeyboardOnScroll();
        eduInit();
        // Attach the adapter to the recyclerview to populate items
        CategoryInterface catInterface = new CategoryInterface() {
            @Override
            public void didTapAddSkill(CategoryWithSkills category) {
                // Focus is cleared and the keyboard hidden before the skill sheet opens over the
                // form.
                handleClearFocus();

                // A selected skill that is already on the profile, matched by id, only gets its
                // experience updated. A new skill is inserted only while fewer than four are
                // stored. Unselecting deletes it by id.
                ProfileActivity.SkillSelectInterface skillsListener = (categoryID, skill, experienceScore, isSelected) -> {
                    if (isSelected) {
                        boolean isDuplicate = false;
                        for (Skill profileSkill : viewModel.getProfileSkills()) {
                            // An already added skill only gets its experience updated
                            if (profileSkill.getId() == skill.getId()) {
                                profileSkill.setExperience(experienceScore);
                                viewModel.updateSkill(profileSkill);
                                isDuplicate = true;
                                break;
                            }
                        }
                        // The count comes from the list cached by the skills observer below. For
                        // example, with four skills stored, a new fifth skill gets the error
                        // toast, while changing the experience of one of the four still goes
                        // through because the duplicate check runs first.
                        boolean isSkillInsertable = viewModel.getProfileSkills().size() < 4;
                        if (!isDuplicate) {
                            if (isSkillInsertable) {
                                // A new Skill is built so the stored row carries this category id
                                // and the chosen experience score.
                                Skill skillToInsert = new Skill(skill.getId(), categoryID, skill.getName(), experienceScore);
                                skillToInsert.setSelected(true);
                                viewModel.insertSkill(skillToInsert);
                            } else {
                                Toast.makeText(getBaseContext(), R.string.error_max_skill4, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        viewModel.deleteSkillForId(skill.getId());
                    }
                    // The flag is raised in every branch, even when an insert is refused for being
                    // over the limit.
                    workerProfile.setUploadPending(true);
                };
                // The sheet gets the category id and name; the id comes back through the listener
                // as categoryID.
                SkillAddFragment fragment = new SkillAddFragment(category.category.getId(), category.category.getName(), skillsListener);
                fragment.show(getSupportFragmentManager(), "");
            }

            @Override
            public void didTapDeleteCategory(CategoryWithSkills category) {
                // Deletes the category through the view model; the list observer then redraws the
                // rows.
                viewModel.deleteCategory(category.category);
                workerProfile.setUploadPending(true);
            }

            @Override
            public void didTapDeleteSkill(Skill skill) {
                // Unlike the other two callbacks, this one leaves the upload-pending flag as it
                // is.
                viewModel.deleteSkillForId(skill.getId());
            }
        };
        // The adapter starts empty and gets its data from the categories observer registered in
        // observers().
        categoryAdapter = new CategoryAdapter(new ArrayList<>(), catInterface);
        categoryRecyclerView.setAdapter(categoryAdapter);
        // Set layout manager to position the items
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Shows the no-data text until the first category list arrives.
        refreshCategoryList(0);

        EducationSelectInterface educationSelectInterface=(educationString)->{
            workerProfile.setEduString(educationString);
            educationText.setText(educationString);
            if (educationString.equalsIgnoreCase("Diploma") || educationString.equalsIgnoreCase("Graduate") || educationString.equalsIgnoreCase("Post Graduate")){
                educationDetailsContainer.setVisibility(View.VISIBLE);
            } else {
                educationDetailsContainer.setVisibility(View.GONE);
            }
        };

        addCategoryButton.setOnClickListener(view -> {
            handleClearFocus();
            // The DTO from the picker is mapped to a database category before it is inserted or
            // deleted.
            CategorySelectInterface categoryInterface = (category, isSelected) -> {
                if (isSelected) {
                    viewModel.insertCategory(KamyappMapper.mapToCategory(category));
                } else {
                    viewModel.deleteCategory(KamyappMapper.mapToCategory(category));
                }
                workerProfile.setUploadPending(true);
            };
            CategoryAddFragment categoryAddFragment = new CategoryAddFragment(categoryInterface);
            categoryAddFragment.show(getSupportFragmentManager(), "");
        });

        categoryRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Scrolling down lifts the divider to an elevation of 8 and scrolling up sets it
                // back to 0; a dy of zero leaves it unchanged.
                if (dy < 0) {
                    categoryListDivider.setElevation(0);
                } else if (dy > 0) {
                    categoryListDivider.setElevation(8);
                }
            }

        });

        // One watcher is shared by the four education fields, and any change marks the profile for
        // upload. setText calls in updateView reach it as well.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                workerProfile.setUploadPending(true);
            }
        };
        educationText.addTextChangedListener(textWatcher);
        courseText.addTextChangedListener(textWatcher);
        boardText.addTextChangedListener(textWatcher);
        passingYearText.addTextChangedListener(textWatcher);

        // Caches the stored skills for the limit check and copies them into the profile, so the
        // onStop upload carries the current skills.
        viewModel.getProfileSkillsLiveData().observe(this, profileSkills -> {
            viewModel.setProfileSkills(profileSkills);
            workerProfile.setSkills(KamyappMapper.mapToSubSkillMappingDTO(profileSkills));
        });

        // The education and sub-education dialogs read these cached lists instead of querying
        // again.
        viewModel.getEducationLiveData().observe(this, educations -> {
            viewModel.setEducationList(educations);
        });

        viewModel.getSubEducationLiveData().observe(this, subEducations -> {
            viewModel.setSubEducationList(subEducations);
        });
    }

    private void observers(){
        // Visibility is switched from the list size before the rows are handed to the adapter.
        viewModel.getCategoriesWithSkills().observe(this, categoriesWithSkills -> {
            refreshCategoryList(categoriesWithSkills.size());
            categoryAdapter.setCategoryModels(categoriesWithSkills);
        });

    }

    /**
     * Any size above zero shows the list. Zero or less shows the no-data text.
     */
    private void refreshCategoryList(int size) {
        if (size > 0) {
            categoryRecyclerView.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
        } else {
            categoryRecyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fetches categories 1 to 3 one by one, blocking on each, and adds those whose name holds
     * either substring to the profile.
     */
    private void preload() {

        List<Integer> list = new ArrayList<>(Arrays.asList(0, 1, 2, 3));
        // Integer.valueOf picks remove(Object), so the value 0 is removed and the list becomes [1,
        // 2, 3]; remove(int) would remove by index instead.
        list.remove(Integer.valueOf(0));
        for (Integer id : list) {
            SkillCategoryDTO category = getCategoryfromId(id);
            if (category != null) {
                // The match is case-sensitive and leaves out the first letter, so for example both
                // "Construction" and "construction" match.
                if (category.name.contains("onstruction") || category.name.contains("ndustrial")) {
                    viewModel.insertCategory(KamyappMapper.mapToCategory(category));
                }
            }
        }
    }

    /**
     * Waits with no timeout for the service future. It returns the payload on success and null on
     * any failed result or exception, so callers only check for null.
     */
    private SkillCategoryDTO getCategoryfromId(int i) {
        ShramikJobService shramikService = new ShramikJobService(this);
        Future<Result<SkillCategoryDTO>> categoryFuture = shramikService.getCategoryFromId(i);

        try {
            Result<SkillCategoryDTO> result = categoryFuture.get();
            if (result.isSuccessful()) {
                return result.getPayload();
            } else {
                // The network-not-found case and every other failure log the same message and both
                // return null.
                if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Log.d("SearchJobsFragment", "Skill extract failed");
                    return null;
                } else {
                    Log.d("SearchJobsFragment", "Skill extract failed");
                    return null;
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow just finishes the activity; pending uploads then run in
        // onStop.
        if (id == android.R.id.home) {
            finish();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }



    /**
     * Writes the bitmap as a quality-100 JPEG over the profile image file and posts the profile so
     * updateView loads the picture again. A file path has to be set before this runs, which the
     * picture chooser does.
     */
    private void saveImageBitmap(Bitmap imageBitmap){
        try {
            FileOutputStream fout = new FileOutputStream(this.workerProfile.getProfileImageFile());
            imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.close();
            // The same path is passed back through the setter after the file is rewritten.
            this.workerProfile.setProfileImageFile(this.workerProfile.getProfileImageFile());
            // Nothing is posted when writing the file fails, so the screen keeps the previous
            // picture.
            this.workerProfileViewModel.post(this.workerProfile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case TAKE_PICTURE:
                // Cancelled results and null intents are ignored. Without an output URI the camera
                // returns a small bitmap in the "data" extra, which is saved as it is.
                if (resultCode == Activity.RESULT_OK && intent!=null) {
                    Bitmap imageBitmap=(Bitmap) intent.getExtras().get("data");
                    saveImageBitmap(imageBitmap);
                }
                break;
            case PICK_IMAGE_ID:
                if (resultCode == Activity.RESULT_OK && intent!=null){
                    Uri selectedImageUri = intent.getData();
                    Log.d("MyProfileActivity","Got the bitmap uri=" + selectedImageUri.getPath());
                    // An image that cannot be opened is not saved; the stream is closed after.
                    try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
                        // The gallery image is decoded from the content URI and passed through
                        // ImageUtils.getResizedBitmap with 150 before it is saved.
                        Bitmap imageBitmap = BitmapFactory.decodeStream(imageStream);
                        imageBitmap = ImageUtils.getResizedBitmap(imageBitmap, 150);
                        saveImageBitmap(imageBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Request codes this screen did not issue go to the superclass.
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }


    /**
     * Builds the two-choice picture dialog. Item 0 opens the camera and item 1 the gallery.
     */
    private AlertDialog buildProfileImageDialog(){
        final CharSequence[] items = { "Take Photo using Camera", "Choose from Gallery" };
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("Choose your profile picture");
        builder.setItems(items, (dialog, item) -> {
            // The file path is created only once and then reused, so each new picture overwrites
            // the same file; this is why updateView skips Glide's caches.
            if (this.workerProfile.getProfileImageFile()==null){
                File imageFile = null;
                try {
                    imageFile = ImageUtils.createImageFile(this.getApplicationContext());
                } catch (IOException e) {
                    // When the file cannot be created the user sees a toast, but the chosen picker
                    // still starts.
                    Toast.makeText(this.getApplicationContext(), "Unable to save profile picture", Toast.LENGTH_LONG).show();
                }
                if (imageFile != null)
                    this.workerProfile.setProfileImageFile(imageFile.getAbsolutePath());
            }
            switch (item) {
                case 0:
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(takePictureIntent, TAKE_PICTURE);
                    break;
                case 1:
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The type narrows the picker to images, whose result comes back as a content
                    // URI under PICK_IMAGE_ID.
                    photoPickerIntent.setType("image/*");
                    startActivityForResult(photoPickerIntent, PICK_IMAGE_ID);
                    break;
            }
        });
        builder.setNegativeButton("Cancel", (dialogInterface, i) -> {
        });
        return builder.create();
    }


    /**
     * Builds the name editor. The title hint depends on the app mode, and the field starts with
     * the current name.
     */
    private AlertDialog buildProfileNameDialog(int appMode) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        if (appMode == ShramikUtils.EMPLOYER_MODE) {
            builder.setTitle(this.getResources().getString(R.string.profile_name_string_hint_employer));
        } else {
            builder.setTitle(this.getResources().getString(R.string.profile_name_string_hint));
        }
        final EditText input = new EditText(this);
        input.setText(this.workerProfile.getName());
        FrameLayout container = new FrameLayout(this);
        // These padding values are raw pixels, so the inset around the field changes with screen
        // density.
        container.setPaddingRelative(40, 15, 40, 15);
        container.addView(input);
        builder.setView(container);
        builder.setPositiveButton(this.getResources().getString(R.string.save_button_text), (dialog, which) -> {
            Log.d("MyProfileActivity","The name is saved");
            // The text is saved as typed, empty string included, and posted so the name row
            // updates.
            String name=input.getText().toString();
            this.workerProfile.setName(name);
            this.workerProfileViewModel.post(this.workerProfile);
        });
        builder.setNegativeButton(this.getResources().getString(R.string.employer_cancel_button), (dialog, which) -> {
            Log.d("MyProfileActivity","The name is cancelled");
        });
        return builder.create();
    }


    private AlertDialog buildGenderDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.profile_gender_string_hint));
        String gender_male=this.getResources().getString(R.string.profile_gender_type_male);
        String gender_female=this.getResources().getString(R.string.profile_gender_type_female);
        String gender_transgender=this.getResources().getString(R.string.profile_gender_type_transgender);

        int selectedOption;
        // Matches the stored gender case-insensitively to a row index. For example "female"
        // becomes "FEMALE", which selects index 1; an unknown value gives -1, so no row is
        // checked.
        switch (this.workerProfile.getGender().toUpperCase()) {
            case "MALE":
                selectedOption=0;
                break;
            case "FEMALE":
                selectedOption=1;
                break;
            case "OTHER":
                selectedOption=2;
                break;
            default:
                selectedOption=-1;
        }
        CharSequence[] options=new CharSequence[]{gender_male, gender_female, gender_transgender};
        // A choice is stored and posted as soon as a row is tapped; the Save button only closes
        // the dialog.
        builder.setSingleChoiceItems(options, selectedOption, (dialog, which) -> {
            Log.d("MyProfileActivity","Item clicked is "+which);
            switch (which) {
                case 0:
                    this.workerProfile.setGender("Male");
                    this.workerProfileViewModel.post(this.workerProfile);
                    break;
                case 1:
                    this.workerProfile.setGender("Female");
                    this.workerProfileViewModel.post(this.workerProfile);
                    break;
                case 2:
                    // The third row shows the transgender label but is stored as "Other", which
                    // updateView maps back to that label.
                    this.workerProfile.setGender("Other");
                    this.workerProfileViewModel.post(this.workerProfile);
                    break;
            }
        });
        builder.setCancelable(true);
        builder.setPositiveButton(this.getResources().getString(R.string.save_button_text), (dialog, which) -> {
            Log.d("MyProfileActivity","The gender is saved");
        });
        return builder.create();
    }

    /**
     * Lists the cached educations by their toString text and preselects the row whose id matches
     * the profile's education.
     */
    private AlertDialog buildEducationDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.profile_education_string_hint));
        List<Education> educationList= this.viewModel.getEducationList();
        List<String> educationStringList=new ArrayList<>();
        for (Education education: educationList){
            educationStringList.add(education.toString());
        }
        CharSequence[] options = educationStringList.toArray((new CharSequence[educationStringList.size()]));
        int selectedOption=-1;
        Education education=this.workerProfile.getEducation();
        if (education != null) {
            for (int i = 0; i < educationList.size(); i++) {
                if (education.getId() == educationList.get(i).getId()) {
                    selectedOption = i;
                    break;
                }
            }
        }
        builder.setSingleChoiceItems(options, selectedOption, (dialog, which) -> {
            Log.d("MyProfileActivity","Item clicked is "+which);
            // A new education clears the sub-education, because sub-education choices are looked
            // up by education id.
            this.workerProfile.setEducation(educationList.get(which));
            this.workerProfile.setSubEducation(null);
            this.workerProfileViewModel.post(this.workerProfile);
        });
        builder.setCancelable(true);
        builder.setPositiveButton(this.getResources().getString(R.string.save_button_text), (dialog, which) -> {
            Log.d("MyProfileActivity","The education is saved");
        });
        return builder.create();
    }

    private void showSubEducationDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.profile_subeducation_string_hint));
        // The builder is already made at this point, but no dialog is shown when no education has
        // been chosen.
        if (this.workerProfile.getEducation()==null){
            Toast.makeText(getApplicationContext(), R.string.missing_education, Toast.LENGTH_LONG).show();
            return;
        }

        // Only the sub-educations linked to the chosen education id are offered.
        List<SubEducation> subEducationList= this.viewModel.getSubEducationWithEdId(this.workerProfile.getEducation().getId());

        List<String> subEducationStringList=new ArrayList<>();
        for (SubEducation subEducation: subEducationList){
            subEducationStringList.add(subEducation.toString());
        }
        CharSequence[] options = subEducationStringList.toArray((new CharSequence[subEducationStringList.size()]));
        int selectedOption=-1;
        SubEducation subEducation=this.workerProfile.getSubEducation();
        if (subEducation != null) {
            for (int i = 0; i < subEducationList.size(); i++) {
                // Rows are matched by id, so the current choice is checked even when it is a
                // different object from the list entry.
                if (subEducation.getId() == subEducationList.get(i).getId()) {
                    selectedOption = i;
                    break;
                }
            }
        }
        builder.setSingleChoiceItems(options, selectedOption, (dialog, which) -> {
            Log.d("MyProfileActivity","Item clicked is "+which);
            this.workerProfile.setSubEducation(subEducationList.get(which));
            this.workerProfileViewModel.post(this.workerProfile);
        });
        builder.setCancelable(true);
        builder.setPositiveButton(this.getResources().getString(R.string.save_button_text), (dialog, which) -> {
            Log.d("MyProfileActivity","The education is saved");
        });
        // An empty list shows a toast instead of an empty dialog.
        if (subEducationList.size()>0) {
            AlertDialog alert=builder.create();
            alert.show();
        } else {
            Toast.makeText(getApplicationContext(), R.string.no_subeducation_available, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Inflates the address form, fills it from the profile, and on Save copies all three fields
     * back as strings and posts the profile.
     */
    private AlertDialog buildAddressDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(this.getResources().getString(R.string.profile_address_string_hint));
        View addressView=getLayoutInflater().inflate(R.layout.profile_address, null);
        EditText address1Input=addressView.findViewById(R.id.address1);
        EditText address2Input=addressView.findViewById(R.id.address2);
        EditText addressPINInput=addressView.findViewById(R.id.addressPIN);
        address1Input.setText(this.workerProfile.getAddress1());
        address2Input.setText(this.workerProfile.getAddress2());
        addressPINInput.setText(this.workerProfile.getPincode());

        builder.setView(addressView);
        builder.setPositiveButton(this.getResources().getString(R.string.save_button_text), (dialog, which) -> {
            this.workerProfile.setAddress1(address1Input.getText().toString());
            this.workerProfile.setAddress2(address2Input.getText().toString());
            this.workerProfile.setPincode(addressPINInput.getText().toString());
            this.workerProfileViewModel.post(this.workerProfile);
        });
        builder.setNegativeButton(getResources().getString(R.string.employer_cancel_button), (dialog, which) -> {
        });
        return builder.create();
    }


    /**
     * Copies the profile into the views. The views are looked up again on every call, so it must
     * not run before setContentView.
     */
    private void updateView(WorkerProfile workerProfile) {
    Log.d("MyProfileActivity", "updateView called ");
    TextView profileName = findViewById(R.id.profileNameTextView);
    TextView profileGender = findViewById(R.id.genderTextView);
    TextView address1 = findViewById(R.id.address1TextView);
    TextView address2 = findViewById(R.id.address2TextView);
    TextView addressPIN = findViewById(R.id.addressPINTextView);
    TextView education = findViewById(R.id.profileEducationTextView);
    TextView subEducation = findViewById(R.id.profileSubEducationTextView);
    profileName.setText(workerProfile.getName());
    profileGender.setText("");
    // The stored gender is matched case-insensitively to a localized label; any other value leaves
    // the row blank.
    switch (workerProfile.getGender().toUpperCase()) {
        case "MALE":
            profileGender.setText(this.getResources().getString(R.string.profile_gender_type_male));
            break;
        case "FEMALE":
            profileGender.setText(this.getResources().getString(R.string.profile_gender_type_female));
            break;
        case "OTHER":
            profileGender.setText(this.getResources().getString(R.string.profile_gender_type_transgender));
            break;
        default:
            profileGender.setText("");
    }
    address1.setText(workerProfile.getAddress1());
    address2.setText(workerProfile.getAddress2());
    addressPIN.setText(workerProfile.getPincode());

        // The picture path stays the same when a new photo overwrites the file, so both caches are
        // skipped to force Glide to read the rewritten file again. Without a file the remote URL is
        // shown when it is set, and the round placeholder otherwise.
        if (this.workerProfile.getProfileImageFile() != null) {
            Glide.with(this)
                    .load(this.workerProfile.getProfileImageFile())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .placeholder(R.drawable.profile_round)
                    .into(profilePicture);
        } else if (!StringUtil.isEmpty(this.workerProfile.getProfileURL())) {
            Glide.with(this)
                    .load(this.workerProfile.getProfileURL())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
                    .placeholder(R.drawable.profile_round)
                    .into(profilePicture);
        } else {
            Glide.with(this)
                    .load(R.drawable.profile_round)
                    .circleCrop()
                    .into(profilePicture);
        }

        // The education-details block is shown for the same three strings as before, so a loaded
        // Diploma, Graduate or Post Graduate profile shows its course fields.
        educationText.setText(workerProfile.getEduString());
        if (workerProfile.getEduString().equalsIgnoreCase("Diploma") || workerProfile.getEduString().equalsIgnoreCase("Graduate") || workerProfile.getEduString().equalsIgnoreCase("Post Graduate")){
            educationDetailsContainer.setVisibility(View.VISIBLE);
        } else {
            educationDetailsContainer.setVisibility(View.GONE);
        }
        courseText.setText(workerProfile.getCourse());
        passingYearText.setText(workerProfile.getPassingYear());
        boardText.setText(workerProfile.getUniversity());

        // With no education the row keeps its previous text, while the sub-education row below is
        // cleared when it is null.
        if (workerProfile.getEducation() != null) {
            education.setText(workerProfile.getEducation().toString());
        }
        if (workerProfile.getSubEducation() != null) {
            subEducation.setText(workerProfile.getSubEducation().toString());
        } else {
            subEducation.setText("");
        }
    }


    /**
     * Both uploads block the main thread for up to eight seconds each, and only run when the user
     * is logged in.
     */
    @Override
    public void onStop(){
        super.onStop();
        // Pending profile changes are uploaded to the server when the screen stops.
        if (this.workerProfile.isUploadPending()){
            if(ShramikUtils.isLoggedIn(this.getApplicationContext())) {
                ShramikJobService shramikService = new ShramikJobService(this.getApplicationContext());
                // The four education fields are copied in trimmed just before upload, so typed
                // text is sent even though no dialog stored it.
                this.workerProfile.setEduString(educationText.getText().toString().trim());
                this.workerProfile.setCourse(courseText.getText().toString().trim());
                this.workerProfile.setUniversity(boardText.getText().toString().trim());
                this.workerProfile.setPassingYear(passingYearText.getText().toString().trim());

                Future<Result<WorkerProfileDTO>> resultFuture=shramikService.uploadProfile(this.workerProfile);
                try {
                    // The pending flag is cleared only on success, so a timeout, an exception or a
                    // failed result leaves it set and the next onStop tries again.
                    Result<WorkerProfileDTO> result = resultFuture.get(8L, TimeUnit.SECONDS);
                    if (result.isSuccessful()){
                        WorkerProfileDTO profileDTO=result.getPayload();
                        // The server's picture URL is stored so updateView can show it when no
                        // local file is set.
                        this.workerProfile.setProfileURL(profileDTO.profileURL);
                        this.workerProfile.markUploaded();
                        Toast.makeText(getApplicationContext(), R.string.profile_update_success, Toast.LENGTH_LONG).show();
                    } else {
                        // Only a missing network gives a toast; other failure codes stay silent.
                        if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                            Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                }
            }
        }

        // Upload a pending profile image.
        if (this.workerProfile.isImageUploadPending()){
            if(ShramikUtils.isLoggedIn(this.getApplicationContext())) {
                ShramikJobService shramikService = new ShramikJobService(this.getApplicationContext());
                Future<Result<WorkerProfileDTO>> resultFuture=shramikService.uploadProfilePhoto(this.workerProfile.getProfileImageFile());
                try {
                    Result<WorkerProfileDTO> result = resultFuture.get(8L, TimeUnit.SECONDS);
                    if (result.isSuccessful()){
                        WorkerProfileDTO profileDTO=result.getPayload();
                        this.workerProfile.setProfileURL(profileDTO.profileURL);
                        // As with the profile, the flag is cleared only after a successful upload.
                        this.workerProfile.markImageUploaded();
                        Log.d("MyProfileActivity","The Image upload returned " + profileDTO);
                    } else {
                        if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                            Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
                        } else {
                            Log.d("MyProfileActivity","There was error in upload with code=" + result.getCode());
                        }
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Any scroll of the main view clears field focus and hides the keyboard; the null check covers
     * being called before the scroll view is found.
     */
    private void hideKeyboardOnScroll() {
        if (mainScrollView != null) {
            mainScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                handleClearFocus();
            });
        }
    }

    /**
     * Clears focus from the board, course and passing-year fields, leaves educationText as it is,
     * and then hides the keyboard.
     */
    private void handleClearFocus() {
        boardText.clearFocus();
        courseText.clearFocus();
        passingYearText.clearFocus();
        hideKeyboard();
    }

    /**
     * Blocks with no timeout until the education list request completes. Success needs no action
     * here, and failure shows a network or generic error toast.
     */
    private void eduInit() {
        EmployerService service = new EmployerService(this);
        Future<Result> resultFuture = service.getEducationList();
        try {
            Result result = resultFuture.get();
            if (result.isSuccessful()) {
            } else {
                // A missing network gets its own message; every other failure code gets the
                // generic one.
                if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                    Toast.makeText(this, R.string.network_error_toast, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, R.string.network_generic_error, Toast.LENGTH_LONG).show();
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


}
