package com.baidu.location;

/** Stand-in for the Baidu location SDK (com.baidu.location): how the client locates. */
public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean needAddress;

    public void setLocationMode(LocationMode mode) {
    }

    /**
     * Ignored; Android's coordinates come back unconverted, unlike Baidu, which converts to this
     * type.
     */
    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean open) {
    }

    /** Milliseconds between reports; below 1000 the client reports once per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAltitude(boolean need) {
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }
}
