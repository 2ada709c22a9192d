/*
 * Title-bar screen showing a scenic spot's web page: start copies the spot's name and URL into the
 * intent, and initView, after the base setup, sets the title and loads the URL into the binding's
 * WebView.
 */
package com.solravex.eipanorama.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.ActivityScenicWebviewBinding;
import com.solravex.net.net.common.vo.ScenicSpotVO;

/** A scenic spot's page, under its name. */
public class ScenicWebViewActivity extends TitleBarActivity<ActivityScenicWebviewBinding> {
    /**
     * Only name and url are passed, so the spot object itself need not be parcelable.
     */
    public static void start(Context context, ScenicSpotVO scenicSpot) {
        Intent intent = new Intent(context, ScenicWebViewActivity.class);
        intent.putExtra("name", scenicSpot.getName());
        intent.putExtra("url", scenicSpot.getUrl());
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvTitle.setText(getIntent().getStringExtra("name"));
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_scenic_webview;
    }
}
