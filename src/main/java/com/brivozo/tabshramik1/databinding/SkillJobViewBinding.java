/*
 * Binds the skill_job_view layout, exposing an image view found under education_icon and a text
 * view under skill_job_text. inflate creates the tree and passes its root to bind, which finds
 * both views and wraps them, with the root, into a new binding. If either is not found, bind
 * throws a NullPointerException naming the first missing id.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class SkillJobViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id education_icon; bind fails if the layout lacks it, even when skill_job_text is
   * present.
   */
  @NonNull
  public final ImageView educationIcon;

  @NonNull
  public final TextView skillJobText;

  private SkillJobViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView educationIcon,
      @NonNull TextView skillJobText) {
    this.rootView = rootView;
    this.educationIcon = educationIcon;
    this.skillJobText = skillJobText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkillJobViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillJobViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_job_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillJobViewBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups search the root and its descendants; the block is left at the first null, so
    // the code after it runs only when a view is missing.
    missingId: {
      id = R.id.education_icon;
      ImageView educationIcon = rootView.findViewById(id);
      if (educationIcon == null) {
        break missingId;
      }

      id = R.id.skill_job_text;
      TextView skillJobText = rootView.findViewById(id);
      if (skillJobText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new SkillJobViewBinding((LinearLayout) rootView, educationIcon, skillJobText);
    }
    // Names the missing view in the exception message, e.g.
    // com.brivozo.tabshramik1:id/skill_job_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
