/*
 * Lists the supported languages as lowercase language_country keys to display names, and names the
 * current one by matching the context's primary locale against those keys.
 */
package com.ixnevex.reslib.model;

import android.content.Context;

import com.ixnevex.assembly.util.ContextWrapperX;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's languages.
 */
public class Language {

    private final Context context;

    private final Map<String, String> languageMap = new LinkedHashMap<>();

    public Language(Context context) {
        this.context = context;
        languageMap.put("zh_cn", "简体中文");
        languageMap.put("en_us", "English");
    }

    /**
     * @return language_country keys, lowercase, to display names
     */
    public Map<String, String> getLanguageMap() {
        return languageMap;
    }

    /**
     * @return the display name of the app's current language, or "" when it is not in the map
     */
    public String getCurrentLanguage() {
        String locale = ContextWrapperX.getSystemLocale(context.getResources().getConfiguration()).toString();
        // Locale.toString gives zh_CN, lowercased to the key zh_cn; a locale such as plain en
        // gives en, which matches no key.
        String name = languageMap.get(locale.toLowerCase());
        return name == null ? "" : name;
    }
}
