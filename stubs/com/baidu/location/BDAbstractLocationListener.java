package com.baidu.location;

/** Stand-in for the Baidu location SDK (com.baidu.location): told of each location the client reports. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
