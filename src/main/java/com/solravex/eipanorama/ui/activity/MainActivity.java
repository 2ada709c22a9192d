/*
 * Hosts four tab fragments in one container and switches between them from the bottom navigation
 * bar. Each fragment is created on its first selection and added under a fixed tag. After that it
 * is only hidden or shown, so its state survives tab changes. initView looks those tags up again
 * after a recreation, then shows the first tab. The VIP button sends a logged-in user either to a
 * notice or to PayVipActivity, and takes a guest through a confirm dialog first.
 */
package com.solravex.eipanorama.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.hmkj.awty.R;
import com.solravex.eipanorama.listener.Listeners;
import com.solravex.eipanorama.resource.ResourceHolder;
import com.solravex.eipanorama.view.dialog.ActionDialog;
import com.solravex.eipanorama.view.dialog.ConfirmDialog;
import com.solravex.eipanorama.databinding.ActivityMainBinding;
import com.solravex.eipanorama.ui.fragment.BaiduMapFragment;
import com.solravex.eipanorama.ui.fragment.HomeFragment;
import com.solravex.eipanorama.ui.fragment.LiveTabFragment;
import com.solravex.eipanorama.ui.fragment.MeFragment;
import com.solravex.net.net.CacheUtils;
import com.solravex.net.net.constants.FeatureEnum;

import java.util.concurrent.ExecutorService;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener, Listeners.OffsetListener {

    /**
     * Set in initView; showFragment depends on it, so no tab can be shown before initView has run.
     */
    private FragmentManager fragmentManager;
    /**
     * Each tab field stays null until its tab is first shown or found by tag, and the null checks
     * in hideAllFragments and showFragment rely on that.
     */
    private LiveTabFragment liveTabFragment;
    private BaiduMapFragment baiduMapFragment;
    private HomeFragment homeFragment;
    private MeFragment meFragment;
    private ResourceHolder resourceHolder;
    private ExecutorService executor;
    // Consumes long presses on the navigation items
    private View.OnLongClickListener longClickListener = v -> true;
    /**
     * Routes selections to onMenuItemSelected, which maps the four navigation ids to tab indexes 0
     * to 3.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = this::onMenuItemSelected;

    /**
     * Hides every tab created so far inside the caller's transaction, so the tab the caller then
     * shows is the only visible one; tabs never created are skipped.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (baiduMapFragment != null) {
            transaction.hide(baiduMapFragment);
        }
        if (liveTabFragment != null) {
            transaction.hide(liveTabFragment);
        }
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (meFragment != null) {
            transaction.hide(meFragment);
        }
    }

    /**
     * Returning true lets the bar mark the item as selected; an id outside the four tabs returns
     * false and leaves the current tab in place.
     */
    private boolean onMenuItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.navigation_1:
                showFragment(0);
                return true;
            case R.id.navigation_2:
                showFragment(1);
                return true;
            case R.id.navigation_3:
                showFragment(2);
                return true;
            case R.id.navigation_4:
                showFragment(3);
                return true;
        }

        return false;
    }

    /**
     * Uses one transaction to hide all tabs and then add or show the chosen one, so both take
     * effect together. For example, index 2 on first use creates the live tab and adds it under
     * "liveTabFragment"; later calls only show it. An index outside 0 to 3 hides every tab and
     * shows none.
     */
    public void showFragment(int index) {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        hideAllFragments(transaction);

        switch (index) {
            case 0: {
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    // The tag must match the one initView looks up, or a recreated activity would
                    // add a second copy of this tab.
                    transaction.add(R.id.fragmentContent, homeFragment, "homeFragment");
                } else {
                    transaction.show(homeFragment);
                }
            }
            break;

            case 1: {
                if (baiduMapFragment == null) {
                    baiduMapFragment = new BaiduMapFragment();
                    transaction.add(R.id.fragmentContent, baiduMapFragment, "baiduMapFragment");
                } else {
                    transaction.show(baiduMapFragment);
                }
            }
            break;
            case 2: {
                if (liveTabFragment == null) {
                    liveTabFragment = new LiveTabFragment();
                    transaction.add(R.id.fragmentContent, liveTabFragment, "liveTabFragment");
                } else {
                    transaction.show(liveTabFragment);
                }
            }
            break;

            case 3: {
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    transaction.add(R.id.fragmentContent, meFragment, "meFragment");
                } else {
                    transaction.show(meFragment);
                }
            }
            break;
        }

        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, though such a change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onBackPressed() {
        // adHelper is created here if it is still null, then k is called on it with this activity.
        if (adHelper == null) {
            adHelper = new com.yingyongduoduo.ad.a();
        }

        adHelper.k(this);
    }

    @Override
    public void onClick(View view) {
        // Only the VIP button is handled. A logged-in user who can use MAP_VR gets a toast; a
        // logged-in user without it goes to PayVipActivity. A guest gets a confirm dialog:
        // confirming opens an ActionDialog whose callback starts PayVipActivity, and cancelling
        // does nothing.
        switch (view.getId()) {
            case R.id.ivBuyVip: {
                if (CacheUtils.isLogin()) {
                    if (CacheUtils.canUse(FeatureEnum.MAP_VR)) {
                        Toast.makeText(this, "尊敬的用户，您当前已是VIP会员!", Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(new Intent(this, PayVipActivity.class));
                    }
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this);
                    confirmDialog.setTitleText("登录享有更多体验");
                    confirmDialog.setContentText("你还未登录，是否立即登录？");
                    confirmDialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            ActionDialog dialog = new ActionDialog(MainActivity.this);
                            dialog.setCallback(() -> startPayVipActivity());
                            dialog.show();
                        }

                        @Override
                        public void onCancel() {

                        }

                        private void startPayVipActivity() {
                            startActivity(new Intent(MainActivity.this, PayVipActivity.class));
                        }
                    });
                    confirmDialog.show();
                }
            }
            break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either field may still be null here, so each is shut down or released only when set.
        if (executor != null) {
            executor.shutdown();
        }
        if (resourceHolder != null) {
            resourceHolder.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        super.initView();
        // Only the first two navigation items get longClickListener, which consumes their long
        // presses.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        binding.bottomNavigation.findViewById(R.id.navigation_1).setOnLongClickListener(longClickListener);
        binding.bottomNavigation.findViewById(R.id.navigation_2).setOnLongClickListener(longClickListener);

        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the tabs it saved; take them back
        // so that they are hidden and shown rather than added again.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag("homeFragment");
        baiduMapFragment = (BaiduMapFragment) fragmentManager.findFragmentByTag("baiduMapFragment");
        liveTabFragment = (LiveTabFragment) fragmentManager.findFragmentByTag("liveTabFragment");
        meFragment = (MeFragment) fragmentManager.findFragmentByTag("meFragment");
        // Shows the home tab, reusing the restored instance if the lookup above found one.
        showFragment(0);
    }

    @Override
    public void onOffsetChanged(float offset) {
    }

}
