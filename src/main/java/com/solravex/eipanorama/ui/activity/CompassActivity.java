/*
 * Title-bar screen whose only code names its layout, fragment_compass, which BaseActivity inflates
 * and binds in onCreate.
 */
package com.solravex.eipanorama.ui.activity;

import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.FragmentCompassBinding;

public class CompassActivity extends TitleBarActivity<FragmentCompassBinding> {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_compass;
    }
}
