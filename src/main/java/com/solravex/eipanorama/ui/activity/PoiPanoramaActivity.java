/*
 * start puts the name into the intent under the key name; initView, after the base class has set
 * the title from the label, overwrites it with that name.
 */
package com.solravex.eipanorama.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.ActivityPoiPanoramaBinding;

/** A place's street view, under the place's name. */
public class PoiPanoramaActivity extends TitleBarActivity<ActivityPoiPanoramaBinding> {
    public static void start(Context context, double latitude, double longitude, String name) {
        Intent intent = new Intent(context, PoiPanoramaActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView so this name replaces the label; a missing extra leaves the
        // title empty.
        binding.tvTitle.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_poi_panorama;
    }
}
