package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for Umeng's analytics SDK (com.umeng.commonsdk): keeps what pre-initialisation is given and sends nothing. */
public class UMConfigure {
    public static String appKey;
    public static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
