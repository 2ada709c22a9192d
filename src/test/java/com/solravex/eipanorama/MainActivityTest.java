package com.solravex.eipanorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hmkj.awty.R;
import com.solravex.eipanorama.ui.activity.MainActivity;
import com.solravex.eipanorama.ui.activity.MeActivity;
import com.solravex.eipanorama.ui.activity.PayVipActivity;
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

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends TestSupport {
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shownTab(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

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

    private static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsAreMadeOnceThenHiddenAndShown() {
        MainActivity activity = start();
        Fragment home = shownTab(activity);
        assertTrue(home instanceof HomeFragment);
        assertTrue(pick(activity, R.id.navigation_2) instanceof BaiduMapFragment);
        assertFalse(home.isVisible());
        assertTrue(pick(activity, R.id.navigation_3) instanceof LiveTabFragment);
        assertTrue(pick(activity, R.id.navigation_4) instanceof MeFragment);
        assertSame(home, pick(activity, R.id.navigation_1));
        assertEquals(4, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.findViewById(R.id.navigation_1).performLongClick());
        assertTrue(activity.findViewById(R.id.navigation_2).performLongClick());
    }

    @Test
    public void vipButtonLoggedOutAsksToLogInThenOpensPay() {
        MainActivity activity = start();
        activity.findViewById(R.id.ivBuyVip).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ConfirmDialog);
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
        TestSupport.press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ConfirmDialog);
        assertNull(nextStarted(activity));
    }

    @Test
    public void vipButtonLoggedInOpensPayUnlessVip() {
        MainActivity activity = start();
        SharePreferenceUtils.put("token", "user-token");
        activity.findViewById(R.id.ivBuyVip).performClick();
        assertEquals(PayVipActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        SharePreferenceUtils.put("features", "MAP_VR");
        activity.findViewById(R.id.ivBuyVip).performClick();
        assertNull(nextStarted(activity));
        assertEquals("尊敬的用户，您当前已是VIP会员!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesToTheAdHelperWhichFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertTrue(controller.get().isDestroyed());
    }

    @Test
    public void meScreenShowsItsTitleFragmentAndAdSlot() {
        MeActivity activity = Robolectric.buildActivity(MeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent) instanceof MeFragment);
        // the ad helper was handed the slot, and with no ad to show it collapsed it
        assertEquals(View.GONE, activity.findViewById(R.id.adContainer).getVisibility());
    }
}
