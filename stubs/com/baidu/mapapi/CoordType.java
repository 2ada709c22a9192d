package com.baidu.mapapi;

/** Stand-in for the Baidu map SDK (com.baidu.mapapi): the coordinate systems the app may ask for. */
public enum CoordType {
    BD09LL
}
