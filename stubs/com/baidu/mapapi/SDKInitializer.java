package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK (com.baidu.mapapi): initialize refuses until privacy is agreed,
 * and a MapView refuses until initialize has run.
 */
public class SDKInitializer {
    private static boolean privacyAgreed;
    private static boolean initialized;
    private static CoordType coordType;

    public static void setAgreePrivacy(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static void initialize(Context context) {
        if (!privacyAgreed) {
            throw new IllegalStateException("SDKInitializer.setAgreePrivacy(context, true) must come first");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
