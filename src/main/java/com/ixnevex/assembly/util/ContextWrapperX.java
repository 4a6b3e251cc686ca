/*
 * Reads and sets the locale that Android resources resolve against; changeLanguage changes the JVM
 * default and a context's resources together, and getSystemLocale reads the primary locale back.
 */
package com.ixnevex.assembly.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class ContextWrapperX {

    public static Locale getSystemLocale(Configuration config) {
        // From Android N a configuration holds a list of locales, whose first entry is the primary
        // one; older versions keep a single locale field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }

    /**
     * Switches the context's resources, and the screens opened after, to the language.
     */
    public static void changeLanguage(Context context, String language, String country) {
        Locale locale = new Locale(language, country);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
