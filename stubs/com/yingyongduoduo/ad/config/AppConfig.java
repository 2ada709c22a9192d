package com.yingyongduoduo.ad.config;

import android.content.Context;

/** Stand-in for the ad SDK's app switches (com.yingyongduoduo.ad.config): the defaults, with no server to change them. */
public class AppConfig {
    public static boolean isSearchOptionVisible() {
        return true;
    }

    /** The app's own name. */
    public static String getHomeTitle(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static boolean isPandaMarkerEnabled() {
        return true;
    }
}
