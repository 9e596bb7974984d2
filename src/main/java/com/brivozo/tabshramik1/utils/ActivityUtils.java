/*
 * Static helpers that activities call to show dialogs and to switch app state. The share methods
 * build an AlertDialog whose positive button assembles an ACTION_SEND intent aimed at the WhatsApp
 * package, logs a Firebase Analytics event and starts the intent, showing a toast when no app
 * handles it. The notice dialogs only show resource text with one button that closes them. The
 * mode and language helpers start MainActivity or EmpJobListActivity and persist the choice
 * through ShramikUtils or the application's locale manager. setLanguage wraps a context in the
 * saved locale, and onResume resumes an in-app update already under way.
 */
package com.brivozo.tabshramik1.utils;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivozo.tabshramik1.EmpJobListActivity;
import com.brivozo.tabshramik1.KamyappApplication;
import com.brivozo.tabshramik1.MainActivity;
import com.brivozo.tabshramik1.ModeSwitchDialogFragment;
import com.brivozo.tabshramik1.R;
import com.brivozo.tabshramik1.dto.JobRequestDTO;
import com.brivozo.tabshramik1.dto.ShramikJobDTO;
import com.brivozo.tabshramik1.dto.SubskillDTO;
import com.brivozo.tabshramik1.ui.login.LoginActivity;
import com.brivozo.tabshramik1.ui.profile.ProfileActivity;

import java.util.Locale;

public class ActivityUtils {

    /**
     * Shows a cancelable prompt, and nothing is shared until the positive button is tapped. At
     * that point the worker share text gets the store referral query appended, the
     * share_worker_accept event is logged and the intent is started.
     */
    static public void shareAppWorkerAccept(Context context)
    {
        FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.app_share_worker_whatsapp_title));
        builder.setMessage(context.getResources().getString(R.string.app_share_worker_whatsapp_message));

        builder.setPositiveButton(context.getResources().getString(R.string.app_share_worker_whatsapp_understood), (dialog, id) -> {
            Log.d("EmpJobListActivity","Sharing to whatsapp");

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // setPackage limits the intent to that one package, so no chooser appears; if the app
            // is not installed, startActivity throws the ActivityNotFoundException handled below.
            intent.setPackage("com.whatsapp");

            String message = context.getResources().getString(
                    R.string.app_sharing_message_worker
            );
            message +=
                    "https://play.google.com/store/apps/details?id=com.kaamyapp.kaamyapp&referrer=" +
                    "utm_source%3Dwhatsapp" +
                    "%26utm_medium%3Dandroid" +
                    "%26utm_campaign%3Dapp_share_job_accept";

            intent.putExtra(
                    Intent.EXTRA_TEXT,
                    message
            );
            // The event is logged before startActivity, so it is recorded even when the app is
            // missing and only the toast follows.
            firebase_analytics.logEvent("share_worker_accept", new Bundle());

            try {
                context.startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(context, context.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                Log.d("EmpJobListActivity","Whatsapp not installed");
            }
        });

        builder.setCancelable(true).create().show();

        return;
    }


    /**
     * Works like shareAppWorkerAccept but for an employer's new job. The text is formatted from
     * the job's name, description and id, with a bulleted sub-skill list when the request has any,
     * and a generated image is attached when one can be made.
     */
    static public void shareEmployerJobCreate(ShramikJobDTO shramikJobDTO, JobRequestDTO jobRequestDTO, Context context)
    {
        FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setIcon(R.drawable.ic_check);
        builder.setTitle(context.getResources().getString(R.string.share_employer_whatsapp_title));
        builder.setMessage(context.getResources().getString(R.string.share_employer_whatsapp_body));
        builder.setPositiveButtonIcon(context.getDrawable(R.drawable.ic_whatsapp));

        builder.setPositiveButton(context.getResources().getString(R.string.share_employer_whatsapp_understood), (dialog, id) -> {
            Log.d("EmpJobListActivity","Sharing to whatsapp");
            Intent intent_share = new Intent(Intent.ACTION_SEND);
            // The read grant is what lets the receiving app open the image URI attached further
            // down.
            intent_share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            String subskills_listing;
            // Builds one line per sub-skill as separator, name and newline; two sub-skills A and B
            // with separator S give SA, newline, SB, newline. A null or empty list leaves the
            // listing null, which keeps the template without skills.
            if (jobRequestDTO.selectedJobSubSkills != null && !jobRequestDTO.selectedJobSubSkills.isEmpty())
            {
                StringBuilder subskills_listing_b = new StringBuilder();
                for(SubskillDTO skl: jobRequestDTO.selectedJobSubSkills)
                {
                    subskills_listing_b.append(context.getResources().getString(R.string.whatsapp_sharing_message_employer_list_separator));
                    subskills_listing_b.append(skl.name);
                    subskills_listing_b.append("\n");
                }
                subskills_listing = subskills_listing_b.toString();
            } else subskills_listing = null;

            Uri bitmapUri = ImageUtils.createShareBitmap(shramikJobDTO, jobRequestDTO, context);
            // The template without skills is always formatted first and replaced only when a
            // listing exists; the listing is passed to it as an argument too, even when null.
            String message_no_subskills = context.getResources().getString(
                    R.string.whatsapp_sharing_message_employer,
                    shramikJobDTO.getJobName(),
                    shramikJobDTO.getJobDesc(),
                    subskills_listing,
                    shramikJobDTO.getId());
            String message = message_no_subskills;

            if (subskills_listing != null) {
                message = context.getResources().getString(
                        R.string.whatsapp_sharing_message_employer_with_skills,
                        shramikJobDTO.getJobName(),
                        shramikJobDTO.getJobDesc(),
                        subskills_listing,
                        shramikJobDTO.getId());
            }

            // The referral parameters are appended directly after the formatted text with no
            // separator, so any spacing before them has to come from the template.
            message += "https://play.google.com/store/apps/details?id=com.kaamyapp.kaamyapp&referrer=" +
                    "utm_source%3Dwhatsapp" +
                    "%26utm_medium%3Dandroid" +
                    "%26utm_campaign%3Djob_create_employer_share";

            intent_share.putExtra(
                Intent.EXTRA_TEXT,
                message
            );

            intent_share.setType("text/plain");

            // Attach the share image when one could be created
            if (bitmapUri != null) {
                intent_share.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                // Replaces the text/plain type set just above, because an attached stream makes
                // this an image share that still carries EXTRA_TEXT.
                intent_share.setType("image/*");
            }

            intent_share.setPackage("com.whatsapp");
            firebase_analytics.logEvent("share_employer_job_create", new Bundle());

            try {
                context.startActivity(intent_share);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(context, context.getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT).show();
                Log.d("EmpJobListActivity","Whatsapp not installed");
            }
        });

        builder.setCancelable(true).create().show();
    }

    /**
     * Opens a non-cancelable dialog whose button starts ProfileActivity with request code 2, so
     * the calling activity receives the result in onActivityResult under that code. Back and
     * outside taps do not dismiss it.
     */
    static public void skillsToggleNoSkills(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getApplicationContext().getResources().getString(R.string.skills_toggle_no_skills_title));
        builder.setMessage(activity.getApplicationContext().getResources().getString(R.string.skills_toggle_no_skills_message));

        builder.setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.skills_toggle_no_skills_understood),
                (dialog, which) -> {
                    Intent intent = new Intent(activity, ProfileActivity.class);

                    activity.startActivityForResult(intent, 2);
                    return;
                });

        builder.setCancelable(false).create().show();
    }
    /**
     * Has the same shape as skillsToggleNoSkills, but the button opens LoginActivity with request
     * code 3.
     */
    static public void skillsToggleNotLoggedIn(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getApplicationContext().getResources().getString(R.string.skills_toggle_log_title));
        builder.setMessage(activity.getApplicationContext().getResources().getString(R.string.skills_toggle_log_message));

        builder.setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.skills_toggle_log_understood),
                (dialog, which) -> {
                    Intent intent = new Intent(activity, LoginActivity.class);

                    activity.startActivityForResult(intent, 3);
                    return;
                });

        builder.setCancelable(false).create().show();
    }

    /**
     * Information only: the button handler does nothing, so a tap just closes the dialog, and
     * setCancelable(false) leaves that button as the only way out.
     */
    static public void bannedUserInfoDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(activity.getApplicationContext().getResources().getString(R.string.banned_user_title));
        builder.setMessage(activity.getApplicationContext().getResources().getString(R.string.banned_user_message));

        builder.setPositiveButton(activity.getApplicationContext().getResources().getString(R.string.banned_user_understood),
                (dialog, which) -> {
                    return;
                });
        builder.setCancelable(false).create().show();
    }


    /**
     * Reuses the worker_cancel_alert_yes string as its button label and, like the other notice
     * dialogs, ignores back and outside taps.
     */
    static public void noPaymentInfoDialog(Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(context.getResources().getString(R.string.no_payment_title));
        builder.setMessage(context.getResources().getString(R.string.no_payment_message));

        builder.setPositiveButton(context.getResources().getString(R.string.worker_cancel_alert_yes),
                (dialog, which) -> {
                    return;
                });

        builder.setCancelable(false).create().show();
        return;
    }
    static public void maxApplyExplainDialog(Context context)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The daily cap from ShramikUtils fills a format argument in both the title and the
        // message and is read once for each.
        builder.setTitle(context.getResources().getString(R.string.max_apply_explain_title, ShramikUtils.getDailyApplyCap(context)));
        builder.setMessage(context.getResources().getString(R.string.max_apply_explain_message, ShramikUtils.getDailyApplyCap(context)));

        builder.setPositiveButton(context.getResources().getString(R.string.worker_cancel_alert_yes),
                (dialog, which) -> {
                    return;
                });

        builder.setCancelable(false).create().show();
        return;
    }

    static public void educationalMismatchDialog(Context context, String employerEd)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // employerEd is substituted only into the message; the title is a fixed resource.
        builder.setMessage(context.getResources().getString(R.string.worker_mismatch_education_dialog_message, employerEd))
                .setTitle(R.string.worker_mismatch_education_dialog_title);

        builder.setPositiveButton(R.string.banned_user_understood,
                (dialog, which) -> {
                    return;
                });

        builder.setCancelable(false).create().show();
        return;
    }

    static public void genderMismatchDialog(Context context, String employerGender)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // employerGender fills a format argument in both the message and the title.
        builder.setMessage(context.getResources().getString(R.string.worker_mismatch_gender_dialog_message, employerGender))
                .setTitle(context.getResources().getString(R.string.worker_mismatch_gender_dialog_title, employerGender) );

        builder.setPositiveButton(R.string.banned_user_understood,
                (dialog, which) -> {
                    return;
                });

        builder.setCancelable(false).create().show();
        return;
    }

    static public void maxApplyDialog(Context context, int max_apply_count)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The caller supplies max_apply_count, which is substituted into the message; nothing here
        // computes it.
        builder.setMessage(context.getResources().getString(R.string.employer_apply_max_dialog_message, max_apply_count))
                .setTitle(R.string.employer_apply_max_dialog_title);

        builder.setPositiveButton(R.string.banned_user_understood,
                (dialog, which) -> {
                    return;
                });

        builder.setCancelable(false).create().show();
        return;
    }

    /**
     * Shows ModeSwitchDialogFragment through the framework android.app.FragmentManager, not the
     * AndroidX one, under the tag dialog.
     */
    static public void launchModeSelection(Activity activity) {
        ModeSwitchDialogFragment newFragment = new ModeSwitchDialogFragment();
        FragmentManager fragmentManager = activity.getFragmentManager();
        newFragment.show(fragmentManager, "dialog");

        return;
    }

    /**
     * Starts the employer screen, saves the mode through ShramikUtils, then finishes the current
     * activity so back does not return to it.
     */
    private static void startEmployerActivity(Activity activity) {
        Intent employerActivityIntent = new Intent(activity.getApplicationContext(), EmpJobListActivity.class);

        activity.startActivity(employerActivityIntent);

        // 2 = employer mode
        ShramikUtils.saveAppMode(activity.getApplicationContext(), ShramikUtils.EMPLOYER_MODE);
        activity.finish();

        return;
    }

    /**
     * Mirrors startEmployerActivity, using MainActivity and WORKER_MODE.
     */
    private static void startWorkerActivity(Activity activity) {
        Intent workerActivityIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(workerActivityIntent);

        // 1 = worker mode
        ShramikUtils.saveAppMode(activity.getApplicationContext(), ShramikUtils.WORKER_MODE);
        activity.finish();

        return;
    }

    public static void launchLanguageSelection(Activity activity) {
        // The order of these options must match the switch below, where index 0 is hi, 1 is mr, 2
        // is en and 3 is te; adding or reordering a language means changing both.
        final CharSequence[] options = {
                activity.getString(R.string.hindi),
                activity.getString(R.string.marathi),
                activity.getString(R.string.english),
                activity.getString(R.string.telugu)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.choose_language_message);
        builder.setItems(options, (dialog, which) -> {
            switch (which) {
                case 0:
                    changeLanguage(activity, "hi");
                    break;
                case 1:
                    changeLanguage(activity, "mr");
                    break;
                case 2:
                    changeLanguage(activity, "en");
                    break;
                case 3:
                    changeLanguage(activity, "te");
                    break;
            }
        });
        builder.create().show();
        return;
    }

    private static void changeLanguage(Activity activity, String lang) {
        setNewLocale(activity, lang, false);
    }

    /**
     * Hands the language to the application's localeManager, then relaunches MainActivity with
     * NEW_TASK and CLEAR_TASK so the task's activities are rebuilt under the new locale. With
     * restartProcess true the process ends through System.exit(0); changeLanguage passes false, so
     * a toast is shown instead. The result is true on every path.
     */
    private static boolean setNewLocale(Activity activity, String language, boolean restartProcess) {
        KamyappApplication.localeManager.setNewLocale(activity, language);
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        if (restartProcess) {
            System.exit(0);
        } else {
            Toast.makeText(activity, "Activity restarted", Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    /**
     * Saves the language through ShramikUtils and relaunches MainActivity in a cleared task.
     * Unlike setNewLocale it does not call the locale manager or show a toast.
     */
    private static void saveLanguageAndRestart(Activity activity, String new_language) {
        ShramikUtils.saveLanguage(activity.getApplicationContext(), new_language);
        Log.d("MyActivityUtils", "Setting the locale to " + new_language + " and recreating()");
        Intent restart_intent = new Intent(activity, MainActivity.class);
        activity.startActivity(restart_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /**
     * Builds a configuration from the saved language code and also makes it the JVM default
     * Locale. On API 17 and later the change exists only in the returned context, so callers must
     * use the return value; on older versions the resources are updated in place and the same
     * context comes back.
     */
    public static Context setLanguage(Context context) {
        String language = ShramikUtils.getLanguage(context);
        Resources resources = context.getResources();
        Configuration conf = new Configuration(resources.getConfiguration());
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(locale);
            context = context.createConfigurationContext(conf);
        } else {
            conf.locale = locale;
            resources.updateConfiguration(conf, resources.getDisplayMetrics());
        }
        return context;
    }

    /**
     * Acts only when a developer-triggered update is already in progress, relaunching it as an
     * IMMEDIATE flow with updateId as the request code. In any other state nothing happens, and
     * because only a success listener is attached, a failed info request is also ignored.
     */
    public static void onResume(Activity activity, int updateId) {
        // Gets the app update manager
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(activity.getApplicationContext());

        // Checks the current update state once the info is available
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            activity,
                            updateId);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
