package com.baidu.lbsapi.model;

/** Stand-in for the Baidu panorama SDK (com.baidu.lbsapi.model): whether a place has a street view, and its id. */
public class BaiduPanoData {
    private final String pid;

    public BaiduPanoData(String pid) {
        this.pid = pid;
    }

    public boolean hasStreetPano() {
        return pid != null;
    }

    public String getPid() {
        return pid;
    }
}
