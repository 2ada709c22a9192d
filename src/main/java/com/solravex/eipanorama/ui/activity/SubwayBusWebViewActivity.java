/*
 * Title-bar screen shared by two route views; the int extra type picks the title after the base
 * class's setup.
 */
package com.solravex.eipanorama.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.ActivityWebBinding;

/** Bus (type 1) or subway (type 2) routes, under that title. */
public class SubwayBusWebViewActivity extends TitleBarActivity<ActivityWebBinding> {
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, SubwayBusWebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // A missing extra defaults to 1, the bus title; any other value picks subway, so type 2
        // and type 5 both show the subway title.
        binding.tvTitle.setText(getIntent().getIntExtra("type", 1) == 1 ? R.string.title_bus : R.string.title_subway);
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
}
