package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

/** Stand-in for the refresh layout's refresh listener (com.scwang.smartrefresh.layout.b). */
public interface d_2 {
    void d(j refreshLayout);
}
