package com.solravex.eipanorama.utils;

import com.solravex.eipanorama.MyApplication;

/**
 * Static entry point whose only step hands start-up SDK setup to the application object.
 */
public class AppSetup {
    /** Initialises the Baidu SDK, which must be ready before a MapView is made. */
    public static void init(MyApplication application) {
        application.initSdk();
    }
}
