/*
 * Turns on both flags BaseActivity.initView reads, so subclasses get a visible title bar and a
 * back button that finishes the screen.
 */
package com.solravex.eipanorama.ui.activity;

import androidx.databinding.ViewDataBinding;

/** A screen under a title bar with its label and a back button. */
public abstract class TitleBarActivity<B extends ViewDataBinding> extends BaseActivity<B> {
    @Override
    public boolean shouldShowToolbar() {
        return true;
    }

    @Override
    public boolean shouldShowBack() {
        return true;
    }
}
