package com.baidu.lbsapi.panoramaview;

import android.content.Context;

import com.baidu.lbsapi.model.BaiduPanoData;

/**
 * Stand-in for the Baidu panorama SDK's request (com.baidu.lbsapi.panoramaview): answers from a
 * tiny table of covered points; within about a kilometre of one there is a street view.
 */
public class PanoramaRequest {
    /** Longitude, latitude and street-view id of each covered point. */
    private static final Object[][] COVERED = {
            {116.403963, 39.915119, "pano-beijing-tiananmen"},
            {121.490317, 31.241701, "pano-shanghai-bund"},
            {104.150916, 30.743319, "pano-chengdu-panda-base"},
    };
    private static PanoramaRequest instance;

    public static synchronized PanoramaRequest getInstance(Context context) {
        if (instance == null) {
            instance = new PanoramaRequest();
        }
        return instance;
    }

    public BaiduPanoData getPanoramaInfoByLatLon(double longitude, double latitude) {
        for (Object[] point : COVERED) {
            if (Math.abs((double) point[0] - longitude) < 0.01 && Math.abs((double) point[1] - latitude) < 0.01) {
                return new BaiduPanoData((String) point[2]);
            }
        }
        return new BaiduPanoData(null);
    }
}
