/*
 * Shows a title-less dialog with two buttons that switch the app between employer and worker mode.
 * Each button starts the target screen from the hosting activity, saves the matching mode through
 * ShramikUtils and finishes the host, so the stored mode decides which screen MainActivity shows
 * on its next creation.
 */
package com.brivozo.tabshramik1;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.brivozo.tabshramik1.utils.ShramikUtils;

public class ModeSwitchDialogFragment extends DialogFragment {

    Button employerSwitch, workerSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.mode_switch_dialog_fragment, container, false);

        employerSwitch = v.findViewById(R.id.employer_button);
        employerSwitch.setOnClickListener(
                (v1) -> ModeSwitchDialogFragment.startEmployerActivity(getActivity()));

        workerSwitch = v.findViewById(R.id.worker_button);
        workerSwitch.setOnClickListener(
                (v1) -> ModeSwitchDialogFragment.startWorkerActivity(getActivity()));
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window feature must be requested before content is set, which the framework does
        // after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    private static void startEmployerActivity(Activity context) {
        Intent intent = new Intent(context.getApplicationContext(), EmpJobListActivity.class);
        // The banned flag comes from MainActivity's static field, so it is null when no
        // MainActivity onCreate has run in this process.
        intent.putExtra("BANNED_STATE", MainActivity.getBannedState());
        context.startActivity(intent);
        ShramikUtils.saveAppMode(context.getApplicationContext(), ShramikUtils.EMPLOYER_MODE);
        context.finish();
    }
    private static void startWorkerActivity(Activity context) {
        Intent intent = new Intent(context.getApplicationContext(), MainActivity.class);
        context.startActivity(intent);
        ShramikUtils.saveAppMode(context.getApplicationContext(), ShramikUtils.WORKER_MODE);
        context.finish();
    }
}
