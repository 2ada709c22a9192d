/*
 * Title-bar screen with no code beyond naming fragment_scenic_tab for BaseActivity to bind.
 */
package com.solravex.eipanorama.ui.activity;

import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.FragmentScenicTabBinding;

public class ScenicTabActivity extends TitleBarActivity<FragmentScenicTabBinding> {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_scenic_tab;
    }
}
