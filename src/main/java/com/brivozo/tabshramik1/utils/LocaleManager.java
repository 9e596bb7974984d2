package com.brivozo.tabshramik1.utils;

import android.content.Context;

/**
 * Keeps the language the user picked and applies it to a context.
 */
public class LocaleManager {

    /**
     * Returns a context showing the saved language.
     */
    public Context setLocale(Context context) {
        return ActivityUtils.setLanguage(context);
    }

    /**
     * Saves the language, so every screen created after this shows it, and returns the context
     * with it applied.
     */
    public Context setNewLocale(Context context, String language) {
        ShramikUtils.saveLanguage(context, language);
        return setLocale(context);
    }
}
