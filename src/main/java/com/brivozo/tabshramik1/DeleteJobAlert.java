/*
 * Confirm-dialog callback for deleting a job: on proceed it shows the fragment's progress dialog,
 * then deletes the fragment's current mItem. Cancel does nothing.
 */
package com.brivozo.tabshramik1;

import com.brivozo.tabshramik1.helpers.Helper;

class DeleteJobAlert implements Helper.AlertInterface {
    final EmpJobDetailFragment fragment;
    DeleteJobAlert(EmpJobDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void alertProceed() {
        fragment.showProgress();
        fragment.deleteJob(fragment.mItem);
    }

    @Override
    public void alertCancel() {

    }
}
