/*
 * Tab that only names fragment_me; useDataBinding stays false, so the base class inflates it
 * plainly and mBinding stays null.
 */
package com.solravex.eipanorama.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hmkj.awty.R;

public class MeFragment extends BaseFragment<ViewDataBinding> {
    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }
}
