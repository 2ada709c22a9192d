package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.SDKInitializer;

/**
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.map): a plain surface coloured by
 * the map type, a logo at child index 1 and zoom controls, then one tappable child per marker.
 * It renders no map; onMapLoaded comes after its first layout.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final View surface;
    private boolean loaded;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!SDKInitializer.isInitialized()) {
            throw new IllegalStateException("SDKInitializer.initialize must run before a MapView is made");
        }
        surface = new View(context);
        addView(surface);
        ImageView logo = new ImageView(context);
        logo.setImageResource(android.R.drawable.ic_dialog_map);
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        addView(new ZoomControls(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        showMapType(map.getMapType());
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        getChildAt(2).setVisibility(show ? VISIBLE : GONE);
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Releases the map: its surface, controls and markers. */
    public void onDestroy() {
        removeAllViews();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            post(map::onLoaded);
        }
    }

    void showMapType(int type) {
        surface.setBackgroundColor(type == BaiduMap.MAP_TYPE_SATELLITE ? 0xFF33503E : 0xFFF1ECE2);
    }

    /**
     * Every marker sits at the view's centre whatever its position, unlike the real map, which
     * places each at its LatLng and moves it with the map.
     */
    void showMarker(Marker marker) {
        ImageView view = new ImageView(getContext());
        view.setImageBitmap(marker.options.icon.bitmap);
        view.setContentDescription(marker.options.title);
        view.setOnClickListener(v -> map.onMarkerClicked(marker));
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
