/*
 * Drives MainActivity's home tab under Robolectric: the map controls, the pay prompt past zoom
 * eighteen, locating with and without permission or a fix, the heading, the permission dialog's
 * twelve-hour limit, the bottom sheet, the shortcuts, the country strip and the poster previews.
 * start() sets permission and a simulated GPS fix before the activity is built, because the tab
 * reads both while starting. click() and the await calls let posted main-thread work run before
 * each check. Intents are popped one at a time through opened().
 */
package com.solravex.eipanorama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StandInServer;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hmkj.awty.R;
import com.solravex.eipanorama.ui.activity.CompassActivity;
import com.solravex.eipanorama.ui.activity.EarthActivity;
import com.solravex.eipanorama.ui.activity.GPSRadarActivity;
import com.solravex.eipanorama.ui.activity.LiveActivity;
import com.solravex.eipanorama.ui.activity.MainActivity;
import com.solravex.eipanorama.ui.activity.MeActivity;
import com.solravex.eipanorama.ui.activity.PanoramaListActivity;
import com.solravex.eipanorama.ui.activity.PayVipActivity;
import com.solravex.eipanorama.ui.activity.PoiPanoramaActivity;
import com.solravex.eipanorama.ui.activity.ScenicTabActivity;
import com.solravex.eipanorama.ui.activity.SearchAddressActivity;
import com.solravex.eipanorama.ui.activity.SubwayBusWebViewActivity;
import com.solravex.eipanorama.ui.fragment.HomeFragment;
import com.solravex.eipanorama.view.dialog.ConfirmDialog;
import com.solravex.net.net.common.vo.CountryVO;
import com.solravex.net.net.constants.Constant;
import com.solravex.net.net.util.SharePreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Swaps ChengduGeocoder in for every Geocoder in this class, so reverse geocoding needs no network
 * and always gives the same address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeFragmentTest.ChengduGeocoder.class)
public class HomeFragmentTest extends TestSupport {
    /**
     * Coarse and fine are granted together, matching the two results passed to
     * onRequestPermissionsResult below.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * The simulated fix; the map centre and location data are checked against these to within
     * 1e-9.
     */
    private static final double LATITUDE = 30.7434;
    private static final double LONGITUDE = 104.1508;

    /** Android's geocoder as a Robolectric run gives it: every place is in Chengdu. */
    @Implements(Geocoder.class)
    public static class ChengduGeocoder {
        /**
         * Returning true lets code that checks for a geocoder go on to call getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and max and always returns one address, whose locality and first
         * line the fix test reads back.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.CHINA);
            address.setLocality("成都市");
            address.setAddressLine(0, "四川省成都市成华区熊猫大道");
            address.setPostalCode("510108");
            return Collections.singletonList(address);
        }
    }

    /**
     * Kept so that a test can pause and resume the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * Permission and fix must be in place before the activity is built, since setup runs its whole
     * start. simulateLocation makes the fix the last known location and reports it to listeners,
     * here with an accuracy of 20 metres. The final idle runs the work the start posted. Calling
     * start again builds a fresh MainActivity while the preferences stay, which the dialog test
     * relies on.
     */
    private void start(boolean permitted, boolean fix) {
        Context app = RuntimeEnvironment.getApplication();
        if (permitted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        }
        if (fix) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(LATITUDE);
            location.setLongitude(LONGITUDE);
            location.setAccuracy(20);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeFragment home() {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContent);
    }

    private BaiduMap map() {
        return ((MapView) activity.findViewById(R.id.mapView)).getMap();
    }

    /**
     * Idling after the click runs the handlers and transactions it posted, so the asserts see
     * their result.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the next started intent not yet read, so null means nothing was started since the last
     * call.
     */
    private Intent opened() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The failure message names the view's resource entry, e.g. ivSubway.
     */
    private void assertOpens(int id, Class<?> screen) {
        click(id);
        Intent intent = opened();
        assertNotNull("nothing opened for " + activity.getResources().getResourceEntryName(id), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * True only when the latest dialog is a ConfirmDialog that is still showing; a dismissed one
     * reads as false.
     */
    private boolean permissionDialogShown() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog instanceof ConfirmDialog && dialog.isShowing();
    }

    @Test
    public void mapStartsSatelliteAndItsControlsWork() {
        start(false, false);
        assertTrue(Constant.IS_INIT_MAP);
        assertEquals(View.INVISIBLE, ((MapView) activity.findViewById(R.id.mapView)).getChildAt(1).getVisibility());
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map().getMapType());
        // ivDrawer toggles between satellite and normal, so two clicks bring back satellite.
        click(R.id.ivDrawer);
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, map().getMapType());
        click(R.id.ivDrawer);
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, map().getMapType());

        click(R.id.ivTraffic);
        assertTrue(map().isTrafficEnabled());
        assertTrue(activity.findViewById(R.id.ivTraffic).isSelected());
        click(R.id.ivTraffic);
        assertFalse(map().isTrafficEnabled());

        // From zoom z, zoom in gives z+1, then two zoom-outs give z-1, which checks both
        // directions one level at a time.
        float zoom = map().getMapStatus().zoom;
        click(R.id.tvZoomIn);
        assertEquals(zoom + 1, map().getMapStatus().zoom, 0.001);
        click(R.id.tvZoomOut);
        click(R.id.tvZoomOut);
        assertEquals(zoom - 1, map().getMapStatus().zoom, 0.001);
        // At the minimum level, a further zoom-out leaves the level where it is instead of going
        // below it.
        map().animateMapStatus(MapStatusUpdateFactory.zoomTo(map().getMinZoomLevel()));
        click(R.id.tvZoomOut);
        assertEquals(map().getMinZoomLevel(), map().getMapStatus().zoom, 0.001);
    }

    @Test
    public void zoomPastEighteenAsksToPayUnlessVip() {
        start(false, false);
        // Without a login, a request for 19 is undone: the map ends at 15 and a dialog is shown
        // whose positive button opens PayVipActivity.
        map().animateMapStatus(MapStatusUpdateFactory.zoomTo(19));
        assertEquals(15, map().getMapStatus().zoom, 0.001);
        TestSupport.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(PayVipActivity.class.getName(), opened().getComponent().getClassName());

        // A token plus the MAP_VR feature counts as a VIP login, and then 19 is kept.
        SharePreferenceUtils.put("token", "user-token");
        SharePreferenceUtils.put("features", "MAP_VR");
        map().animateMapStatus(MapStatusUpdateFactory.zoomTo(19));
        assertEquals(19, map().getMapStatus().zoom, 0.001);
    }

    @Test
    public void firstFixCentresMarksAndLooksForStreetView() {
        // With permission and a fix before start, the first fix arrives during setup and names the
        // POI, fills city and address from the geocoder, and centres the map on it at zoom 6.
        start(true, true);
        assertEquals("我的位置", MyApplication.poiBean.getName());
        assertEquals("成都市", MyApplication.poiBean.getCity());
        assertEquals(LATITUDE, MyApplication.poiBean.getLatitude(), 1e-9);
        assertEquals("四川省成都市成华区熊猫大道", ((TextView) activity.findViewById(R.id.tvAddress)).getText().toString());
        assertEquals("5101", SharePreferenceUtils.get("cityCode", null));
        assertEquals(true, SharePreferenceUtils.get("location_permission", null));
        assertEquals(LATITUDE, map().getMapStatus().target.latitude, 1e-9);
        assertEquals(6, map().getMapStatus().zoom, 0.001);
        assertEquals(LONGITUDE, map().getLocationData().longitude, 1e-9);
        // the panda marker: one more child on the map, which opens the live screen
        MapView mapView = activity.findViewById(R.id.mapView);
        // The marker is child index 3 of four, hence the click on getChildAt(3).
        assertEquals(4, mapView.getChildCount());
        mapView.getChildAt(3).performClick();
        assertEquals(LiveActivity.class.getName(), opened().getComponent().getClassName());
        // The street-view lookup answers later, so the test waits until ivPanorama is visible
        // before clicking it.
        TestSupport.await(() -> activity.findViewById(R.id.ivPanorama).getVisibility() == View.VISIBLE);
        click(R.id.ivPanorama);
        Intent panorama = opened();
        assertEquals(PoiPanoramaActivity.class.getName(), panorama.getComponent().getClassName());
        assertEquals("我的位置", panorama.getStringExtra("name"));

        // a fix nobody asked for moves nothing; ivMyLocation asks again and re-centres
        map().animateMapStatus(MapStatusUpdateFactory.newMapStatus(new com.baidu.mapapi.map.MapStatus.Builder()
                .target(new com.baidu.mapapi.model.LatLng(39.9, 116.4)).zoom(10).build()));
        // A pause and resume cycle with idle gives the activity the chance to handle the fix
        // again; the centre must stay at latitude 39.9.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39.9, map().getMapStatus().target.latitude, 1e-9);
        // ivMyLocation re-centres on the fix but keeps the zoom of 10 instead of going back to 6.
        click(R.id.ivMyLocation);
        assertEquals(LATITUDE, map().getMapStatus().target.latitude, 1e-9);
        assertEquals(10, map().getMapStatus().zoom, 0.001);
    }

    @Test
    public void noFixMovesNothing() {
        start(true, false);
        // Permission was granted, yet the flag is false, so location_permission follows having a
        // fix, not the grant itself.
        assertEquals(false, SharePreferenceUtils.get("location_permission", null));
        assertNull(MyApplication.poiBean.getName());
        assertNull(map().getLocationData());
        assertEquals(12, map().getMapStatus().zoom, 0.001);
    }

    @Test
    public void headingFollowsTheOrientationSensorOnceThereIsAFix() {
        // The orientation sensor is added before start so that it is already listed when the
        // activity starts.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sensors).addSensor(orientation);
        start(true, true);
        // Azimuth 90 in values[0] becomes a direction of 90 in the location data, and the fix's
        // latitude is kept.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{90, 0, 0}).build());
        assertEquals(90, map().getLocationData().direction, 0.001);
        assertEquals(LATITUDE, map().getLocationData().latitude, 1e-9);
    }

    @Test
    public void permissionDialogAtMostEveryTwelveHours() {
        start(false, false);
        assertTrue(permissionDialogShown());
        // Dismissing first makes permissionDialogShown false unless the next start shows a new
        // dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        start(false, false);
        assertFalse(permissionDialogShown());
        // 13 hours back is 46,800,000 ms, past the 43,200,000 ms of twelve hours, so the next
        // start shows the dialog again.
        SharePreferenceUtils.put("permissionTime", System.currentTimeMillis() - 13 * 3600_000L);
        start(false, false);
        assertTrue(permissionDialogShown());
    }

    @Test
    public void grantedPermissionStartsLocating() {
        start(false, true);
        // The positive button requests the permissions; granting them in the shadow before the
        // callback lets any permission check in the result handler pass.
        TestSupport.press(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // After idle the simulated fix has been handled and has named the POI.
        assertEquals("我的位置", MyApplication.poiBean.getName());
    }

    @Test
    public void refusedForGoodOpensTheSettingsPage() {
        start(false, false);
        TestSupport.press(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both are denied, and the test expects the app details settings page to open.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened().getAction());
    }

    @Test
    public void bottomSheetOpensFromCollapsedAndShowsSearchWhenHidden() {
        start(false, false);
        // Clears the permission dialog so that only the sheet is under test.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Read from the fragment's bottomSheetBehavior field; the sheet starts hidden.
        BottomSheetBehavior<?> sheet = home().bottomSheetBehavior;
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        assertEquals("街景地图", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.searchOption).getVisibility());

        tapArrowToCollapse(sheet);
        assertEquals(0, activity.findViewById(R.id.searchOption).getTranslationY(), 0.001);
        assertEquals(View.GONE, activity.findViewById(R.id.cardSearch).getVisibility());
        click(R.id.llMore);
        // Two idle seconds let the sheet's settle animation finish before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getState());
        click(R.id.llMore);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());

        // a swipe down from the sheet's top hides it
        int[] top = new int[2];
        activity.findViewById(R.id.llMore).getLocationInWindow(top);
        long time = SystemClock.uptimeMillis();
        // Six events 20 ms apart, each 60 px lower than the last: down, four moves and up, 300 px
        // in 100 ms, starting 10 px inside llMore's top-left corner.
        for (int i = 0; i <= 5; i++) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20,
                    i == 0 ? MotionEvent.ACTION_DOWN : i == 5 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, top[0] + 10, top[1] + 10 + i * 60, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.getState());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cardSearch).getVisibility());
        assertEquals(activity.getResources().getDimension(R.dimen.bottom_search_option_height),
                activity.findViewById(R.id.searchOption).getTranslationY(), 0.001);
        // Collapsing once more checks that the arrow still works after a drag has hidden the
        // sheet.
        tapArrowToCollapse(sheet);
    }

    /** From the hidden sheet, llMore is off screen and the map's ivBottomArrow, on it, brings the sheet up. */
    private void tapArrowToCollapse(BottomSheetBehavior<?> sheet) {
        // A false visible rect shows llMore is off screen, so only the arrow can have raised the
        // sheet.
        assertFalse(activity.findViewById(R.id.llMore).getGlobalVisibleRect(new Rect()));
        View arrow = activity.findViewById(R.id.ivBottomArrow);
        // isShown requires every ancestor to be visible, and a visible rect shows part of the
        // arrow is on screen.
        assertTrue(arrow.isShown() && arrow.getGlobalVisibleRect(new Rect()));
        click(R.id.ivBottomArrow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
    }

    @Test
    public void shortcutsNeedingLocationAskForItFirst() {
        // Without permission, each shortcut must show the permission dialog and start nothing.
        start(false, false);
        for (int id : new int[]{R.id.ivSubway, R.id.cardBus, R.id.bottomCardCompass, R.id.bottomCardGPS, R.id.cardSearch, R.id.ivMyLocation}) {
            // Dismissing before each click means any dialog showing afterwards was opened by that
            // click.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
            click(id);
            assertTrue(permissionDialogShown());
            assertNull(opened());
        }
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        // With permission but no fix, each shortcut opens its screen directly.
        start(true, false);
        assertOpens(R.id.ivSubway, SubwayBusWebViewActivity.class);
        // cardBus passes type 1 and cardSubway passes type 2; MainActivityTest shows these values
        // give the bus and subway titles.
        click(R.id.cardBus);
        assertEquals(1, opened().getIntExtra("type", 0));
        click(R.id.cardSubway);
        assertEquals(2, opened().getIntExtra("type", 0));
        assertOpens(R.id.bottomCardCompass, CompassActivity.class);
        assertOpens(R.id.bottomCardGPS, GPSRadarActivity.class);
        assertOpens(R.id.cardSearch, SearchAddressActivity.class);
        assertOpens(R.id.llExplore, EarthActivity.class);
        assertOpens(R.id.ivMenu, MeActivity.class);
        assertOpens(R.id.rlAllPanorama, ScenicTabActivity.class);
        click(R.id.ivNavigation);
        // ivNavigation starts a search with an empty keyword, and each of the three bottom cards
        // passes its own searchTag.
        assertEquals("", opened().getStringExtra("keyword"));
        click(R.id.bottomCardChina);
        assertEquals("baidu", opened().getStringExtra("searchTag"));
        click(R.id.bottomCardWorld);
        assertEquals("google", opened().getStringExtra("searchTag"));
        click(R.id.bottomCardVR);
        assertEquals("720yun", opened().getStringExtra("searchTag"));
    }

    @Test
    public void countriesFillTheStripAndOpenTheirList() {
        start(false, false);
        RecyclerView strip = activity.findViewById(R.id.rvCountry);
        // Waits for all four countries and for rows to be laid out, since
        // findViewHolderForAdapterPosition finds only rows that are already bound.
        TestSupport.await(() -> strip.getAdapter().getItemCount() == 4 && strip.getChildCount() > 0);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = opened();
        assertEquals(PanoramaListActivity.class.getName(), intent.getComponent().getClassName());
        // The country arrives as a Parcelable extra under countryVO.
        CountryVO country = intent.getParcelableExtra("countryVO");
        assertEquals("日本", country.getShortName());
    }

    @Test
    public void previewsShowEachListsFirstPoster() {
        // Waits for the config before the activity starts, so the previews load with it in place.
        TestSupport.awaitConfig();
        start(false, false);
        // the first spot of the domestic, world and VR lists, each poster a colour of its own
        String[] posters = {"gugong", "fuji", "zhangjiajie"};
        int[] ids = {R.id.ivMainStreetChina, R.id.ivMainStreetWorld, R.id.ivMainStreetVR};
        for (int i = 0; i < ids.length; i++) {
            ImageView preview = activity.findViewById(ids[i]);
            // Images arrive later, so the test waits until the preview has a drawable.
            TestSupport.await(() -> preview.getDrawable() != null);
            Bitmap poster = BitmapFactory.decodeStream(StandInServer.class.getResourceAsStream("poster/" + posters[i] + ".png"));
            // Comparing pixel (0,0) tells the posters apart, and the poster name serves as the
            // failure message.
            assertEquals(posters[i], poster.getPixel(0, 0), ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0));
        }
    }
}
