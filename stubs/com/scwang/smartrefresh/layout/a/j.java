package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.b.d_2;

/** Stand-in for the refresh layout's interface (com.scwang.smartrefresh.layout.a), under the names the app calls. */
public interface j {
    /** Sets the refresh listener. */
    j J(d_2 listener);

    /** Sets the load-more listener. */
    j I(b_2 listener);

    /** Whether reaching the end of the list loads more by itself. */
    j F(boolean enabled);

    /** Whether load-more is enabled. */
    j D(boolean enabled);

    /** Ends a refresh. */
    j m();

    /** Ends a load-more. */
    j p();
}
