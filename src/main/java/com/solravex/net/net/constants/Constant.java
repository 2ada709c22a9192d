/*
 * A static flag any code may read or set; HomeFragmentTest expects MainActivity's start to set it.
 */
package com.solravex.net.net.constants;

public class Constant {
    /** Set once the home map has loaded. */
    public static boolean IS_INIT_MAP = false;
}
