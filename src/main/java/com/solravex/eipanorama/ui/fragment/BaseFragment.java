/*
 * Base for the app's tabs. onCreate registers the tab with EventBus when it has subscriber
 * methods, onCreateView inflates the subclass's layout with or without data binding, and
 * onViewCreated calls initViews. onDestroy unregisters, pairing with onCreate rather than with the
 * view, so a tab keeps receiving events while only its view is torn down. Helpers reach the
 * hosting BaseActivity for the loading and VIP dialogs.
 */
package com.solravex.eipanorama.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.solravex.eipanorama.ui.activity.BaseActivity;
import com.solravex.eipanorama.view.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * A tab over one layout, bound into mBinding when useDataBinding(). initViews runs once the view
 * exists. A tab with @Subscribe methods receives EventBus events while it exists.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment {
    protected B mBinding;
    /** The page of the tab's list that was asked for last; 0 is the first. */
    protected int currentPage = 0;

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public boolean useDataBinding() {
        return false;
    }

    protected void initViews() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.registerSubscriber(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getLayoutId(inflater, container, savedInstanceState);
        // Without data binding mBinding stays null, so only tabs returning true from
        // useDataBinding may read it.
        if (useDataBinding()) {
            // attachToParent is false because the fragment manager adds the returned view itself.
            mBinding = DataBindingUtil.inflate(inflater, layoutId, container, false);
            return mBinding.getRoot();
        }
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void dismissLoading() {
        // Skipped when the host is not a BaseActivity, or when a detached tab's getActivity is
        // null.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).hideLoading();
        }
    }

    public void showConfirmDialog(String title, String content, String confirmText, String cancelText, ConfirmDialog.ConfirmDialogListener listener) {
        // requireActivity throws if the tab is not attached, so call this only while attached.
        ConfirmDialog dialog = new ConfirmDialog(requireActivity());
        dialog.setTitleText(title);
        dialog.setContentText(content);
        dialog.setButtonText(confirmText, cancelText);
        dialog.setListener(listener);
        dialog.show();
    }

    /** Offers VIP through the hosting screen; confirming opens the pay screen. */
    public void showPayDialog() {
        ((BaseActivity<?>) requireActivity()).showVipDialog();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
