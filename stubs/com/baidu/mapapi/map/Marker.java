package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a marker added to the map. */
public class Marker {
    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }
}
