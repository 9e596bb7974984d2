/*
 * Binds the views of the content_profile layout, which covers name, gender, address, education,
 * skills, categories and app version, to typed final fields, and roots it in a NestedScrollView.
 * Both inflate methods inflate that layout and hand the root to bind. bind checks each required id
 * in a fixed order, stops at the first one it cannot find, and throws with that id's resource
 * name. Only when all of them resolve does it build an instance through the private constructor.
 * The root itself is stored twice, as rootView and as profileMainScrollview.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

/**
 * Each public field refers to a view inside the inflated tree, and all of them are assigned once
 * at construction. A caller that keeps the binding therefore keeps the whole view tree reachable.
 */
public final class ContentProfileBinding implements ViewBinding {
  /**
   * The inflated top-level view returned by getRoot. bind supplies the same object for
   * profileMainScrollview.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView address1TextView;

  @NonNull
  public final TextView address2TextView;

  @NonNull
  public final TextView addressPINTextView;

  @NonNull
  public final TextView addressTextLabel;

  @NonNull
  public final TextView educationDefender;

  @NonNull
  public final TextView genderTextLabel;

  @NonNull
  public final TextView genderTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageButton profileAddCategoryButton;

  @NonNull
  public final TextView profileAddCategoryTitle;

  @NonNull
  public final TextView profileAddEducationTitle;

  @NonNull
  public final RelativeLayout profileAddress;

  @NonNull
  public final LinearLayout profileAppVersionLinearLayout;

  @NonNull
  public final TextView profileAppVersionTextView;

  @NonNull
  public final AppCompatAutoCompleteTextView profileBoardInput;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup. The same holds
   * for profileCategoryListDivider.
   */
  @NonNull
  public final View profileCategoryEducationDivider;

  @NonNull
  public final View profileCategoryListDivider;

  @NonNull
  public final TextView profileCategoryNoData;

  /**
   * Only the view is bound here. Its adapter and layout manager must be attached by the code that
   * uses the binding.
   */
  @NonNull
  public final RecyclerView profileCategoryRecyclerView;

  @NonNull
  public final AppCompatAutoCompleteTextView profileCourseInput;

  @NonNull
  public final RelativeLayout profileEducation;

  @NonNull
  public final LinearLayout profileEducationDetailsContainer;

  @NonNull
  public final AppCompatAutoCompleteTextView profileEducationInput;

  @NonNull
  public final TextView profileEducationLabel;

  @NonNull
  public final TextView profileEducationTextView;

  @NonNull
  public final RelativeLayout profileGender;

  @NonNull
  public final LinearLayout profileMainContainer;

  /**
   * bind casts the root into this field instead of looking it up, so it is never missing and
   * always equals getRoot.
   */
  @NonNull
  public final NestedScrollView profileMainScrollview;

  @NonNull
  public final RelativeLayout profileName;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final AppCompatAutoCompleteTextView profilePassYearInput;

  @NonNull
  public final LinearLayout profileSkillsContainer;

  @NonNull
  public final RelativeLayout profileSubEducation;

  @NonNull
  public final TextView profileSubEducationLabel;

  @NonNull
  public final TextView profileSubEducationTextView;

  /**
   * Only bind creates instances, and it passes only views it has already found. All arguments are
   * therefore non-null, and rootView and profileMainScrollview are the same object.
   */
  private ContentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView address1TextView, @NonNull TextView address2TextView,
      @NonNull TextView addressPINTextView, @NonNull TextView addressTextLabel,
      @NonNull TextView educationDefender, @NonNull TextView genderTextLabel,
      @NonNull TextView genderTextView, @NonNull TextView nameTextView,
      @NonNull ImageButton profileAddCategoryButton,
      @NonNull TextView profileAddCategoryTitle, @NonNull TextView profileAddEducationTitle,
      @NonNull RelativeLayout profileAddress, @NonNull LinearLayout profileAppVersionLinearLayout,
      @NonNull TextView profileAppVersionTextView,
      @NonNull AppCompatAutoCompleteTextView profileBoardInput,
      @NonNull View profileCategoryEducationDivider, @NonNull View profileCategoryListDivider,
      @NonNull TextView profileCategoryNoData,
      @NonNull RecyclerView profileCategoryRecyclerView,
      @NonNull AppCompatAutoCompleteTextView profileCourseInput,
      @NonNull RelativeLayout profileEducation,
      @NonNull LinearLayout profileEducationDetailsContainer,
      @NonNull AppCompatAutoCompleteTextView profileEducationInput,
      @NonNull TextView profileEducationLabel, @NonNull TextView profileEducationTextView,
      @NonNull RelativeLayout profileGender, @NonNull LinearLayout profileMainContainer,
      @NonNull NestedScrollView profileMainScrollview, @NonNull RelativeLayout profileName,
      @NonNull TextView profileNameTextView,
      @NonNull AppCompatAutoCompleteTextView profilePassYearInput,
      @NonNull LinearLayout profileSkillsContainer, @NonNull RelativeLayout profileSubEducation,
      @NonNull TextView profileSubEducationLabel,
      @NonNull TextView profileSubEducationTextView) {
    this.rootView = rootView;
    this.address1TextView = address1TextView;
    this.address2TextView = address2TextView;
    this.addressPINTextView = addressPINTextView;
    this.addressTextLabel = addressTextLabel;
    this.educationDefender = educationDefender;
    this.genderTextLabel = genderTextLabel;
    this.genderTextView = genderTextView;
    this.nameTextView = nameTextView;
    this.profileAddCategoryButton = profileAddCategoryButton;
    this.profileAddCategoryTitle = profileAddCategoryTitle;
    this.profileAddEducationTitle = profileAddEducationTitle;
    this.profileAddress = profileAddress;
    this.profileAppVersionLinearLayout = profileAppVersionLinearLayout;
    this.profileAppVersionTextView = profileAppVersionTextView;
    this.profileBoardInput = profileBoardInput;
    this.profileCategoryEducationDivider = profileCategoryEducationDivider;
    this.profileCategoryListDivider = profileCategoryListDivider;
    this.profileCategoryNoData = profileCategoryNoData;
    this.profileCategoryRecyclerView = profileCategoryRecyclerView;
    this.profileCourseInput = profileCourseInput;
    this.profileEducation = profileEducation;
    this.profileEducationDetailsContainer = profileEducationDetailsContainer;
    this.profileEducationInput = profileEducationInput;
    this.profileEducationLabel = profileEducationLabel;
    this.profileEducationTextView = profileEducationTextView;
    this.profileGender = profileGender;
    this.profileMainContainer = profileMainContainer;
    this.profileMainScrollview = profileMainScrollview;
    this.profileName = profileName;
    this.profileNameTextView = profileNameTextView;
    this.profilePassYearInput = profilePassYearInput;
    this.profileSkillsContainer = profileSkillsContainer;
    this.profileSubEducation = profileSubEducation;
    this.profileSubEducationLabel = profileSubEducationLabel;
    this.profileSubEducationTextView = profileSubEducationTextView;
  }

  /**
   * Returns the NestedScrollView at the top of the layout. Adding this view to a parent places the
   * whole profile screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root's layout params come only from the layout
   * itself. The caller must attach getRoot.
   */
  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, because attachToRoot is false.
    // Attaching is done separately below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.content_profile, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root and its descendants for each id. If an id occurs more than once,
   * findViewById returns whichever match its depth-first search reaches first. A root that is not
   * a NestedScrollView throws ClassCastException at the root casts. If a found view's class
   * differs from its field's class, the assignment from findViewById throws ClassCastException.
   */
  @NonNull
  public static ContentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run alphabetically by field name rather than in screen order. That order
      // decides which id appears in the error when several are missing.
      id = R.id.address1TextView;
      TextView address1TextView = rootView.findViewById(id);
      if (address1TextView == null) {
        break missingId;
      }

      id = R.id.address2TextView;
      TextView address2TextView = rootView.findViewById(id);
      if (address2TextView == null) {
        break missingId;
      }

      id = R.id.addressPINTextView;
      TextView addressPINTextView = rootView.findViewById(id);
      if (addressPINTextView == null) {
        break missingId;
      }

      id = R.id.addressTextLabel;
      TextView addressTextLabel = rootView.findViewById(id);
      if (addressTextLabel == null) {
        break missingId;
      }

      // This id is required like the rest, so a layout without it fails the whole bind, even
      // though the field may be read rarely.
      id = R.id.education_defender;
      TextView educationDefender = rootView.findViewById(id);
      if (educationDefender == null) {
        break missingId;
      }

      id = R.id.genderTextLabel;
      TextView genderTextLabel = rootView.findViewById(id);
      if (genderTextLabel == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = rootView.findViewById(id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.profile_add_category_button;
      ImageButton profileAddCategoryButton = rootView.findViewById(id);
      if (profileAddCategoryButton == null) {
        break missingId;
      }

      id = R.id.profile_add_category_title;
      TextView profileAddCategoryTitle = rootView.findViewById(id);
      if (profileAddCategoryTitle == null) {
        break missingId;
      }

      id = R.id.profile_add_education_title;
      TextView profileAddEducationTitle = rootView.findViewById(id);
      if (profileAddEducationTitle == null) {
        break missingId;
      }

      id = R.id.profile_address;
      RelativeLayout profileAddress = rootView.findViewById(id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profile_app_version_linearLayout;
      LinearLayout profileAppVersionLinearLayout = rootView.findViewById(id);
      if (profileAppVersionLinearLayout == null) {
        break missingId;
      }

      id = R.id.profile_app_version_textView;
      TextView profileAppVersionTextView = rootView.findViewById(id);
      if (profileAppVersionTextView == null) {
        break missingId;
      }

      // The four AppCompatAutoCompleteTextView lookups need the views in the layout to be that
      // class or a subclass; a plain AutoCompleteTextView under these ids would fail the
      // assignment cast.
      id = R.id.profile_board_input;
      AppCompatAutoCompleteTextView profileBoardInput = rootView.findViewById(id);
      if (profileBoardInput == null) {
        break missingId;
      }

      id = R.id.profile_category_education_divider;
      View profileCategoryEducationDivider = rootView.findViewById(id);
      if (profileCategoryEducationDivider == null) {
        break missingId;
      }

      id = R.id.profile_category_list_divider;
      View profileCategoryListDivider = rootView.findViewById(id);
      if (profileCategoryListDivider == null) {
        break missingId;
      }

      id = R.id.profile_category_no_data;
      TextView profileCategoryNoData = rootView.findViewById(id);
      if (profileCategoryNoData == null) {
        break missingId;
      }

      id = R.id.profile_category_recycler_view;
      RecyclerView profileCategoryRecyclerView = rootView.findViewById(id);
      if (profileCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_course_input;
      AppCompatAutoCompleteTextView profileCourseInput = rootView.findViewById(id);
      if (profileCourseInput == null) {
        break missingId;
      }

      id = R.id.profile_education;
      RelativeLayout profileEducation = rootView.findViewById(id);
      if (profileEducation == null) {
        break missingId;
      }

      id = R.id.profile_education_details_container;
      LinearLayout profileEducationDetailsContainer = rootView.findViewById(id);
      if (profileEducationDetailsContainer == null) {
        break missingId;
      }

      id = R.id.profile_education_input;
      AppCompatAutoCompleteTextView profileEducationInput = rootView.findViewById(id);
      if (profileEducationInput == null) {
        break missingId;
      }

      id = R.id.profileEducationLabel;
      TextView profileEducationLabel = rootView.findViewById(id);
      if (profileEducationLabel == null) {
        break missingId;
      }

      id = R.id.profileEducationTextView;
      TextView profileEducationTextView = rootView.findViewById(id);
      if (profileEducationTextView == null) {
        break missingId;
      }

      id = R.id.profile_gender;
      RelativeLayout profileGender = rootView.findViewById(id);
      if (profileGender == null) {
        break missingId;
      }

      // This lookup and the cast on the next step run in field order, so the root's cast happens
      // between checks. A root of the wrong type is only detected after every earlier id has
      // resolved.
      id = R.id.profile_main_container;
      LinearLayout profileMainContainer = rootView.findViewById(id);
      if (profileMainContainer == null) {
        break missingId;
      }

      // No null check is needed, because the root passed in cannot be null under the method's
      // contract. The cast replaces the lookup for this field.
      NestedScrollView profileMainScrollview = (NestedScrollView) rootView;

      id = R.id.profile_name;
      RelativeLayout profileName = rootView.findViewById(id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileNameTextView;
      TextView profileNameTextView = rootView.findViewById(id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.profile_pass_year_input;
      AppCompatAutoCompleteTextView profilePassYearInput = rootView.findViewById(id);
      if (profilePassYearInput == null) {
        break missingId;
      }

      id = R.id.profile_skills_container;
      LinearLayout profileSkillsContainer = rootView.findViewById(id);
      if (profileSkillsContainer == null) {
        break missingId;
      }

      id = R.id.profile_sub_education;
      RelativeLayout profileSubEducation = rootView.findViewById(id);
      if (profileSubEducation == null) {
        break missingId;
      }

      id = R.id.profileSubEducationLabel;
      TextView profileSubEducationLabel = rootView.findViewById(id);
      if (profileSubEducationLabel == null) {
        break missingId;
      }

      id = R.id.profileSubEducationTextView;
      TextView profileSubEducationTextView = rootView.findViewById(id);
      if (profileSubEducationTextView == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The root is cast again for the
      // rootView argument, and it is the same object as profileMainScrollview.
      return new ContentProfileBinding((NestedScrollView) rootView, address1TextView,
          address2TextView, addressPINTextView, addressTextLabel, educationDefender,
          genderTextLabel, genderTextView, nameTextView, profileAddCategoryButton,
          profileAddCategoryTitle, profileAddEducationTitle, profileAddress,
          profileAppVersionLinearLayout, profileAppVersionTextView, profileBoardInput,
          profileCategoryEducationDivider, profileCategoryListDivider, profileCategoryNoData,
          profileCategoryRecyclerView, profileCourseInput, profileEducation,
          profileEducationDetailsContainer, profileEducationInput, profileEducationLabel,
          profileEducationTextView, profileGender, profileMainContainer, profileMainScrollview,
          profileName, profileNameTextView, profilePassYearInput, profileSkillsContainer,
          profileSubEducation, profileSubEducationLabel, profileSubEducationTextView);
    }
    // Worked case: if profile_board_input is absent, the fourteen lookups before it succeed, id
    // stays at R.id.profile_board_input, and the message ends with that id's full resource name.
    // Checks after it are skipped, so a second missing id would surface only after the first is
    // fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
