/*
 * Title-bar screen opened by the VIP dialog's confirm button; it only names activity_pay_vip.
 */
package com.solravex.eipanorama.ui.activity;

import android.os.Bundle;

import com.hmkj.awty.R;
import com.solravex.eipanorama.databinding.ActivityPayVipBinding;

public class PayVipActivity extends TitleBarActivity<ActivityPayVipBinding> {
    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_vip;
    }
}
