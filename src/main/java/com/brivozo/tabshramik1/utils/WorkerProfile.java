/*
 * Holds a worker's profile in memory and mirrors it in the worker profile preferences file,
 * reading every stored field when constructed. Each text setter updates its field, then writes the
 * value and sets the upload-pending flag in one commit, so unsent edits survive a restart.
 * markUploaded clears that flag in memory and on disk, and the image has its own pending flag and
 * mark call. Education and sub-education objects are stored as JSON through the ShramikUtils
 * object cache. saveUserProfile writes to the file without touching this object's fields, and
 * refresh reloads only some fields, so only a new instance shows every stored value.
 */
package com.brivozo.tabshramik1.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.db.entity.Education;
import com.brivozo.tabshramik1.db.entity.SubEducation;
import com.brivozo.tabshramik1.dto.AddressDTO;
import com.brivozo.tabshramik1.dto.SubskillMappingDTO;
import com.brivozo.tabshramik1.dto.WorkerProfileDTO;

import java.util.List;

public class WorkerProfile {

    private Context context;
    private SharedPreferences sharedPref;
    private String name;
    private String gender;

    private String address1;
    private String address2;
    private String pincode;
    private List<String> jobPreferences;
    private String profileImageFile;
    /**
     * Set when a text field changes locally; the setters keep it equal to the stored flag, except
     * setUploadPending, which changes only this field.
     */
    private boolean uploadPending;
    /**
     * Tracks only the image file: setProfileImageFile sets it and markImageUploaded clears it.
     */
    private boolean imageUploadPending;
    private String profileURL;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String eduString;
    private Education education;
    private SubEducation subEducation;
    private String course;
    private String passingYear;
    private String university;
    private List<SubskillMappingDTO> skills;
    /**
     * Name of the same file that sharedPref opens, passed to the ShramikUtils object cache.
     */
    private String preferenceFileName;

    public WorkerProfile(Context context){
        this.context = context;
        sharedPref = context.getSharedPreferences(
                context.getString(R.string.workerprofile_file_name), Context.MODE_PRIVATE);
        preferenceFileName = context.getString(R.string.workerprofile_file_name);
        this.name = getProfileSetting("name", "");
        this.gender = getProfileSetting("gender", "");
        this.address1 = getProfileSetting("address1", "");
        this.address2 = getProfileSetting("address2", "");
        // The pincode is stored under the key pin, which ShramikUtils.isProfileCreated also reads.
        this.pincode = getProfileSetting("pin", "");
        // Null rather than empty when no image file has been stored.
        this.profileImageFile = getProfileSetting("profileImageFile", null);
        this.uploadPending = sharedPref.getBoolean("uploadPending", false);
        this.imageUploadPending = sharedPref.getBoolean("imageUploadPending", false);
        this.profileURL = getProfileSetting("profileImageURL", "");
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.eduString = getProfileSetting("eduString", "");
        this.course = getProfileSetting("course", "");
        this.passingYear = getProfileSetting("passingYear", "");
        this.university = getProfileSetting("university", "");
        // Null when the object was never saved.
        this.education = ShramikUtils.getSavedObjectFromPreference(context, preferenceFileName, "educationObj",
                Education.class);
        this.subEducation = ShramikUtils.getSavedObjectFromPreference(context, preferenceFileName, "subEducationObj",
                SubEducation.class);
    }

    /**
     * Re-reads gender, both pending flags, the image URL and the two education objects; name,
     * addresses, pincode, image file, education text, course, year and university keep the values
     * loaded at construction.
     */
    public WorkerProfile refresh(){
        sharedPref = context.getSharedPreferences(
                context.getString(R.string.workerprofile_file_name), Context.MODE_PRIVATE);
        preferenceFileName = context.getString(R.string.workerprofile_file_name);
        this.gender = getProfileSetting("gender", "");
        this.uploadPending = sharedPref.getBoolean("uploadPending", false);
        this.imageUploadPending = sharedPref.getBoolean("imageUploadPending", false);
        this.profileURL = getProfileSetting("profileImageURL", "");
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        this.education = ShramikUtils.getSavedObjectFromPreference(context, preferenceFileName, "educationObj",
                Education.class);
        this.subEducation = ShramikUtils.getSavedObjectFromPreference(context, preferenceFileName, "subEducationObj",
                SubEducation.class);
        return this;
    }

    /**
     * Clears the flag both here and on disk, so a later instance also sees nothing pending.
     */
    public void markUploaded() {
        this.uploadPending = false;
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("uploadPending", false);
        editor.commit();
    }

    public void markImageUploaded() {
        this.imageUploadPending = false;
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("imageUploadPending", false);
        editor.commit();
    }

    public boolean isUploadPending() {
        return this.uploadPending;
    }

    public boolean isImageUploadPending() {
        return this.imageUploadPending;
    }

    /**
     * The value and uploadPending=true go in one commit, so the file never holds a changed value
     * without the pending mark.
     */
    private void saveProfileSetting(String field, String value) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(field, value);
        editor.putBoolean("uploadPending", true);
        //Mark it as pending so the data still has to be uploaded.
        editor.commit();
    }

    private String getProfileSetting(String field, String defValue) {
        //Default value in case we are unable to find
        return sharedPref.getString(field, defValue);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
        this.uploadPending = true;
        saveProfileSetting("name", name);
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
        // Besides being stored, gender is sent to Firebase Analytics as a user property of the
        // same name.
        mFirebaseAnalytics.setUserProperty("gender", gender);
        this.uploadPending = true;
        saveProfileSetting("gender", gender);
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String  address1) {
        this.address1 = address1;
        this.uploadPending = true;
        saveProfileSetting("address1", address1);
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String  address2) {
        this.address2 = address2;
        this.uploadPending = true;
        saveProfileSetting("address2", address2);
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
        this.uploadPending = true;
        saveProfileSetting("pin", pincode);
    }

    public List<String> getJobPreferences() {
        return jobPreferences;
    }

    /**
     * Kept only in memory: nothing here writes it and the constructor does not read it, so a new
     * instance starts with null.
     */
    public void setJobPreferences(List<String> jobPreferences) {
        this.jobPreferences = jobPreferences;
        this.uploadPending = true;
        //TODO: Need to persist it somehow.
    }

    public String getProfileImageFile() {
        return profileImageFile;
    }

    /**
     * Writes the file path and the image pending flag together; the text uploadPending flag is
     * left as it is.
     */
    public void setProfileImageFile(String profileImageFile) {
        this.profileImageFile = profileImageFile;
        this.imageUploadPending = true;
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("profileImageFile", profileImageFile);
        editor.putBoolean("imageUploadPending", true);
        editor.commit();
    }

    public String getProfileURL() {
        return this.profileURL;
    }

    /**
     * Stores the URL without marking any upload as pending.
     */
    public void setProfileURL(String profileURL) {
        this.profileURL = profileURL;
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("profileImageURL", this.profileURL);
        editor.commit();
    }

    public String getEduString() {
        return this.eduString;
    }

    public void setEduString(String eduString) {
        this.eduString = eduString;
        this.uploadPending = true;
        saveProfileSetting("eduString", eduString);
    }

    public Education getEducation() {
        return this.education;
    }

    /**
     * Saved as JSON through ShramikUtils, which writes with apply, and without setting
     * uploadPending.
     */
    public void setEducation(Education education) {
        this.education = education;
        ShramikUtils.saveObjectToSharedPreference(context, preferenceFileName,"educationObj", this.education);
    }

    public SubEducation getSubEducation() {
        return this.subEducation;
    }

    public void setSubEducation(SubEducation subEducation) {
        this.subEducation = subEducation;
        ShramikUtils.saveObjectToSharedPreference(context, preferenceFileName,"subEducationObj", this.subEducation);
    }

    public String getCourse() {
        return this.course;
    }

    public void setCourse(String course) {
        this.course = course;
        this.uploadPending = true;
        saveProfileSetting("course", course);
    }

    public String getPassingYear() {
        return this.passingYear;
    }

    public void setPassingYear(String passingYear) {
        this.passingYear = passingYear;
        this.uploadPending = true;
        saveProfileSetting("passingYear", passingYear);
    }

    public String getUniversity() {
        return this.university;
    }

    public void setUniversity(String university) {
        this.university = university;
        this.uploadPending = true;
        saveProfileSetting("university", university);
    }

    public List<SubskillMappingDTO> getSkills() {
        return this.skills;
    }

    /**
     * Skills are held only in memory and are never written to or read from the file.
     */
    public void setSkills(List<SubskillMappingDTO> skills) {
        this.skills = skills;
    }

    /**
     * Changes only the in-memory flag; the stored uploadPending value is untouched, so a new
     * instance reads the old one.
     */
    public void setUploadPending(boolean upload){
        this.uploadPending = upload;
    }

    /**
     * Writes the given profile straight to the file with no upload-pending mark; this object's
     * fields keep their previous values.
     */
    public void saveUserProfile(WorkerProfileDTO userProfile){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("name", userProfile.name);
        editor.putString("gender", userProfile.gender);
        editor.putString("profileImageURL", userProfile.profileURL);
        editor.putString("eduString", userProfile.eduString);
        editor.putString("course", userProfile.course);
        editor.putString("passingYear", userProfile.passingYear);
        editor.putString("university", userProfile.university);

        AddressDTO address = userProfile.address;
        if (address != null){
            editor.putString("address1", address.street1);
            editor.putString("address2", address.street2);
            // The pincode is turned into text with String.valueOf; when address is null, the three
            // address keys keep their earlier stored values.
            editor.putString( "pin", String.valueOf(address.pincode));
        }

        editor.commit();
    }

}
