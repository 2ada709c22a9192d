/*
 * Shows a satellite map with the user's location, a heading arrow, optional fixed markers and a
 * bottom sheet of shortcut cards that open other screens. The location client starts only after
 * the map finishes loading and permission checks pass. Each accepted fix updates the shared POI
 * bean, the address label and the map camera, then stops the client until the user asks to
 * re-center. Data loading runs through the event bus: country lists, three preview images and a
 * street-panorama lookup are requested here and answered by the @Subscribe handlers on the main
 * thread, which fill the list, images and panorama button.
 */
package com.solravex.eipanorama.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import lib.permission.core.PermissionCallback;
import lib.permission.core.PermissionRequester;

import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.model.BaiduPanoData;
import com.baidu.lbsapi.panoramaview.PanoramaRequest;
import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hmkj.awty.R;
import com.solravex.eipanorama.MyApplication;
import com.solravex.eipanorama.common.CityCodeHelper;
import com.solravex.eipanorama.common.EventPoster;
import com.solravex.eipanorama.sensor.Listeners;
import com.solravex.eipanorama.view.dialog.ConfirmDialog;
import com.solravex.eipanorama.databinding.FragmentHomeBinding;
import com.solravex.eipanorama.event.BaseMessageEvent;
import com.solravex.eipanorama.event.PanoramaEvent;
import com.solravex.eipanorama.event.StreetMessageEvent;
import com.solravex.eipanorama.ui.activity.CompassActivity;
import com.solravex.eipanorama.ui.activity.CountrySubActivity;
import com.solravex.eipanorama.ui.activity.EarthActivity;
import com.solravex.eipanorama.ui.activity.GPSRadarActivity;
import com.solravex.eipanorama.ui.activity.LiveActivity;
import com.solravex.eipanorama.ui.activity.MeActivity;
import com.solravex.eipanorama.ui.activity.PanoramaListActivity;
import com.solravex.eipanorama.ui.activity.PoiPanoramaActivity;
import com.solravex.eipanorama.ui.activity.ScenicTabActivity;
import com.solravex.eipanorama.ui.activity.SearchAddressActivity;
import com.solravex.eipanorama.ui.activity.SubwayBusWebViewActivity;
import com.solravex.eipanorama.ui.adapter.CountryListAdapter;
import com.solravex.eipanorama.utils.ImageLoader;
import com.solravex.net.net.AppExecutors;
import com.solravex.net.net.CacheUtils;
import com.solravex.net.net.PagedList;
import com.solravex.net.net.common.vo.CountryVO;
import com.solravex.net.net.common.vo.ScenicSpotVO;
import com.solravex.net.net.constants.Constant;
import com.solravex.net.net.constants.FeatureEnum;
import com.solravex.net.net.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the map's loaded callback, as the click handler for every wired view and as the receiver
 * of compass heading changes, so those three interfaces all route into this one instance.
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding>
        implements BaiduMap.OnMapLoadedCallback, View.OnClickListener, Listeners.OffsetListener {
    /**
     * Both location permissions are requested together; the granted callback starts location only
     * when all of them are granted.
     */
    private final static String[] PERMISSIONS = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Last heading from the orientation sensor, truncated to whole degrees; -1 until the first
     * reading arrives, and used as the direction of each new location fix.
     */
    private int direction = -1;
    private LocationClient locationClient;
    private BDAbstractLocationListener locationListener;
    private BaiduMap map;
    /**
     * True while the camera should still be moved to the next fix; cleared after a fix is handled
     * and set again by the my-location button.
     */
    private boolean needsLocationCenter = true;
    /**
     * True until the first valid fix, which is the only one that sets zoom level 6 and may add the
     * default marker.
     */
    private boolean initialZoom = true;
    private PanoramaRequest panoramaRequest;
    private Listeners orientationListener;
    /**
     * Positions of markers actually added to the map, used to build the bounds for
     * fitMapToMarkers.
     */
    private List<LatLng> markerPoints = new ArrayList<>();
    /**
     * Created at most once by initBMapManager, which runs from onCreate before the view exists.
     */
    private BMapManager mapManager = null;
    private CountryListAdapter countryListAdapter;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_home;
    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    // 添加默认标点（熊猫基地），使用自定义的图片资源
    private void addDefaultPandaMarker() {
        // 成都熊猫基地坐标
        double pandaLatitude = 30.743319;
        // Fixed coordinates for the optional default marker; it is added only on the first fix and
        // only when the config flag allows it.
        double pandaLongitude = 104.150916;
        
        addMarker(pandaLatitude, pandaLongitude, R.mipmap.ic_panda, "成都熊猫基地", "https://j.map.baidu.com/c4/ksLJ");
        // Fits the camera to all markers added so far; with only this marker the bounds cover a
        // single point.
        fitMapToMarkers();
    }

    private void setupCountryList() {
        // Each tapped country item opens its sub-screen through openCountry.
        countryListAdapter = new CountryListAdapter(countryVO -> openCountry(countryVO));
        mBinding.rvCountry.setAdapter(countryListAdapter);
        // Horizontal list, not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.rvCountry.setLayoutManager(linearLayoutManager);
    }

    private void openCountry(CountryVO vo) {
        CountrySubActivity.start(requireActivity(), vo);
    }

    /**
     * Every marker tap opens the live screen, whatever the marker; returning true marks the tap as
     * handled by this listener.
     */
    private boolean openLive(Marker marker) {
        Intent intent = new Intent(requireActivity(), LiveActivity.class);
        startActivity(intent);
        return true;
    }

    private void requestCountryList() {
        // Posts a request event; the country list arrives later in getCountryListEvent.
        EventPoster.post(new StreetMessageEvent.CountryListMessageEvent());
    }

    /**
     * Runs the panorama lookup on the network executor and reports through a PanoramaEvent that
     * panoramaEvent receives on the main thread; on any exception only the stack trace is printed
     * and no event is posted, so the panorama button stays as it was.
     */
    private void requestPanoramaInfo(final double x, final double y) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                try {
                    BaiduPanoData snapshot= panoramaRequest.getPanoramaInfoByLatLon(x,y);
                    BaseMessageEvent event=new PanoramaEvent();
                    // success is true only when the point has street panorama, and result carries
                    // the panorama id.
                    event.success=snapshot.hasStreetPano();
                    event.result= snapshot.getPid();
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void requestLocationPermission() {
        PermissionRequester permissionRequest = PermissionRequester.with(requireActivity());
        permissionRequest.permission(PERMISSIONS);
        permissionRequest.request(new PermissionCallback() {
            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                // When the user chose never to be asked again, the dialog cannot reappear, so the
                // permission settings page is opened instead.
                if (never) {
                    PermissionRequester.startPermissionActivity(requireActivity(), permissions);
                }
            }

            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                // Location starts only when every permission asked for was granted. Otherwise the
                // user is told to enable it in app settings.
                if (all) {
                    startLocation();
                } else {
                    Toast.makeText(requireActivity(), "获取权限失败，请到应用详情开启位置权限", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Renders the marker layout into a bitmap and adds it as a map overlay; the web URL travels in
     * the marker's extra bundle under "url". The point is recorded in markerPoints only when a
     * bitmap was produced, so the bounds never include a marker that was not drawn.
     */
    private void addMarker(double latitude, double longitude, int resId, String title, String webUrl) {
        // 定义Maker坐标点
        final LatLng point = new LatLng(latitude, longitude);
        // 构建Marker图标
        final View view = LayoutInflater.from(requireActivity()).inflate(R.layout.marker, null);
        ImageView icon = view.findViewById(R.id.ivPanda);
        icon.setImageResource(resId);
        view.setDrawingCacheEnabled(true);
        // The view is never attached to a window, so it must be measured with unspecified specs
        // and laid out by hand before its drawing cache holds anything.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        if (bitmap != null) {
            // Passes a mutable ARGB_8888 copy to the descriptor, so the icon no longer depends on
            // the drawing cache freed below.
            BitmapDescriptor bitMap = BitmapDescriptorFactory.fromBitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
            Bundle extraInfo = new Bundle();
            extraInfo.putString("url", webUrl);
            // 构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions().extraInfo(extraInfo).title(title).position(point).icon(bitMap);
            // 在地图上添加Marker，并显示
            map.addOverlay(option);
            markerPoints.add(point);
        }
        // Releases the cache bitmap whether or not a marker was added.
        view.destroyDrawingCache();
    }

    /**
     * Returns null when no marker has been added, because a builder with no points cannot form
     * bounds; callers must check for null.
     */
    protected LatLngBounds buildMarkerBounds() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (markerPoints != null && markerPoints.size() > 0) {
            for (int i = 0; i < markerPoints.size(); i++) {
                LatLng latLng = markerPoints.get(i);
                builder.include(latLng);
            }
            return builder.build();
        }
        return null;
    }

    /**
     * Reuses an existing manager but calls init on every call, with a listener that does nothing;
     * a false return only shows a long toast, so the rest of the screen still sets up.
     */
    public void initBMapManager(Context context) {
        if (mapManager == null) {
            mapManager = new BMapManager(context);
        }
        if (!mapManager.init(key -> {
        })) {
            Toast.makeText(MyApplication.getInstance().getApplicationContext(), "BMapManager  初始化错误!",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Wires all clicks to onClick, sets up the satellite map and bottom sheet, registers the map
     * callbacks and fires the first data requests. onMapLoaded, reached through the callback set
     * here, is what later triggers location.
     */
    @Override
    protected void initViews() {
        panoramaRequest = PanoramaRequest.getInstance(requireActivity());
        orientationListener = new Listeners(requireActivity());
        orientationListener.setOnOrientationListener(this);
        mBinding.llExplore.setOnClickListener(this);
        mBinding.ivMenu.setOnClickListener(this);
        mBinding.ivNavigation.setOnClickListener(this);
        mBinding.rlAllPanorama.setOnClickListener(this);
        mBinding.cardSearch.setOnClickListener(this);
        mBinding.ivSubway.setOnClickListener(this);
        mBinding.ivBus.setOnClickListener(this);
        mBinding.ivTraffic.setOnClickListener(this);
        mBinding.ivDrawer.setOnClickListener(this);
        mBinding.ivMyLocation.setOnClickListener(this);
        mBinding.ivPanorama.setOnClickListener(this);
        mBinding.tvZoomIn.setOnClickListener(this);
        mBinding.tvZoomOut.setOnClickListener(this);
        mBinding.ivBottomArrow.setOnClickListener(this);
        // These cards live inside the included bottom sheet layout, so they are found through its
        // root instead of the binding fields.
        mBinding.bottomSheetContent.findViewById(R.id.llMore).setOnClickListener(this);
        mBinding.bottomSheetContent.findViewById(R.id.cardBus).setOnClickListener(this);
        mBinding.bottomSheetContent.findViewById(R.id.cardSubway).setOnClickListener(this);
        mBinding.bottomSheetContent.findViewById(R.id.bottomCardChina).setOnClickListener(this);
        mBinding.bottomSheetContent.findViewById(R.id.bottomCardWorld).setOnClickListener(this);
        mBinding.bottomSheetContent.findViewById(R.id.bottomCardVR).setOnClickListener(this);
        mBinding.bottomSheetContent.findViewById(R.id.bottomCardCompass).setOnClickListener(this);
        mBinding.bottomSheetContent.findViewById(R.id.bottomCardGPS).setOnClickListener(this);
        mBinding.bottomSheetContent.findViewById(R.id.bottomCardLevel).setOnClickListener(this);

        // Hidden until a PanoramaEvent reports street panorama at the current location.
        mBinding.ivPanorama.setVisibility(View.GONE);
        mBinding.mapView.showZoomControls(false);
        map = mBinding.mapView.getMap();
        // The ivDrawer click cycles map types down from here and falls back to satellite.
        map.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        // mapStatusListener is a field initializer, so it already exists when this runs during
        // initViews.
        map.setOnMapStatusChangeListener(mapStatusListener);
        mBinding.searchOption.setVisibility(com.yingyongduoduo.ad.config.AppConfig.isSearchOptionVisible() ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvTitle.setText(com.yingyongduoduo.ad.config.AppConfig.getHomeTitle(requireActivity()));
        bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheet);
        // Starts hidden, so the search option begins one full offset lower and the search card is
        // visible.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Only offsets between -1 (hidden) and 0 (collapsed) move the search option;
                // expanding beyond collapsed leaves it where it is.
                if (-1 <= slideOffset && 0 >= slideOffset) {
                    Log.e("MapFragment", "slideOffset = " + slideOffset);
                    float bottomSearchOptionHeight = getResources().getDimension(R.dimen.bottom_search_option_height);
                    // With height h, an offset of -1 gives h + h*0 = h (pushed fully down) and an
                    // offset of 0 gives h + h*(-1) = 0 (resting place), so the option slides up
                    // linearly as the sheet rises to collapsed.
                    mBinding.searchOption.setTranslationY(bottomSearchOptionHeight + bottomSearchOptionHeight * (-1 - slideOffset));
                    // The search card shows only when the sheet is exactly at -1, that is, fully
                    // hidden.
                    mBinding.cardSearch.setVisibility(slideOffset == -1 ? View.VISIBLE : View.GONE);
                }
            }
        });
        map.setOnMarkerClickListener(marker -> openLive(marker));
        map.setOnMapLoadedCallback(this);
        setupCountryList();
        requestCountryList();
        // Three separate requests whose answers fill the three preview images on the bottom sheet
        // cards.
        EventPoster.post(new StreetMessageEvent.HOME1());
        EventPoster.post(new StreetMessageEvent.HOME2());
        EventPoster.post(new StreetMessageEvent.HOME3());
    }

    /**
     * Builds the client, its options and the listener on the first call only; later calls just
     * restart the existing client, so the options cannot be changed through this method.
     */
    public void startLocation() {
        if (locationClient == null) {
            locationClient = new LocationClient(requireActivity().getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // Requests coordinates in the same system the map uses, so fixes can be drawn without
            // conversion.
            option.setCoorType("bd09ll");
            option.setOpenGps(true);
            // A 30000 ms scan span asks for repeated fixes, but handleLocation stops the client
            // after each one it accepts.
            option.setScanSpan(30000);
            option.setIsNeedAltitude(true);
            option.setIsNeedAddress(true);
            option.setIsNeedLocationDescribe(true);
            option.setLocationNotify(true);
            option.setNeedDeviceDirect(true);

            // Normal mode does not move the camera by itself; the camera is moved by hand in
            // handleLocation. A null custom marker uses the SDK's default location icon.
            MyLocationConfiguration locationConfiguration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL,
                    true,
                    null,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE);
            map.setMyLocationConfiguration(locationConfiguration);
            locationListener = new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    if (bdLocation == null) {
                        return;
                    }
                    handleLocation(bdLocation);
                }
            };
            locationClient.registerLocationListener(locationListener);
            locationClient.setLocOption(option);
        }
        locationClient.start();
    }

    /**
     * Once both flags are false, any further fix only stops the client. Otherwise a fix with a
     * zero or Double.MIN_VALUE coordinate is treated as failed and only records false under
     * "location_permission". A valid fix records true, copies the position and city into the
     * shared POI bean, stores a city code, shows the address text, moves the camera, draws the
     * location dot, asks for panorama info and stops the client.
     */
    private void handleLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            return;
        }
        if (!initialZoom && !needsLocationCenter) {
            locationClient.stop();
            return;
        }
        boolean locationState = !(bdLocation.getLatitude() == 0 || bdLocation.getLongitude() == 0 || bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == Double.MIN_VALUE);
        if (!locationState) {
            SharePreferenceUtils.put("location_permission", false);
            return;
        } else {
            SharePreferenceUtils.put("location_permission", true);
        }

        MyApplication.getPoiBean().setLongitude(bdLocation.getLongitude());
        MyApplication.getPoiBean().setLatitude(bdLocation.getLatitude());
        MyApplication.getPoiBean().setName("我的位置");
        MyApplication.getPoiBean().setCity(bdLocation.getCity());
        Address address = bdLocation.getAddress();
        if (address != null && !TextUtils.isEmpty(address.adcode)) {
            // Keeps only the first four characters of the area code; this assumes the code has at
            // least four characters.
            String code = address.adcode.substring(0, 4);
            CityCodeHelper.saveCityCode(code);
        }
        ((TextView) mBinding.bottomSheetContent.findViewById(R.id.tvAddress)).setText(bdLocation.getAddrStr());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        // First valid fix only: the flag is cleared before the marker is added, so the marker and
        // zoom level 6 are applied a single time.
        if (initialZoom) {
            initialZoom = false;
            if (com.yingyongduoduo.ad.config.AppConfig.isPandaMarkerEnabled()) {
                addDefaultPandaMarker();
            }
            builder.zoom(6);
        }

        // Without a zoom in the builder, later fixes only recenter and keep the current zoom
        // level.
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Uses the last compass heading, which is -1 if none has arrived yet.
        MyLocationData locationData = new MyLocationData.Builder()
                .direction(direction)
                .latitude(bdLocation.getLatitude())
                // 设置定位数据的经度信息
                .longitude(bdLocation.getLongitude())
                .accuracy(bdLocation.getRadius())
                .build();
        map.setMyLocationData(locationData);
        // Cleared here so that, together with initialZoom now false, later fixes stop the client
        // at the early return above.
        needsLocationCenter = false;

        // The lookup answers later through panoramaEvent, which shows or hides the panorama
        // button.
        requestPanoramaInfo(bdLocation.getLongitude(),bdLocation.getLatitude());

        locationClient.stop();
    }

    public void setMapType(int type) {
        map.setMapType(type);
    }

    /**
     * The button's selected state is the single source of the traffic setting: it is flipped first
     * and then copied to the map.
     */
    public void toggleTraffic() {
        mBinding.ivTraffic.setSelected(!mBinding.ivTraffic.isSelected());
        map.setTrafficEnabled(mBinding.ivTraffic.isSelected());
    }

    /**
     * Keeps the heading for future fixes and, once a location dot exists, redraws it in place with
     * the new direction, reusing its last position and accuracy.
     */
    @Override
    public void onOrientationChanged(float x) {
        direction = (int) x;
        if (map != null && map.getLocationData() != null) {
            MyLocationData locationData = new MyLocationData.Builder()
                    .direction(x)
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .latitude(map.getLocationData().latitude)
                    .longitude(map.getLocationData().longitude)
                    .accuracy(map.getLocationData().accuracy)
                    .build();
            map.setMyLocationData(locationData);
        }
    }

    /**
     * Shortcuts that need location first check permission and, when missing, show the explanation
     * dialog and return without opening anything.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSubway:
            case R.id.cardSubway:
                if (!hasLocationPermission()) {
                    showPermissionDialog();
                    return;
                }
                SubwayBusWebViewActivity.start(requireActivity(),2);
                break;
            case R.id.ivBus:
            case R.id.cardBus:
                if (!hasLocationPermission()) {
                    showPermissionDialog();
                    return;
                }
                SubwayBusWebViewActivity.start(requireActivity(),1);
                break;
            case R.id.bottomCardWorld:
                PanoramaListActivity.startWithSearchTag(requireActivity(), "google");
                break;
            case R.id.bottomCardVR:
                PanoramaListActivity.startWithSearchTag(requireActivity(), "720yun");
                break;
            case R.id.bottomCardCompass:
                if (!hasLocationPermission()) {
                    showPermissionDialog();
                    return;
                }
                startActivity(new Intent(requireActivity(), CompassActivity.class));
                break;
            case R.id.bottomCardGPS:
                if (!hasLocationPermission()) {
                    showPermissionDialog();
                    return;
                }
                startActivity(new Intent(requireActivity(), GPSRadarActivity.class));
                break;
            case R.id.bottomCardChina:
                PanoramaListActivity.startWithSearchTag(requireActivity(), "baidu");
                break;
            case R.id.llExplore:
                startActivity(new Intent(requireActivity(), EarthActivity.class));
                break;
            case R.id.ivMenu:
                startActivity(new Intent(requireActivity(), MeActivity.class));

                break;
            case R.id.ivDrawer:
                // Steps one map type down; any result of zero or below falls back to satellite.
                // For example, a type of 2 becomes 1, and a type of 1 becomes 0, which falls back
                // to satellite.
                int mapType = map.getMapType() - 1;
                setMapType(mapType > 0 ? mapType : BaiduMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.ivPanorama:
                // Opens panorama for the position last stored by handleLocation; the button is
                // shown only after a fix reported street panorama.
                PoiPanoramaActivity.start(requireActivity(), MyApplication.poiBean.getLatitude(), MyApplication.poiBean.getLongitude(), MyApplication.poiBean.getName());
                break;
            case R.id.rlAllPanorama:
                startActivity(new Intent(requireActivity(), ScenicTabActivity.class));
                break;
            case R.id.tvZoomIn:
                zoomIn();
                break;
            case R.id.tvZoomOut:
                zoomOut();
                break;
            case R.id.ivTraffic:
                toggleTraffic();
                break;
            case R.id.ivMyLocation:
                if (!hasLocationPermission()) {
                    showPermissionDialog();
                    return;
                }
                // Restarting the client lets handleLocation recenter on the next fix, while an
                // existing location dot is used to recenter at once.
                needsLocationCenter = true;

                if (locationClient != null) {
                    locationClient.start();
                    if (map.getLocationData() != null) {
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(new LatLng(map.getLocationData().latitude, map.getLocationData().longitude));
                        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    }
                } else {
                    // No client yet, so it is built and started for the first time.
                    startLocation();
                }

                break;
            case R.id.ivBottomArrow:
            case R.id.llMore:
                // The second test can never be false once the first is true, so the sheet expands
                // only from collapsed; from any other state, hidden and expanded included, it
                // collapses.
                if (bottomSheetBehavior.getState()==BottomSheetBehavior.STATE_COLLAPSED &&
                        bottomSheetBehavior.getState()!=BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                break;
            case R.id.cardSearch:
                if (!hasLocationPermission()) {
                    showPermissionDialog();
                    return;
                }
                SearchAddressActivity.start(requireActivity());
                break;
            case R.id.ivNavigation:
                SearchAddressActivity.startWithKeyword(requireActivity(), "");
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the map manager is initialised before any view or map is
        // created.
        initBMapManager(getActivity().getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 restarts location when that request returns, whatever its result code.
        if (requestCode == 111) {
            startLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the map view must still be reachable through the
        // binding at this point.
        mBinding.mapView.onDestroy();
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
        }
        // Guarded, so a fragment that was never registered does not try to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onMapLoaded() {
        // 隐藏地图自带的第二个子控件（标志或缩放按钮）
        View childAt = mBinding.mapView.getChildAt(1);
        // Hides the map view's second child only when it is an image or zoom control, so a
        // different layout leaves the map untouched.
        if (childAt instanceof ImageView || childAt instanceof ZoomControls) {
            childAt.setVisibility(View.INVISIBLE);
        }
        // Records globally that the map has finished loading, then begins the location flow.
        Constant.IS_INIT_MAP = true;
        checkLocationPermission();
    }

    /**
     * Stops updates and the compass while hidden; onResume undoes each of these steps.
     */
    @Override
    public void onPause() {
        mBinding.mapView.onPause();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        map.setMyLocationEnabled(false);
        orientationListener.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        mBinding.mapView.onResume();
        // Restarts only a client that already exists; before the first startLocation call there is
        // nothing to resume.
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.start();
        }
        map.setMyLocationEnabled(true);
        orientationListener.start();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mBinding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Animates over 500 ms to the bounds of every added marker; it does nothing when the map is
     * not yet set or no marker exists, and any error from the SDK is only printed.
     */
    public void fitMapToMarkers() {
        if (map == null) {
            return;
        }
        try {
            LatLngBounds bounds = buildMarkerBounds();
            if (bounds != null) {
                map.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds), 500);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void zoomOut() {
        // Zooms out only while above the minimum level, so repeated taps at the limit queue no
        // animation.
        if (map.getMinZoomLevel() < map.getMapStatus().zoom) {
            map.animateMapStatus(MapStatusUpdateFactory.zoomOut());
        }
    }

    public void zoomIn() {
        if (map.getMaxZoomLevel() > map.getMapStatus().zoom) {
            map.animateMapStatus(MapStatusUpdateFactory.zoomIn());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The map view's lifecycle starts only once the fragment view exists, matching the
        // onResume, onPause and onDestroy calls above.
        mBinding.mapView.onCreate(getActivity(), savedInstanceState);
    }

    /**
     * Starts location when both permissions are granted, or on versions without runtime
     * permissions. Otherwise it shows the dialog only when the stored time of the last prompt is
     * older than the interval; the default of 0 means the first check always prompts.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            } else {
                long permissionTime = (long) SharePreferenceUtils.get("permissionTime", 0L);
                // 最多每12小时提示一次权限申请
                if (System.currentTimeMillis() - permissionTime > 43200000) {
                    showPermissionDialog();
                    // The time is saved when the dialog is shown, not when the user answers, so a
                    // dismissed dialog still waits out the full interval.
                    SharePreferenceUtils.put("permissionTime", System.currentTimeMillis());
                }
            }
        } else {
            startLocation();
        }
    }

    private void showPermissionDialog() {
        showConfirmDialog("权限申请", "感谢使用，地图定位功能需要获得位置权限，否则您可能无法正常使用，谢谢您的支持。", "去申请", "暂不", new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Only confirming leads to the system request; cancelling does nothing and
                // checkLocationPermission will ask again after its interval.
                requestLocationPermission();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Checks coarse location only, while checkLocationPermission needs both; the shortcuts
     * therefore open with coarse access alone.
     */
    public boolean hasLocationPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCountryListEvent(StreetMessageEvent.CountryListMessageEvent event) {
        dismissLoading();
        if (event != null) {
            List<CountryVO> data = event.response.getData();
            if (data != null) {
                // Page 0 replaces the adapter data; any later page is appended.
                if (currentPage == 0) {
                    countryListAdapter.setNewData(data);
                } else {
                    countryListAdapter.addData(data);
                }
            }
        }
    }

    /**
     * Shows the first item's poster on the China card. A null data set, a null content list or an
     * empty list leaves the image unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.HOME1 event) {
        if (event == null) {
            return;
        }
        PagedList<ScenicSpotVO> data = event.response.getData();
        if (data == null || data.getContent() == null) {
            return;
        }
        List<ScenicSpotVO> content = data.getContent();
        if (content == null || content.isEmpty()) {
            return;
        }
        // The prefix comes from the cached config, with a built-in fallback, and is joined
        // directly to the poster path.
        String imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.example/mapvr/");
        ImageLoader.loadImage(requireActivity(), imageUrlPrefix + content.get(0).getPoster(), mBinding.bottomSheetContent.findViewById(R.id.ivMainStreetChina));
    }

    /**
     * Same flow as the HOME1 handler, but fills the world card image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.HOME2 event) {
        if (event == null) {
            return;
        }
        PagedList<ScenicSpotVO> data = event.response.getData();
        if (data == null || data.getContent() == null) {
            return;
        }
        List<ScenicSpotVO> content = data.getContent();
        if (content == null || content.isEmpty()) {
            return;
        }
        String imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.example/mapvr/");
        ImageLoader.loadImage(requireActivity(), imageUrlPrefix + content.get(0).getPoster(), mBinding.bottomSheetContent.findViewById(R.id.ivMainStreetWorld));
    }

    /**
     * Same flow as the HOME1 handler, but fills the VR card image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStreetListEvent(StreetMessageEvent.HOME3 event) {
        if (event == null) {
            return;
        }
        PagedList<ScenicSpotVO> data = event.response.getData();
        if (data == null || data.getContent() == null) {
            return;
        }
        List<ScenicSpotVO> content = data.getContent();
        if (content == null || content.isEmpty()) {
            return;
        }
        String imageUrlPrefix = CacheUtils.getConfig("mapvr_image_url_prefix", "https://static.example/mapvr/");
        ImageLoader.loadImage(requireActivity(), imageUrlPrefix + content.get(0).getPoster(), mBinding.bottomSheetContent.findViewById(R.id.ivMainStreetVR));
    }

    /**
     * Only the finish callback does work; the start and change callbacks are left empty.
     */
    BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // 未开通该功能时，限制放大级别并提示付费
            if (mapStatus.zoom > 18) {
                try {
                    boolean needPay = CacheUtils.isNeedPay();
                    if (needPay && !CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        map.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
                        showPayDialog();
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void panoramaEvent(PanoramaEvent result) {
            // Answers requestPanoramaInfo: the panorama button is visible only when the current
            // location has street panorama.
            mBinding.ivPanorama.setVisibility(result.success?View.VISIBLE:View.GONE);
    }

}
