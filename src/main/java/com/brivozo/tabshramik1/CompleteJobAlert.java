/*
 * Confirm-dialog callback for completing a job: on proceed it shows the fragment's progress
 * dialog, then completes the fragment's current mItem. Cancel does nothing.
 */
package com.brivozo.tabshramik1;

import com.brivozo.tabshramik1.helpers.Helper;

class CompleteJobAlert implements Helper.AlertInterface {
    final EmpJobDetailFragment fragment;
    CompleteJobAlert(EmpJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void alertProceed() {
        fragment.showProgress();
        fragment.completeJob(fragment.mItem);
    }

    @Override
    public void alertCancel() {

    }
}
