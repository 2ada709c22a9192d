/*
 * Stores a city code in shared preferences under the key cityCode, overwriting any earlier value.
 */
package com.solravex.eipanorama.common;

import com.solravex.net.net.util.SharePreferenceUtils;

public class CityCodeHelper {
    /** Keeps the city's area code. */
    public static void saveCityCode(String code) {
        SharePreferenceUtils.put("cityCode", code);
    }
}
