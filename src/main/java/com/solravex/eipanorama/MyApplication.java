/*
 * Sets up shared static state and SDKs when the process starts. attachBaseContext installs
 * MultiDex first. onCreate then stores the singleton and a fresh PoiBean in static fields,
 * initializes caching, app setup, the Umeng pre-init and ad configuration, and on Android P and
 * later gives WebView a per-process data directory suffix. initSdk initializes the Baidu map SDK
 * separately, and onCreate does not call it.
 */
package com.solravex.eipanorama;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.multidex.MultiDex;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.solravex.eipanorama.bean.PoiBean;
import com.solravex.eipanorama.utils.AppSetup;
import com.solravex.net.net.CacheUtils;
import com.solravex.net.net.NetApplication;
import com.solravex.net.net.util.PublicUtil;
import com.yingyongduoduo.ad.config.AdConfigManager;

public class MyApplication extends NetApplication {

    /**
     * Set in onCreate, so getInstance returns null if called before then.
     */
    private static MyApplication instance;

    public static PoiBean poiBean;

    public static MyApplication getInstance() {
        return instance;
    }

    public static PoiBean getPoiBean() {
        return poiBean;
    }

    public static String getProcessName(Context context) {
        // Returns null for a null context, when any exception occurs, or when no running process
        // matches this pid.
        if (context == null) return null;
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    public static void applyWebViewDataDirectorySuffix(Context context) {
        // Guards callers on older releases, where setDataDirectorySuffix is not available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        String processName = getProcessName(context);
        String packageName = context.getPackageName();

        // 如果当前进程不是默认进程，则需要为webView声明一个数据目录后缀，否则再使用webView时会导致crash
        if (!packageName.equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes from secondary dex files can be
        // loaded during startup.
        MultiDex.install(this);
    }

    /**
     * 初始化百度 SDK
     */
    public void initSdk() {
        try {
            SDKInitializer.setAgreePrivacy(this.getApplicationContext(), true);
            SDKInitializer.initialize(this.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, initialization is retried with the Application itself instead of its
            // application context; the coordinate type below is set on both paths.
            SDKInitializer.initialize(this);
        }
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        poiBean = new PoiBean();
        CacheUtils.init(this);
        AppSetup.init(this);
        // The app key and channel are read from manifest metadata.
        UMConfigure.preInit(this,
                PublicUtil.metadata(this,"UMENG_APPKEY"),
                PublicUtil.metadata(this,"UMENG_CHANNEL"));
        AdConfigManager.init(this);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            applyWebViewDataDirectorySuffix(this);
        }
    }
}
