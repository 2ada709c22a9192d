/*
 * Title-bar search screen with two entry points; the keyword variant stores the text under the
 * extra key keyword, and initView copies it into the search box.
 */
package com.solravex.eipanorama.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.ActivitySearchAddressBinding;

/** Searches for a place; a keyword given at start stands in the box. */
public class SearchAddressActivity extends TitleBarActivity<ActivitySearchAddressBinding> {
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchAddressActivity.class));
    }

    public static void startWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, SearchAddressActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        // Without a keyword extra getStringExtra gives null, so a plain start leaves the box
        // empty.
        binding.etSearch.setText(getIntent().getStringExtra("keyword"));
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_address;
    }
}
