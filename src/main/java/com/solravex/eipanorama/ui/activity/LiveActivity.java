/*
 * Title-bar screen whose only code names fragment_panda_live for the base class to inflate and
 * bind.
 */
package com.solravex.eipanorama.ui.activity;

import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.FragmentPandaLiveBinding;

public class LiveActivity extends TitleBarActivity<FragmentPandaLiveBinding> {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_panda_live;
    }
}
