/*
 * Title-bar screen with no code beyond naming fragment_radar, which BaseActivity inflates and
 * binds.
 */
package com.solravex.eipanorama.ui.activity;

import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.FragmentRadarBinding;

public class GPSRadarActivity extends TitleBarActivity<FragmentRadarBinding> {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_radar;
    }
}
