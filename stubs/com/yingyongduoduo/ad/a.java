package com.yingyongduoduo.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the ad SDK's helper (com.yingyongduoduo.ad): shows no ad. */
public class a {
    /** The back press on the main screen: with no exit ad to show, the screen finishes. */
    public void k(Activity activity) {
        activity.finish();
    }

    /** A banner slot: with no banner to show, the slot is collapsed. */
    public void w(ViewGroup container, Activity activity) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
