/*
 * Static store read across the app: init keeps the application context, prepares preferences and
 * queues the config fetch, so it must run before any request or preference read. Config reads
 * return their fallbacks until the fetch succeeds; login and features are read from preferences on
 * every call.
 */
package com.solravex.net.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.solravex.net.net.constants.FeatureEnum;
import com.solravex.net.net.constants.SysConfigEnum;
import com.solravex.net.net.util.SharePreferenceUtils;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

/**
 * The server's config, loaded in the background at start, and the stored login. Until a config
 * has loaded, payment is required.
 */
public class CacheUtils {
    /**
     * Package-private so ApiResponse can read the metadata through it; null before init.
     */
    static Context context;
    /**
     * volatile because the network thread writes it while other threads read it.
     */
    private static volatile Map<String, String> config;

    public static void init(Context context) {
        CacheUtils.context = context.getApplicationContext();
        SharePreferenceUtils.init(CacheUtils.context);
        AppExecutors.runNetworkIO(() -> {
            Map<String, String> loaded = ApiResponse.request("api/config", null, new TypeToken<Map<String, String>>() {
            }.getType()).getData();
            // A failed fetch leaves any earlier config, or null, in place.
            if (loaded != null) {
                config = loaded;
            }
        });
    }

    /** Logged in when a login token is stored. */
    public static boolean isLogin() {
        return !TextUtils.isEmpty((String) SharePreferenceUtils.get("token", ""));
    }

    /** The stored login holds the feature among its comma-separated "features". */
    public static boolean canUse(FeatureEnum feature) {
        // Exact, case-sensitive match on the enum name; features "A,B" matches A but not a or AB.
        return isLogin() && Arrays.asList(((String) SharePreferenceUtils.get("features", "")).split(",")).contains(feature.name());
    }

    public static boolean isNeedPay() {
        // Any value other than true, ignoring case, means no payment, as parseBoolean reads it.
        return Boolean.parseBoolean(getConfig("mapvr_need_pay", "true"));
    }

    public static String getConfig(String key, String fallback) {
        Map<String, String> loaded = config;
        String value = loaded == null ? null : loaded.get(key);
        return value == null ? fallback : value;
    }

    /** The config under the setting's name in lower case, as a number; 0 when it is missing. */
    public static int getConfigInt(SysConfigEnum setting) {
        // A setting named FOO_BAR reads key foo_bar; a value that is not a number throws
        // NumberFormatException.
        return Integer.parseInt(getConfig(setting.name().toLowerCase(Locale.ROOT), "0"));
    }
}
