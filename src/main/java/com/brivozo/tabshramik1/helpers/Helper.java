/*
 * Static helpers for two kinds of non-cancelable alert dialog and for reading device and app
 * details. Both dialog builders return silently on a null context, render the message as HTML, and
 * tint their buttons in a show listener: the positive button with the theme's colorPrimary, the
 * neutral one with mainTextColor. The remaining methods read the Android ID, this app's version
 * name, the manufacturer and model, and a readable Android release with its SDK level.
 */
package com.brivozo.tabshramik1.helpers;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.util.TypedValue;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brivozo.tabshramik1.R;

import java.lang.reflect.Field;

public class Helper {
    /**
     * Callbacks for alertProceedCancel; each runs after the dialog has been dismissed, proceed for
     * the positive button and cancel for the neutral one.
     */
    public interface AlertInterface {
        void alertProceed();
        void alertCancel();
    }

    public static void alertProceedCancel(Context context, String title, String message,
                                          String strProceed, String strCancel, AlertInterface alertInterface) {
        // With no context no dialog is built and neither callback is ever called.
        if(context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(Html.fromHtml(message));
        // Not cancelable, so back presses and outside taps are ignored and the dialog closes only
        // through its buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(strProceed, (dialog, which) -> {
            dialog.dismiss();
            alertInterface.alertProceed();
        });
        builder.setNeutralButton(strCancel, (dialog, which) -> {
            dialog.dismiss();
            alertInterface.alertCancel();
        });
        AlertDialog alertDialog = builder.create();
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        final int color = typedValue.data;
        // Buttons are looked up in the show listener, after the dialog's views exist.
        alertDialog.setOnShowListener(dialog -> {
            // Setting the alert colors dynamically
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.getResources().getColor(R.color.mainTextColor));
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        });
        alertDialog.show();
    }

    public static void alertOk(Context context, String title, String message, String msgToCopy) {
        if(context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(Html.fromHtml(message));
        builder.setCancelable(false);
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());

        // msgToCopy must not be null; an empty string leaves out the Copy Message button.
        if(!msgToCopy.isEmpty()) {
            builder.setNeutralButton("Copy Message", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Copies msgToCopy as plain text with an empty label and confirms with a
                    // toast; like any AlertDialog button, the click also closes the dialog.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("", msgToCopy);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
            });
        }
        AlertDialog alertDialog = builder.create();

        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        final int color = typedValue.data;
        alertDialog.setOnShowListener(dialog -> {
            // Setting the alert colors dynamically
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(context.getResources().getColor(R.color.mainTextColor));
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
        });
        alertDialog.show();
    }

    @SuppressLint("HardwareIds")
    public static final String getDeviceID(Context context) {
        // Returns Settings.Secure.ANDROID_ID as a string; the lint check for hardware identifiers
        // is suppressed on this method.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static final String getVersionName(Context context){
        PackageInfo packageInfo = null;
        try {
            // Looks up this app's own package with flags 0, which is enough for versionName.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo.versionName;
    }
    public static final String getManufacturerName() {
        return Build.MANUFACTURER;
    }
    public static final String getModelName() {
        return Build.MODEL;
    }
    public static final String getAndroidNameAndVersion() {
        // Builds for example "Android 11, SDK 30": the release string, then the SDK level found by
        // scanning Build.VERSION_CODES.
        StringBuilder builder = new StringBuilder();
        builder.append("Android ").append(Build.VERSION.RELEASE);

        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            int fieldValue = -1;
            try {
                // The constants are static, so the object passed is ignored; if reading fails
                // fieldValue stays -1, which matches no SDK_INT.
                fieldValue = field.getInt(new Object());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            // Each constant whose value equals SDK_INT appends its number.
            if (fieldValue == Build.VERSION.SDK_INT) {
                builder.append(", SDK ").append(fieldValue);
            }
        }
        return builder.toString();
    }
}
