package com.baidu.lbsapi;

import android.content.Context;

/** Stand-in for the Baidu panorama SDK's manager (com.baidu.lbsapi): starts with a context. */
public class BMapManager {
    public interface InitListener {
        void onInitResult(int status);
    }

    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    /** Tells the listener 0 (ready) and returns true once started; without a context it does not start. */
    public boolean init(InitListener listener) {
        if (context == null) {
            return false;
        }
        listener.onInitResult(0);
        return true;
    }
}
