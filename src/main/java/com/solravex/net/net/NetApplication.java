package com.solravex.net.net;

import android.app.Application;

/**
 * Base class of the app's Application, so that apps built on this network library share one root.
 */
public class NetApplication extends Application {
}
