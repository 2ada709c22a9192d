/*
 * Title-bar screen with no logic of its own beyond naming fragment_earth for BaseActivity to bind.
 */
package com.solravex.eipanorama.ui.activity;

import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.FragmentEarthBinding;

public class EarthActivity extends TitleBarActivity<FragmentEarthBinding> {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_earth;
    }
}
