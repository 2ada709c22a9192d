package com.yingyongduoduo.ad.config;

import android.content.Context;

/** Stand-in for the ad SDK's configuration (com.yingyongduoduo.ad.config): fetches no ad config. */
public class AdConfigManager {
    private static Context context;

    public static void init(Context context) {
        AdConfigManager.context = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
