package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Stand-in for the refresh layout's refresh listener (com.scwang.smartrefresh.layout.listener). */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
