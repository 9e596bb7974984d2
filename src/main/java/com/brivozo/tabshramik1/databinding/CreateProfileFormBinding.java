/*
 * Binds the create_profile_form layout, a CardView with name and gender inputs, to typed fields.
 * Both inflate methods inflate it and call bind. bind requires three ids and throws for the first
 * one missing, but it tolerates a missing name_layout, which leaves nameLayout null. The root must
 * be a CardView.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.brivozo.tabshramik1.R;

public final class CreateProfileFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView gender;

  @NonNull
  public final TextInputLayout genderHolder;

  @NonNull
  public final AppCompatAutoCompleteTextView name;

  /**
   * The only nullable field. Code using it must check for null, because bind stores whatever the
   * lookup returns.
   */
  @Nullable
  public final TextInputLayout nameLayout;

  private CreateProfileFormBinding(@NonNull CardView rootView,
      @NonNull AppCompatAutoCompleteTextView gender, @NonNull TextInputLayout genderHolder,
      @NonNull AppCompatAutoCompleteTextView name, @Nullable TextInputLayout nameLayout) {
    this.rootView = rootView;
    this.gender = gender;
    this.genderHolder = genderHolder;
    this.name = name;
    this.nameLayout = nameLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProfileFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.gender;
      AppCompatAutoCompleteTextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gender_holder;
      TextInputLayout genderHolder = rootView.findViewById(id);
      if (genderHolder == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatAutoCompleteTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Looked up without a null check or an update to id. If this view is absent, bind still
      // succeeds, and any thrown error can only name gender, gender_holder or name.
      TextInputLayout nameLayout = rootView.findViewById(R.id.name_layout);

      // Worked case: a layout with gender, gender_holder and name but no name_layout returns a
      // binding whose nameLayout is null. A root that is not a CardView throws ClassCastException
      // at this cast.
      return new CreateProfileFormBinding((CardView) rootView, gender, genderHolder, name,
          nameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
