/*
 * Builds a user profile from a name, a gender (worker mode only) and an optional picture, then
 * uploads it. The profile object lives in CreateProfileActivityViewModel and is shared by every
 * step. The picture dialog gives it an image file path, and onActivityResult writes a camera or
 * gallery bitmap to that path through saveImageBitmap. formValidation then sets the name and
 * gender before calling uploadProfileImage and then uploadProfile, each of which waits up to 8
 * seconds. Employer mode, read once in onCreate, switches the theme, hides the gender fields,
 * changes the name hint and skips the gender check.
 */
package com.brivozo.tabshramik1.ui.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.ActivityCreateProfileBinding;
import com.brivozo.tabshramik1.dto.WorkerProfileDTO;
import com.brivozo.tabshramik1.helpers.BaseActivity;
import com.brivozo.tabshramik1.network.Result;
import com.brivozo.tabshramik1.service.ShramikJobService;
import com.brivozo.tabshramik1.utils.ImageUtils;
import com.brivozo.tabshramik1.utils.ShramikUtils;
import com.brivozo.tabshramik1.utils.StringUtil;
import com.brivozo.tabshramik1.viewmodel.CreateProfileActivityViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CreateProfileActivity extends BaseActivity {

    private static final int TAKE_PICTURE = 234;
    private static final int PICK_IMAGE_ID = 235;

    private ActivityCreateProfileBinding binding;
    private CreateProfileActivityViewModel viewModel;
    /**
     * Labels offered in the gender dropdown; the selected label's text is what gets stored as the
     * profile's gender.
     */
    private String[] gender = { "Male", "Female", "Other" };
    /**
     * Set in onCreate before setup runs, because setup and formValidation both read it.
     */
    private boolean employerMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // app mode 2 is the employer mode
        if(ShramikUtils.getAppMode(getApplicationContext()) == ShramikUtils.EMPLOYER_MODE) {
            setTheme(R.style.EmployerAppTheme);
            employerMode = true;
        }
        binding = ActivityCreateProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setup();
    }

    private void setup() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle( getResources().getString(R.string.title_complete_profile) );
        viewModel = new ViewModelProvider(this).get(CreateProfileActivityViewModel.class);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item, gender);
        binding.container.gender.setAdapter(adapter);
        // Tapping the gender field closes the keyboard and takes focus away from the name field,
        // so the dropdown is not hidden behind the keyboard.
        binding.container.gender.setOnClickListener((view) -> {
            hideKeyboard();
            binding.container.name.clearFocus();
            binding.container.nameLayout.clearFocus();
         });

        binding.createProfile.setOnClickListener( (v) -> formValidation() );

        binding.image.setOnClickListener( (v) -> {
            hideKeyboard();
            AlertDialog profileImageDialog = buildProfileImageDialog();
            profileImageDialog.show();
        });

        binding.createProfileContainer.setOnClickListener( (v) -> hideKeyboard() );
        if(employerMode) {
            binding.container.gender.setVisibility(View.GONE);
            binding.container.genderHolder.setVisibility(View.GONE);
            binding.container.nameLayout.setHint(getString(R.string.profile_name_string_employer));
        }
    }

    /**
     * Checks the name first and the gender second. Each failure overwrites focusView and message,
     * so when both fail, both fields show errors but the gender field gets focus and the gender
     * message is toasted.
     */
    private void formValidation() {
        // Clears errors left from an earlier tap, so a field that is now filled does not keep its
        // old error.
        binding.container.name.setError(null);
        binding.container.gender.setError(null);
        View focusView = null;
        boolean cancel = false;
        String message = "";

        String name = binding.container.name.getText().toString().trim();
        String gender = binding.container.gender.getText().toString().trim();

        if(StringUtil.isEmpty(name)) {
            binding.container.name.setError(getString(R.string.error_user_name));
            focusView = binding.container.name;
            cancel = true;
            message = getString(R.string.error_user_name);
        }

        if(!employerMode && StringUtil.isEmpty(gender)) {
            binding.container.gender.setError(getString(R.string.error_gender));
            focusView = binding.container.gender;
            cancel = true;
            message = getString(R.string.error_gender);
        }

        if(cancel) {
            focusView.requestFocus();
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        } else {
            viewModel.getProfile().setName(name);
            if(!employerMode)
                viewModel.getProfile().setGender(gender);
            // Disables the button while uploads run; clearProfile enables it again after a failed
            // profile upload.
            binding.createProfile.setEnabled(false);
            // The image upload runs first and its failure does not stop the profile upload. On
            // success, uploadProfile's payload sets profileURL again, replacing the value the
            // image upload stored.
            uploadProfileImage();
            uploadProfile();
        }
    }

    private void uploadProfile() {
        Future<Result<WorkerProfileDTO>> profileFuture = new ShramikJobService(getApplicationContext()).uploadProfile(viewModel.getProfile());
        try {
            // Waits at most 8 seconds; when the time runs out, a TimeoutException goes to the
            // catch below.
            Result<WorkerProfileDTO> result = profileFuture.get(8, TimeUnit.SECONDS);
            if(result.isSuccessful()) {
                WorkerProfileDTO dto = result.getPayload();
                viewModel.getProfile().setProfileURL(dto.profileURL);
                viewModel.getProfile().markUploaded();
                Toast.makeText(getApplicationContext(), R.string.profile_created_success, Toast.LENGTH_LONG).show();
                // The screen closes only after a successful upload; every other path leaves it
                // open for another try.
                finish();
            } else if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                clearProfile();
                Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
            } else {
                clearProfile();
                Toast.makeText(getApplicationContext(), R.string.network_generic_error, Toast.LENGTH_LONG).show();
            }

        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            clearProfile();
        }
    }

    /**
     * Resets name and gender only in the view-model profile, not in the form, so the typed text
     * stays and the next tap copies it back in.
     */
    private void clearProfile() {
        viewModel.getProfile().setName("");
        viewModel.getProfile().setGender("");
        binding.createProfile.setEnabled(true);
    }

    private void uploadProfileImage() {
        // With no image path there is nothing to send, so no request is made.
        if(viewModel.getProfile().getProfileImageFile() == null) return;
        Future<Result<WorkerProfileDTO>> profileImageFuture = new ShramikJobService(getApplicationContext()).uploadProfilePhoto(viewModel.getProfile().getProfileImageFile());
        try {
            Result<WorkerProfileDTO> result = profileImageFuture.get(8, TimeUnit.SECONDS);
            if(result.isSuccessful()) {
                WorkerProfileDTO dto = result.getPayload();
                viewModel.getProfile().setProfileURL(dto.profileURL);
                viewModel.getProfile().markImageUploaded();
            } else if (result.getCode() == Result.RESULT_NETWORKNOTFOUND) {
                Toast.makeText(getApplicationContext(), R.string.network_error_toast, Toast.LENGTH_LONG).show();
            } else {
                // Other failures are only logged, and the profile upload still goes ahead.
                Log.d("MyProfileActivity", "There was error in upload with code=" + result.getCode());
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * The positions of the options map to the switch below: 0 opens the camera and 1 opens the
     * gallery.
     */
    private AlertDialog buildProfileImageDialog() {
        CharSequence [] options = {"Take Photo using Camera", "Choose from Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose your profile picture");
        builder.setItems(options, (dialog, selected) -> {
            File file = null;
            // The image file is created only once. Later picks reuse the same path and overwrite
            // the image there. If creation throws, a toast is shown and the path stays null.
            if(viewModel.getProfile().getProfileImageFile() == null) {
                try {
                    file = ImageUtils.createImageFile(getApplicationContext());
                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(), "Unable to save profile picture", Toast.LENGTH_LONG).show();
                }
                if(file != null) {
                    viewModel.getProfile().setProfileImageFile(file.getAbsolutePath());
                }
            }

            switch(selected) {
                case 0:
                    // No output file is passed to the camera, so it returns its bitmap in the
                    // result's "data" extra, which onActivityResult reads.
                    Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(photoIntent, TAKE_PICTURE);
                    break;
                case 1:
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    pickPhoto.setType("image/*");
                    startActivityForResult(pickPhoto, PICK_IMAGE_ID);
                    break;
            }
        });
        // Cancel only dismisses the dialog.
        builder.setNegativeButton("Cancel", (dialog, which) -> {});

        return builder.create();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        // The two picture request codes are handled here without calling super; any other code is
        // passed to the superclass.
        switch (requestCode) {
            case TAKE_PICTURE:
                if(resultCode == RESULT_OK) {
                    if(imageReturnedIntent != null) {
                        Bundle extras = imageReturnedIntent.getExtras();
                        Bitmap bitmap = (Bitmap) extras.get("data");
                        saveImageBitmap(bitmap);
                    }
                }
                break;
            case PICK_IMAGE_ID:
                if(resultCode == RESULT_OK) {
                    if(imageReturnedIntent != null) {
                        Uri selectedImage = imageReturnedIntent.getData();
                        Log.d("MyProfileActivity", "Got the bitmap uri=" + selectedImage.getPath());
                        // An image that cannot be opened is not saved; the stream is closed after.
                        try (InputStream imageStream = getContentResolver().openInputStream(selectedImage)) {
                            Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                            // Gallery images go through getResizedBitmap with 150 before saving,
                            // while camera bitmaps are saved as returned.
                            Bitmap resizedBitmap = ImageUtils.getResizedBitmap(bitmap, 150);
                            saveImageBitmap(resizedBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to the profile's image path, replacing earlier
     * content, and then shows it. Glide skips its memory and disk caches so that the rewritten
     * file at the same path is loaded again instead of an earlier cached picture.
     */
    private void saveImageBitmap(Bitmap bitmap) {
        try {
            FileOutputStream out = new FileOutputStream(viewModel.getProfile().getProfileImageFile());
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            viewModel.getProfile().setProfileImageFile(viewModel.getProfile().getProfileImageFile());
            if(viewModel.getProfile().getProfileImageFile() != null) {
                Glide.with(this).load(viewModel.getProfile().getProfileImageFile()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).circleCrop().into(binding.image);
            } else {
                // Without a path, the round placeholder drawable is shown instead.
                Glide.with(this).load(R.drawable.profile_round).circleCrop().into(binding.image);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow in the action bar closes the screen without uploading anything.
        if(itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
