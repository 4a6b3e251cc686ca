/*
 * Shared configuration: a static news server base address, which tests reassign, and an accessor
 * reading the main color from a context's resources.
 */
package com.ixnevex.reslib.enums;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.ixnevex.reslib.R;

public class AppFactoryGlobalConfig {

    /**
     * Address of the news server.
     */
    public static String newsServerUrl = "http://localhost:8090/";

    /**
     * Returns a new accessor each time; it keeps the context to read colors later.
     */
    public static AppServerConfigInfo getAppServerConfigInfo(Context context) {
        return new AppServerConfigInfo(context);
    }

    public static class AppServerConfigInfo {

        private final Context context;

        AppServerConfigInfo(Context context) {
            this.context = context;
        }

        public int getMainColor() {
            return ContextCompat.getColor(context, R.color.main_color);
        }
    }
}
