/*
 * CacheUtils.getConfigInt reads these; BackendTest expects MAPVR_CHINA_ID to be 1.
 */
package com.solravex.net.net.constants;

/** Settings in the server's config, each under its name in lower case. */
public enum SysConfigEnum {
    MAPVR_CHINA_ID
}
