/*
 * Covers MainActivity's tab switching, recreation, VIP button, back handling and release of the
 * map, then checks that other screens show the title and extras their start passes. Tabs are
 * picked by clicking bottom navigation items and idling the looper, and the shown tab is the one
 * visible fragment. Logins are faked by putting token and features into SharePreferenceUtils after
 * start, which the VIP button reads when clicked.
 */
package com.solravex.eipanorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.baidu.mapapi.map.MapView;
import com.hmkj.awty.R;
import com.solravex.eipanorama.ui.activity.CompassActivity;
import com.solravex.eipanorama.ui.activity.EarthActivity;
import com.solravex.eipanorama.ui.activity.GPSRadarActivity;
import com.solravex.eipanorama.ui.activity.LiveActivity;
import com.solravex.eipanorama.ui.activity.MainActivity;
import com.solravex.eipanorama.ui.activity.MeActivity;
import com.solravex.eipanorama.ui.activity.PayVipActivity;
import com.solravex.eipanorama.ui.activity.PoiPanoramaActivity;
import com.solravex.eipanorama.ui.activity.ScenicTabActivity;
import com.solravex.eipanorama.ui.activity.SearchAddressActivity;
import com.solravex.eipanorama.ui.activity.SubwayBusWebViewActivity;
import com.solravex.eipanorama.ui.fragment.BaiduMapFragment;
import com.solravex.eipanorama.ui.fragment.HomeFragment;
import com.solravex.eipanorama.ui.fragment.LiveTabFragment;
import com.solravex.eipanorama.ui.fragment.MeFragment;
import com.solravex.eipanorama.view.dialog.ActionDialog;
import com.solravex.eipanorama.view.dialog.ConfirmDialog;
import com.solravex.net.net.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {
    /**
     * setup runs the whole start through resume, so the home tab is already committed.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shownTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

    /**
     * Clicks a navigation item, idles so the fragment transaction runs, and returns the first
     * visible fragment, or null if none is visible. Tabs are hidden rather than removed, so
     * exactly one is expected to be visible.
     */
    private static Fragment pick(MainActivity activity, int item) {
        activity.findViewById(item).performClick();
        shadowOf(activity.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Pops the next started intent, or null when there is none.
     */
    private static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsAreMadeOnceThenHiddenAndShown() {
        MainActivity activity = start();
        Fragment home = shownTab(activity);
        assertTrue(home instanceof HomeFragment);
        assertTrue(pick(activity, R.id.navigation_2) instanceof BaiduMapFragment);
        // Switching tabs hides home instead of removing it.
        assertFalse(home.isVisible());
        assertTrue(pick(activity, R.id.navigation_3) instanceof LiveTabFragment);
        assertTrue(pick(activity, R.id.navigation_4) instanceof MeFragment);
        // Each tab is built on its first pick and kept: going back to the first tab gives the same
        // HomeFragment, and after four picks there are four fragments.
        assertSame(home, pick(activity, R.id.navigation_1));
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
        // the app's own long-press listener, which consumes the press, on the first two items only
        View first = activity.findViewById(R.id.navigation_1);
        View.OnLongClickListener consumer = shadowOf(first).getOnLongClickListener();
        // Returning true marks the long press as consumed.
        assertTrue(consumer.onLongClick(first));
        assertSame(consumer, shadowOf(activity.<View>findViewById(R.id.navigation_2)).getOnLongClickListener());
        assertNull(shadowOf(activity.<View>findViewById(R.id.navigation_3)).getOnLongClickListener());
    }

    @Test
    public void recreatedScreenTakesBackItsRestoredTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Visiting the second tab creates its fragment, so two fragments exist when the activity
        // is recreated.
        pick(controller.get(), R.id.navigation_2);
        // recreate saves and restores state; the new activity must reuse the two restored
        // fragments instead of adding more, hence a count of 2 after picking home.
        MainActivity recreated = controller.recreate().get();
        assertTrue(pick(recreated, R.id.navigation_1) instanceof HomeFragment);
        assertEquals(2, recreated.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void vipButtonLoggedOutAsksToLogInThenOpensPay() {
        MainActivity activity = start();
        activity.findViewById(R.id.ivBuyVip).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ConfirmDialog);
        // Confirming leads to an ActionDialog and still starts nothing; only that dialog's
        // positive button opens PayVipActivity.
        TestSupport.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ActionDialog);
        assertNull(nextStarted(activity));
        TestSupport.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PayVipActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void vipButtonLoggedOutCancelledOpensNothing() {
        MainActivity activity = start();
        activity.findViewById(R.id.ivBuyVip).performClick();
        // Cancelling shows no further dialog, so the latest is still the ConfirmDialog, and
        // nothing starts.
        TestSupport.press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ConfirmDialog);
        assertNull(nextStarted(activity));
    }

    @Test
    public void vipButtonLoggedInOpensPayUnlessVip() {
        MainActivity activity = start();
        // A token alone is a login without VIP, so the button opens PayVipActivity.
        SharePreferenceUtils.put("token", "user-token");
        activity.findViewById(R.id.ivBuyVip).performClick();
        assertEquals(PayVipActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Adding MAP_VR makes the login VIP: nothing starts and a toast says so.
        SharePreferenceUtils.put("features", "MAP_VR");
        activity.findViewById(R.id.ivBuyVip).performClick();
        assertNull(nextStarted(activity));
        assertEquals("尊敬的用户，您当前已是VIP会员!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesToTheAdHelperWhichFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The back press is expected to finish the activity straight away.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // The map view is fetched before destroy so that its children can be checked afterwards.
        MapView map = controller.get().findViewById(R.id.mapView);
        // pause, stop and destroy run in lifecycle order; by the end the home tab must have
        // emptied its map view.
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
        // the home tab released its map
        assertEquals(0, map.getChildCount());
    }

    @Test
    public void meScreenShowsItsTitleFragmentAndAdSlot() {
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // MeActivity hosts a MeFragment in the same fragmentContent container that MainActivity
        // uses.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent) instanceof MeFragment);
        // the ad helper was handed the slot, and with no ad to show it collapsed it
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());
    }

    /**
     * Reads the text of the screen's tvTitle.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Builds and starts the screen from the Intent that TestSupport.startedBy yields for the
     * starter call, so the screen gets the extras of its own start helper.
     */
    private static <T extends Activity> T open(Class<T> screen, Consumer<Activity> starter) {
        return Robolectric.buildActivity(screen, startedBy(starter)).setup().get();
    }

    @Test
    public void openedScreensShowWhatTheirStartPasses() {
        // Built with no extras, each of these screens must show its activity title in tvTitle and
        // a visible back button.
        for (Class<? extends Activity> screen : Arrays.asList(PayVipActivity.class, CompassActivity.class, EarthActivity.class,
                GPSRadarActivity.class, LiveActivity.class, ScenicTabActivity.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            assertEquals(shown.getTitle().toString(), title(shown));
            assertEquals(View.VISIBLE, shown.findViewById(R.id.ivBack).getVisibility());
        }
        // Each start helper's argument must reach the screen: the keyword fills etSearch, the POI
        // name becomes the title, and types 1 and 2 give the bus and subway titles.
        assertEquals("故宫", ((TextView) open(SearchAddressActivity.class, c -> SearchAddressActivity.startWithKeyword(c, "故宫"))
                .findViewById(R.id.etSearch)).getText().toString());
        assertEquals("外滩", title(open(PoiPanoramaActivity.class, c -> PoiPanoramaActivity.start(c, 31.24, 121.49, "外滩"))));
        assertEquals("公交", title(open(SubwayBusWebViewActivity.class, c -> SubwayBusWebViewActivity.start(c, 1))));
        assertEquals("地铁", title(open(SubwayBusWebViewActivity.class, c -> SubwayBusWebViewActivity.start(c, 2))));
    }
}
