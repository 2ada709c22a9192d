package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (com.baidu.mapapi.map): how the my-location dot is drawn. */
public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor marker, int accuracyCircleFillColor, int accuracyCircleStrokeColor) {
    }
}
