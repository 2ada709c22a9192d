/*
 * Checks that a Robolectric start of the app leaves every SDK ready and MainActivity on its home
 * tab. The runner's Application must be the MyApplication singleton with a POI bean, the map SDK
 * must use BD09LL coordinates, UMConfigure must have local as key and channel, and the ad config
 * must be ready.
 */
package com.solravex.eipanorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.hmkj.awty.R;
import com.solravex.eipanorama.ui.activity.MainActivity;
import com.solravex.eipanorama.ui.fragment.HomeFragment;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.ad.config.AdConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends TestSupport {
    @Test
    public void appStartsOnTheHomeTab() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(application, MyApplication.getInstance());
        assertNotNull(MyApplication.getPoiBean());
        assertTrue(SDKInitializer.isInitialized());
        assertEquals(CoordType.BD09LL, SDKInitializer.getCoordType());
        assertEquals("local", UMConfigure.appKey);
        assertEquals("local", UMConfigure.channel);
        assertTrue(AdConfigManager.isInitialized());

        // setup runs create, start and resume and makes the window visible, so the home fragment
        // transaction is committed before fragmentContent is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
        assertTrue(shown instanceof HomeFragment);
        assertTrue(shown.isVisible());
    }
}
