/*
 * Shows a MeFragment in a white content layout under a toolbar titled in initView, and passes the
 * ad container to adHelper on every resume.
 */
package com.solravex.eipanorama.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.ActivityContentWhiteBinding;
import com.solravex.eipanorama.ui.fragment.MeFragment;

public class MeActivity extends BaseActivity<ActivityContentWhiteBinding> implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adHelper.w(binding.adContainer, this);
    }

    @Override
    public void initView() {
        super.initView();
        binding.tvTitle.setText("我的");
        MeFragment meFragment = new MeFragment();
        // replace removes any fragment already in the container, such as one restored after a
        // recreation, so only one MeFragment is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContent, meFragment).commit();
    }

    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_content_white;
    }
}
