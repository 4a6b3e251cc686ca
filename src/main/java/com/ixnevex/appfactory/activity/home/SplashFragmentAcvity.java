/*
 * Runs ahead of every other screen so the language kept by AppConfig is set on the application
 * context before LanguageChooseActivity builds its views, then finishes, so back never returns
 * here.
 */
package com.ixnevex.appfactory.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixnevex.appfactory.activity.setting.LanguageChooseActivity;
import com.ixnevex.appfactory.cache.AppConfig;
import com.ixnevex.assembly.util.ContextWrapperX;

/**
 * The app's start: applies the saved language, if any, then opens the app's screen.
 */
public class SplashFragmentAcvity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appLanguage = new AppConfig(this).getAppLanguage();
        if (appLanguage != null) {
            // A saved "zh_CN" splits into "zh" and "CN"; the value must contain an underscore.
            String[] language = appLanguage.split("_");
            ContextWrapperX.changeLanguage(getApplicationContext(), language[0], language[1]);
        }
        startActivity(new Intent(this, LanguageChooseActivity.class));
        finish();
    }
}
