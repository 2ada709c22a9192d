package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

/** Stand-in for the refresh layout's load-more listener (com.scwang.smartrefresh.layout.b). */
public interface b_2 {
    void b(j refreshLayout);
}
