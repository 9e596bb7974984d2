/*
 * Shows a dialog to edit the experience of one skill, which is held as a month count. The stored
 * months are split into a year box and a month box. On save the boxes are recombined into months
 * and sent to the SkillEditInterface listener with edit set to true. The keyboard is then hidden
 * and the dialog closes. Cancel closes without calling the listener. The year box takes focus and
 * the keyboard is shown as soon as the view exists.
 */
package com.brivozo.tabshramik1.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.databinding.FragmentSkillEditBinding;
import com.brivozo.tabshramik1.db.entity.Skill;
import com.brivozo.tabshramik1.helpers.BaseFragmentInterface;
import com.brivozo.tabshramik1.helpers.NumericKeyboardTransformationMethod;
import com.brivozo.tabshramik1.ui.interfaces.SkillEditInterface;
import com.brivozo.tabshramik1.utils.StringUtil;

public class SkillEditFragment extends DialogFragment implements
    BaseFragmentInterface {

  private FragmentSkillEditBinding binding;
  private String[] expUnit = {"Months", "Years"};
  /**
   * exp holds the total in months; expYear and expMonth start at 0.
   */
  private int exp = 0, expYear = 0, expMonth = 0, selectedExpUnit = 0;
  private SkillEditInterface skillEditInterface;
  private Skill skill;

  public SkillEditFragment(Skill skill,SkillEditInterface skillEditInterface) {
    this.skill = skill;
    this.skillEditInterface = skillEditInterface;
  }

  /** For the framework, which makes it again after a rotation; without its caller's callback it closes. */
  public SkillEditFragment() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) // made again by the framework, without its caller's callback
      dismiss();

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = FragmentSkillEditBinding.inflate(inflater,container,false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setup();
    dataBinding();
    binding.fragSkillEditExpYear.setTransformationMethod(new NumericKeyboardTransformationMethod());
    binding.fragSkillEditExpMonth.setTransformationMethod(new NumericKeyboardTransformationMethod());
    binding.fragSkillEditExpYear.requestFocus();
    showKeyboard();
  }

  private void setup() {
    binding.fragSkillEditSave.setOnClickListener(view -> {
      calculateExp();
      // calculateExp must run first so exp reflects the boxes. The keyboard is hidden before
      // dismiss, while the view still exists.
      skillEditInterface.didEditSkill(skill,exp,true);
      hideKeyboard();
      dismiss();
    });
    binding.fragSkillEditCancel.setOnClickListener(view -> dismiss());
  }

  // Experience is stored in months and shown split into years and months
  private void dataBinding() {
    binding.fragSkillEditSkillName.setText(getResources().getString(R.string.skills_experience_label) + " " + skill.getName());
    exp = skill.getExperience();
    selectedExpUnit = 0;

    // For 27 stored months, the month box shows 27 % 12 = 3 and the year box shows 27 / 12 = 2.
    binding.fragSkillEditExpMonth.setText(String.valueOf(exp%12));
    binding.fragSkillEditExpYear.setText(String.valueOf(exp/12));
  }

  private void calculateExp() {
    String expYearString = binding.fragSkillEditExpYear.getText().toString().trim();
    // An empty box is skipped, so its count keeps its current value, which starts at 0.
    if(!StringUtil.isEmpty(expYearString))
        expYear = Integer.parseInt(expYearString);
    String expMonthString = binding.fragSkillEditExpMonth.getText().toString().trim();
    if(!StringUtil.isEmpty(expMonthString))
        expMonth = Integer.parseInt(expMonthString);
    // Years 2 and months 3 give 2 * 12 + 3 = 27 months. The month box is not limited to 11 here,
    // so 1 year and 14 months give 26.
    exp = expYear * 12 + expMonth;
  }

  @Override
  public void hideKeyboard() {
    View view = getView();
    // getView is null once the view is gone, and then there is nothing to hide.
    if(view != null) {
      InputMethodManager imm = (InputMethodManager) getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  @Override
  public void showKeyboard() {
    if(getView() != null) {
      InputMethodManager imm = (InputMethodManager) getContext()
              .getSystemService(Context.INPUT_METHOD_SERVICE);
      // toggleSoftInput flips the keyboard state; when the keyboard is hidden, SHOW_FORCED opens
      // it.
      imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
  }
}
