/*
 * Not a screen itself: a static entry point that forwards the country to PanoramaListActivity's
 * country-taking start.
 */
package com.solravex.eipanorama.ui.activity;

import android.content.Context;

import com.solravex.net.net.common.vo.CountryVO;

/** A country's scenic spots. */
public class CountrySubActivity {
    /** The country's list is PanoramaListActivity's, the screen that takes a country. */
    public static void start(Context context, CountryVO country) {
        PanoramaListActivity.startWithCountry(context, country);
    }
}
