/*
 * Binds the job_skill_cell layout, a LinearLayout root holding an ImageButton and a TextView. The
 * inflate overloads create the tree and hand it to bind, which finds both children by id and
 * builds the instance only once both exist; otherwise it throws, naming the first id it could not
 * find.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class JobSkillCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton jobSkillCellRemoveButton;

  @NonNull
  public final TextView jobSkillCellSkillName;

  /**
   * Private, so only bind creates instances, and only after both child lookups succeeded.
   */
  private JobSkillCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton jobSkillCellRemoveButton, @NonNull TextView jobSkillCellSkillName) {
    this.rootView = rootView;
    this.jobSkillCellRemoveButton = jobSkillCellRemoveButton;
    this.jobSkillCellSkillName = jobSkillCellSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSkillCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSkillCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the cell's own root, which bind casts to
    // LinearLayout; the parent serves only to supply LayoutParams.
    View root = inflater.inflate(R.layout.job_skill_cell, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSkillCellBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // A cell missing both views reports job_skill_cell_remove_button, because that lookup runs
    // first and the break skips the rest.
    missingId: {
      id = R.id.job_skill_cell_remove_button;
      ImageButton jobSkillCellRemoveButton = rootView.findViewById(id);
      if (jobSkillCellRemoveButton == null) {
        break missingId;
      }

      id = R.id.job_skill_cell_skill_name;
      TextView jobSkillCellSkillName = rootView.findViewById(id);
      if (jobSkillCellSkillName == null) {
        break missingId;
      }

      return new JobSkillCellBinding((LinearLayout) rootView, jobSkillCellRemoveButton,
          jobSkillCellSkillName);
    }
    // Resolves the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
