/*
 * Binds the skill_card_view layout, holding typed references to an image view and two text views
 * inside a LinearLayout root. Either inflate overload produces the view tree and passes its root
 * to bind. bind resolves experience_text, skill_image and skill_text in that order and passes
 * them, with the root, to the private constructor.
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

public final class SkillCardViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView experienceText;

  @NonNull
  public final ImageView skillImage;

  @NonNull
  public final TextView skillText;

  private SkillCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView experienceText,
      @NonNull ImageView skillImage, @NonNull TextView skillText) {
    this.rootView = rootView;
    this.experienceText = experienceText;
    this.skillImage = skillImage;
    this.skillText = skillText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and attachToParent false, so the root's layout_
   * attributes have no parent to be applied against.
   */
  @NonNull
  public static SkillCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkillCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.skill_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkillCardViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the message below reports that lookup's id.
    // For example, a layout without skill_image stops with id equal to R.id.skill_image, and
    // skill_text is never searched.
    int id;
    missingId: {
      id = R.id.experience_text;
      TextView experienceText = rootView.findViewById(id);
      if (experienceText == null) {
        break missingId;
      }

      id = R.id.skill_image;
      ImageView skillImage = rootView.findViewById(id);
      if (skillImage == null) {
        break missingId;
      }

      id = R.id.skill_text;
      TextView skillText = rootView.findViewById(id);
      if (skillText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SkillCardViewBinding((LinearLayout) rootView, experienceText, skillImage,
          skillText);
    }
    // Gives the full name, e.g. com.brivozo.tabshramik1:id/skill_image, so the message is
    // readable without an id table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
