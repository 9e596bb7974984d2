/*
 * Static helpers that keep the app's small persistent settings in Android SharedPreferences and
 * answer simple questions about them. Several preference files are shared between methods: a fixed
 * file holds the accept counters, a uuid file holds the device id, and the token file holds the
 * login token, push token, app mode, location and language. Separate files hold the daily apply
 * date, count and cap. Every reader passes a default for a missing key, so callers only get null
 * where null is that default. The daily apply helpers work as a set: saveApplyCount stamps today's
 * date beside the count, and the expiry and maximum checks read those back against the stored cap.
 */
package com.brivozo.tabshramik1.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.gson.Gson;
import com.brivozo.tabshramik1.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ShramikUtils {

    /**
     * Shared by saveApplyCount and both expiry checks; changing it makes dates already saved in
     * the old pattern fail to parse, and those checks then report expired.
     */
    public static final String DATE_FORMAT = "dd-MM-yy";
    public static final int LOCATION_PERMISSION_REQUESTCODE = 15;
    /**
     * Values written by saveAppMode; getAppMode falls back to WORKER_MODE when nothing was saved.
     */
    public static final int WORKER_MODE = 1;
    public static final int EMPLOYER_MODE = 2;


    public static void saveAcceptAppShareRepeat(Context context, int acceptAppShareRepeat){
        SharedPreferences sharedPref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Stored as a decimal string rather than an int, so the getter must parse it back; commit
        // writes synchronously before the method returns.
        editor.putString(context.getString(R.string.acceptAppShareRepeat_key),Integer.toString(acceptAppShareRepeat));
        editor.commit();
    }

    public static Integer getAcceptAppShareRepeat(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // With nothing stored the default text 3 is parsed, giving 3; a stored value that is not a
        // whole number makes Integer.valueOf throw NumberFormatException.
        String acceptAppShareRepeatStr = sharedPref.getString(context.getString(R.string.acceptAppShareRepeat_key), "3");
        return Integer.valueOf(acceptAppShareRepeatStr);
    }

    /**
     * A null count throws NullPointerException when it is unboxed for Integer.toString.
     */
    public static void saveAcceptCount(Context context, Integer acceptCount){
        SharedPreferences sharedPref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(context.getString(R.string.accept_count_key),Integer.toString(acceptCount));
        editor.commit();
    }

    public static Integer getAcceptCount(Context context){
        SharedPreferences sharedPref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // Same string round trip as the repeat setting, with 0 returned when nothing was saved.
        String acceptCountStr = sharedPref.getString(context.getString(R.string.accept_count_key), "0");
        return Integer.valueOf(acceptCountStr);
    }

    public static void saveUUID(Context context, String uuid){
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.uuid_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(context.getString(R.string.uuid_key),uuid);
        editor.commit();
    }


    public static String getUUID(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.uuid_file_name), Context.MODE_PRIVATE);
        // Returns null when no id has been saved; isLoggedInUUID checks the same file and key.
        return sharedPref.getString(context.getString(R.string.uuid_key), null);
    }

    public static boolean isLoggedInUUID(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.uuid_file_name), Context.MODE_PRIVATE);
        String token_key = context.getString(R.string.uuid_key);
        boolean has_token = sharedPref.contains(token_key);
        // Both the key's presence and a non-null string are required, so a missing entry yields
        // false.
        if (has_token && (sharedPref.getString(token_key, null) != null)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check as isLoggedInUUID, but against the login token in the token file.
     */
    public static boolean isLoggedIn(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        String token_key = context.getString(R.string.token_key);
        boolean has_token = sharedPref.contains(token_key);
        if (has_token && (sharedPref.getString(token_key, null) != null)) {
            return true;
        } else {
            return false;
        }
    }

    public static String getToken(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        String defaultValue = null;
        String storedToken = sharedPref.getString(context.getString(R.string.token_key), defaultValue);
        // The stored value is returned behind the word bearer and a space, so callers that need
        // the bare token must strip that prefix.
        String tokenValue = "bearer " + storedToken;
        Log.d("MyJobsCreate", "Returning the token");
        return tokenValue;
    }

    /**
     * Kept in the token file next to the login token, under its own key.
     */
    public static void saveFcmToken(Context context, String fcmToken) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(context.getString(R.string.fcmtoken_key), fcmToken);
        editor.commit();

    }

    public static String getSavedFcmToken(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        String savedToken = sharedPref.getString(context.getString(R.string.fcmtoken_key), null);
        return savedToken;
    }

    //Mode is marked by the constants of WORKER_MODE or EMPLOYER_MODE
    public static void saveAppMode(Context context, int appMode) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Stored as an int under a literal key, not under a string resource key like the token
        // entries.
        editor.putInt("appMode", appMode);
        editor.commit();
    }

    public static int getAppMode(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        int appMode = sharedPref.getInt("appMode", WORKER_MODE);
        return appMode;
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        //should check null because in airplane mode it will be null
        return (networkInfo != null && networkInfo.isConnected());
    }

    public static float getLatitude(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        // -1 is returned when no location has been saved.
        float latitude = sharedPref.getFloat("latitude", -1);
        return latitude;
    }

    public static float getLongitude(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        float longitude = sharedPref.getFloat("longitude", -1);
        return longitude;
    }

    public static void saveLocation(Context context, Double latitude, Double longitude) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Doubles are narrowed to float, which keeps about seven significant digits, so 12.3456789
        // reads back as roughly 12.345679; a null argument throws NullPointerException on
        // floatValue.
        editor.putFloat("latitude", latitude.floatValue());
        editor.putFloat("longitude", longitude.floatValue());
        editor.commit();
    }

    public static String getLanguage(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        // Defaults to en when no language has been saved.
        String language = sharedPref.getString("language", "en");
        return language;
    }

    public static void saveLanguage(Context context, String language) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.token_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("language", language);
        editor.commit();
    }

    public static boolean isProfileCreated(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.workerprofile_file_name), Context.MODE_PRIVATE);
        String name = sharedPref.getString("name", null);
        String pin = sharedPref.getString("pin", null);
        // Reads the name and pin keys that WorkerProfile writes; a missing or whitespace-only
        // value for either means no profile.
        if (StringUtil.isEmpty(name) || StringUtil.isEmpty(pin)) {
            return false;
        }

        return true;
    }

    public static void saveMobileNumber(Context context, long mobile) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.mobilenumber_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // The digits 91 are put in front and the text is parsed back as a long, so 12345 is stored
        // as 9112345; getMobileNumber returns this prefixed value, or 0 when none is saved.
        editor.putLong(context.getString(R.string.mobilenumber_key), Long.parseLong("91" + mobile));
        editor.commit();
    }

    public static long getMobileNumber(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(context.getString(R.string.mobilenumber_file_name), Context.MODE_PRIVATE);
        return sharedPref.getLong(context.getString(R.string.mobilenumber_key), 0);
    }

    public static void saveApplyCount(Context context, int applyCount) {
        //We want to reset the next day etc

        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT);
        // Today's date is stored with every count, so the expiry checks measure from the last time
        // a count was saved, not from the first apply of the day.
        String formattedDate = df.format(new Date(System.currentTimeMillis()));

        SharedPreferences sharedPrefDate = context.getSharedPreferences(context.getString(R.string.daily_apply_date_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editorDate = sharedPrefDate.edit();
        editorDate.putString(context.getString(R.string.daily_apply_date_key), formattedDate);
        editorDate.commit();

        // Date and count live in separate files and are committed one after the other, date first.
        SharedPreferences sharedPrefCount = context.getSharedPreferences(context.getString(R.string.daily_apply_count_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editorCount = sharedPrefCount.edit();
        editorCount.putInt(context.getString(R.string.daily_apply_count_key), applyCount);
        editorCount.commit();
    }

    public static int getApplyCount(Context context) {
        SharedPreferences sharedPrefCount = context.getSharedPreferences(context.getString(R.string.daily_apply_count_file_name), Context.MODE_PRIVATE);
        return sharedPrefCount.getInt(context.getString(R.string.daily_apply_count_key), 0);
    }

    public static String getApplyCountDate(Context context) {
        SharedPreferences sharedPrefCount = context.getSharedPreferences(context.getString(R.string.daily_apply_date_file_name), Context.MODE_PRIVATE);
        return sharedPrefCount.getString(context.getString(R.string.daily_apply_date_key), null);
    }

    public static boolean isApplyCountExpiredTimeCap(Context context) {
        //Now get the date from the preferences
        String applyDateStr = null;
        Date applyDate = null;

        try {
            applyDateStr = getApplyCountDate(context);

            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            // The catch also covers NullPointerException, so a date that was never saved counts as
            // expired, the same as unparsable text.
            applyDate = sdf.parse(applyDateStr);
        } catch (ParseException | NullPointerException e) {
            return true; //Any parsing error then return true
        }

        Date nowDate = new Date(System.currentTimeMillis());
        // The saved date parses to midnight of that day, and the absolute gap to now is truncated
        // to whole days: 20 hours after that midnight gives 0 days (not expired), 30 hours gives 1
        // (expired).
        long diff = Math.abs(nowDate.getTime() - applyDate.getTime());
        long daysDiff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        return daysDiff >= 1;
    }

    public static boolean isApplyCountExpired(Context context) {
        //Now get the date from the preferences
        String applyDateStr = null;
        Date applyDate = null;

        try {
            applyDateStr = getApplyCountDate(context);

            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            applyDate = sdf.parse(applyDateStr);
        } catch (ParseException | NullPointerException e) {
            return true; //Any parsing error then return true
        }

        Date nowDate = new Date(System.currentTimeMillis());
        // Calendar-day comparison instead: both dates are formatted as yyyyMMdd, so one minute
        // past the next midnight already counts as expired, while 23 hours later on the same day
        // does not.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String nowDateStr = df.format(nowDate);
        String applyDateStrToCompare = df.format(applyDate);
        return !nowDateStr.equals(applyDateStrToCompare); //If nowDate is not same as applyDate then consider this expired
    }

    public static boolean isApplyCountMaximum(Context context) {

        int maxApplyCap = getDailyApplyCap(context);

        int currentApplyCap = getApplyCount(context);

        // With nothing stored, cap and count both default to 0, so 0 >= 0 makes this true until a
        // cap is saved; with a cap of 5, counts 0 to 4 give false and 5 gives true.
        return (currentApplyCap >= maxApplyCap);
    }

    public static void saveDailyApplyCap(Context context, int dailyApplyCap) {

        SharedPreferences sharedPrefCap = context.getSharedPreferences(context.getString(R.string.daily_apply_cap_file_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editorCap = sharedPrefCap.edit();
        editorCap.putInt(context.getString(R.string.daily_apply_cap_key), dailyApplyCap);
        editorCap.commit();
    }

    public static int getDailyApplyCap(Context context) {
        SharedPreferences sharedPrefCap = context.getSharedPreferences(context.getString(R.string.daily_apply_cap_file_name), Context.MODE_PRIVATE);
        // Returns 0 when no cap has been saved.
        return sharedPrefCap.getInt(context.getString(R.string.daily_apply_cap_key), 0);
    }

    //*********************** GENERIC OBJECT CACHE METHODS *********************************
    public static void saveObjectToSharedPreference(Context context, String preferenceFileName, String serializedObjectKey, Object object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        final Gson gson = new Gson();
        // The object is stored as JSON text, so its fields must be ones Gson can serialize;
        // getSavedObjectFromPreference turns the text back into an object.
        String serializedObject = gson.toJson(object);
        sharedPreferencesEditor.putString(serializedObjectKey, serializedObject);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // unlike the synchronous commit used by the other setters.
        sharedPreferencesEditor.apply();
    }

    public static <GenericClass> GenericClass getSavedObjectFromPreference(Context context, String preferenceFileName, String preferenceKey, Class<GenericClass> classType) {
        SharedPreferences preferences = context.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
        // A missing key returns null rather than an empty object.
        if (preferences.contains(preferenceKey)) {
            final Gson gson = new Gson();
            return gson.fromJson(preferences.getString(preferenceKey, ""), classType);
        }
        return null;
    }

    public static String getAppVersion() {
        return "21.10.02 (F) Build: 38";
    }


}
