/*
 * Wraps the fragment_job_description layout so its two edit fields and two labels are looked up
 * once and then reached through final fields. Callers either use inflate, which builds the layout
 * and hands the new tree to bind, or call bind on a tree they already have. Both paths end in the
 * private constructor, so every instance holds non-null views. bind stops at the first absent id
 * and throws a NullPointerException that names it.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentJobDescriptionBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts whatever it is given to ScrollView, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText fragJobDescDescription;

  @NonNull
  public final EditText fragJobDescTitle;

  @NonNull
  public final TextView textJobDescLabel;

  @NonNull
  public final TextView textJobNameLabel;

  private FragmentJobDescriptionBinding(@NonNull ScrollView rootView,
      @NonNull EditText fragJobDescDescription, @NonNull EditText fragJobDescTitle,
      @NonNull TextView textJobDescLabel, @NonNull TextView textJobNameLabel) {
    this.rootView = rootView;
    this.fragJobDescDescription = fragJobDescDescription;
    this.fragJobDescTitle = fragJobDescTitle;
    this.textJobDescLabel = textJobDescLabel;
    this.textJobNameLabel = textJobNameLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJobDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for the root's layout params. Attaching by
    // hand below keeps root pointing at the layout's own view rather than at parent, which inflate
    // would return if it attached.
    View root = inflater.inflate(R.layout.fragment_job_description, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the failing one; e.g. with the
    // description present and the title absent, the throw reports R.id.frag_job_desc_title.
    missingId: {
      id = R.id.frag_job_desc_description;
      EditText fragJobDescDescription = rootView.findViewById(id);
      if (fragJobDescDescription == null) {
        break missingId;
      }

      id = R.id.frag_job_desc_title;
      EditText fragJobDescTitle = rootView.findViewById(id);
      if (fragJobDescTitle == null) {
        break missingId;
      }

      id = R.id.textJobDescLabel;
      TextView textJobDescLabel = rootView.findViewById(id);
      if (textJobDescLabel == null) {
        break missingId;
      }

      id = R.id.textJobNameLabel;
      TextView textJobNameLabel = rootView.findViewById(id);
      if (textJobNameLabel == null) {
        break missingId;
      }

      return new FragmentJobDescriptionBinding((ScrollView) rootView, fragJobDescDescription,
          fragJobDescTitle, textJobDescLabel, textJobNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
