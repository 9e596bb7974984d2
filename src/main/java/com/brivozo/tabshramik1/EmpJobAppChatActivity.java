package com.brivozo.tabshramik1;

import android.os.Bundle;

import com.brivozo.tabshramik1.db.EmpApplicant;
import com.brivozo.tabshramik1.helpers.BaseActivity;

/**
 * The employer's chat with one applicant, the "jobapp" extra (an EmpApplicant), in an
 * EmpJobAppChatFragment.
 */
public class EmpJobAppChatActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDetailContentView();

        EmpApplicant applicant = (EmpApplicant) getIntent().getSerializableExtra(EmpJobAppChatFragment.JOBAPP);
        setTitle(applicant.getName());
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            showInDetail(new EmpJobAppChatFragment(), EmpJobAppChatFragment.JOBAPP, applicant);
        }
    }
}
