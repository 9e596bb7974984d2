/*
 * Binds the fragment_skill_edit layout under a LinearLayout root: cancel and save Buttons, month
 * and year EditTexts and a skill-name TextView. Holders come either from inflate, which builds the
 * layout and calls bind, or from bind on an existing tree. bind looks the five views up in a fixed
 * order and calls the private constructor only when all are present, so the fields of an instance
 * are never null.
 */
package com.brivozo.tabshramik1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivozo.tabshramik1.R;

public final class FragmentSkillEditBinding implements ViewBinding {
  /**
   * Exposed through getRoot as LinearLayout; the cast in bind fixes that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fragSkillEditCancel;

  @NonNull
  public final EditText fragSkillEditExpMonth;

  @NonNull
  public final EditText fragSkillEditExpYear;

  @NonNull
  public final Button fragSkillEditSave;

  @NonNull
  public final TextView fragSkillEditSkillName;

  /**
   * Private, so bind is the only way to build a holder, and it passes only views it has found.
   */
  private FragmentSkillEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragSkillEditCancel, @NonNull EditText fragSkillEditExpMonth,
      @NonNull EditText fragSkillEditExpYear, @NonNull Button fragSkillEditSave,
      @NonNull TextView fragSkillEditSkillName) {
    this.rootView = rootView;
    this.fragSkillEditCancel = fragSkillEditCancel;
    this.fragSkillEditExpMonth = fragSkillEditExpMonth;
    this.fragSkillEditExpYear = fragSkillEditExpYear;
    this.fragSkillEditSave = fragSkillEditSave;
    this.fragSkillEditSkillName = fragSkillEditSkillName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkillEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view, not parent; with attachToParent
    // true the next line adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_skill_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillEditBinding bind(@NonNull View rootView) {
    int id;
    // The block label serves as the error exit: a null lookup breaks out with id still naming that
    // view. E.g. a layout lacking both the save button and the skill-name view fails with
    // frag_skill_edit_save, because save is checked first.
    missingId: {
      id = R.id.frag_skill_edit_cancel;
      Button fragSkillEditCancel = rootView.findViewById(id);
      if (fragSkillEditCancel == null) {
        break missingId;
      }

      id = R.id.frag_skill_edit_exp_month;
      EditText fragSkillEditExpMonth = rootView.findViewById(id);
      if (fragSkillEditExpMonth == null) {
        break missingId;
      }

      id = R.id.frag_skill_edit_exp_year;
      EditText fragSkillEditExpYear = rootView.findViewById(id);
      if (fragSkillEditExpYear == null) {
        break missingId;
      }

      id = R.id.frag_skill_edit_save;
      Button fragSkillEditSave = rootView.findViewById(id);
      if (fragSkillEditSave == null) {
        break missingId;
      }

      id = R.id.frag_skill_edit_skill_name;
      TextView fragSkillEditSkillName = rootView.findViewById(id);
      if (fragSkillEditSkillName == null) {
        break missingId;
      }

      return new FragmentSkillEditBinding((LinearLayout) rootView, fragSkillEditCancel,
          fragSkillEditExpMonth, fragSkillEditExpYear, fragSkillEditSave, fragSkillEditSkillName);
    }
    // The id is resolved to a name only on failure, e.g.
    // "com.brivozo.tabshramik1:id/frag_skill_edit_exp_year".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
