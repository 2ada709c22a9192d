package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d_2;

/**
 * Stand-in for the refresh layout under the names the app calls (com.scwang.smartrefresh.layout;
 * the served refresh-layout-kernel is built on the old support library and does not link here).
 * Around one scrolling child: a pull down at its top refreshes, a push up at its end loads more,
 * each once until it is ended.
 */
public class SmartRefreshLayout extends FrameLayout implements j {
    private final int touchSlop;
    private d_2 refreshListener;
    private b_2 loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public j J(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public j I(b_2 listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Loading more by itself at the list's end; this layout loads only on a push, as F(false) asks. */
    @Override
    public j F(boolean enabled) {
        return this;
    }

    @Override
    public j D(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public j m() {
        refreshing = false;
        return this;
    }

    @Override
    public j p() {
        loading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        float dy = event.getY() - downY;
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && (dy > touchSlop && !getChildAt(0).canScrollVertically(-1) || dy < -touchSlop && !getChildAt(0).canScrollVertically(1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (event.getY() > downY && !refreshing && refreshListener != null) {
                refreshing = true;
                refreshListener.d(this);
            } else if (event.getY() < downY && loadMoreEnabled && !loading && loadMoreListener != null) {
                loading = true;
                loadMoreListener.b(this);
            }
        }
        return true;
    }
}
