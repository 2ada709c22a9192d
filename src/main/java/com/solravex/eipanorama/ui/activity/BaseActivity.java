/*
 * Base for every screen. onCreate inflates the subclass's layout through data binding, registers
 * the screen with EventBus when it has subscriber methods, then calls initView, which subclasses
 * extend after calling super. Subclasses pick the layout and turn the title bar and back button on
 * by overriding two flags. It also owns one lazily made progress dialog and the VIP offer, and
 * onDestroy closes the dialog and unregisters.
 */
package com.solravex.eipanorama.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hmkj.awty.R;
import com.solravex.eipanorama.view.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * A screen over one data-bound layout. Its title bar (R.id.toolbar, if the layout has one) shows
 * the screen's label and is shown only when shouldShowToolbar(); its back button only when
 * shouldShowBack(). A screen with @Subscribe methods receives EventBus events while it exists.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    protected B binding;
    protected com.yingyongduoduo.ad.a adHelper;
    private ProgressDialog loading;

    protected abstract int getLayoutId(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adHelper = new com.yingyongduoduo.ad.a();
        // binding must be set before initView, because subclasses' initView reads binding fields.
        binding = DataBindingUtil.setContentView(this, getLayoutId(savedInstanceState));
        registerSubscriber(this);
        initView();
    }

    public void initView() {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setVisibility(shouldShowToolbar() ? View.VISIBLE : View.GONE);
            ((TextView) findViewById(R.id.tvTitle)).setText(getTitle());
            View back = findViewById(R.id.ivBack);
            back.setVisibility(shouldShowBack() ? View.VISIBLE : View.GONE);
            // The back handler is attached even when the button is hidden; a hidden view gets no
            // taps.
            back.setOnClickListener(v -> finish());
        }
    }

    public boolean shouldShowToolbar() {
        return false;
    }

    public boolean shouldShowBack() {
        return false;
    }

    public void showLoading() {
        // Made once and reused, so repeated showLoading calls show the same dialog rather than
        // stacking new ones.
        if (loading == null) {
            loading = new ProgressDialog(this);
        }
        loading.show();
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loading != null) {
            loading.dismiss();
        }
    }

    /** Offers VIP; confirming opens the pay screen. */
    public void showVipDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitleText(getString(R.string.vip_dialog_title));
        dialog.setContentText(getString(R.string.vip_dialog_content));
        dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(BaseActivity.this, PayVipActivity.class));
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, since a dialog left showing on a destroyed
        // activity leaks its window.
        hideLoading();
        // The check skips screens with no subscriber methods, which were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** EventBus refuses a subscriber without @Subscribe methods, so only screens that have some are registered. */
    public static void registerSubscriber(Object screen) {
        // getMethods sees only public methods, inherited ones included, so a @Subscribe method
        // must be public to trigger registration.
        for (Method method : screen.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                EventBus.getDefault().register(screen);
                return;
            }
        }
    }
}
