/*
 * Keeps the chosen language as one string in the private preferences file app_config, which
 * SplashFragmentAcvity reads on every start.
 */
package com.ixnevex.appfactory.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings.
 */
public class AppConfig {

    private final SharedPreferences preferences;

    public AppConfig(Context context) {
        // Every instance opens the same named file, so one made on any context sees what another
        // wrote.
        preferences = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * Written at once, for the process may end right after.
     */
    public void setAppLanguage(String language) {
        preferences.edit().putString("app_language", language).commit();
    }

    /**
     * @return the language in the form language_COUNTRY, or null when none was chosen
     */
    public String getAppLanguage() {
        return preferences.getString("app_language", null);
    }
}
