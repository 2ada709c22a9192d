/*
 * Read-only spot data filled from server JSON; BackendTest lists spots by name, and the home
 * previews show their poster images.
 */
package com.solravex.net.net.common.vo;

/** A scenic spot as the server lists it: its name, its page and its poster image's name. */
public class ScenicSpotVO {
    private String name;
    private String url;
    private String poster;
    private boolean vip;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }

    public boolean isVip() {
        return vip;
    }
}
