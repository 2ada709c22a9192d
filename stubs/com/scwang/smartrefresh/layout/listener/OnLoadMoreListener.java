package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for the refresh layout's load-more listener (com.scwang.smartrefresh.layout.listener). */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
