/*
 * The tests grant MAP_VR by storing its name under the features key.
 */
package com.solravex.net.net.constants;

/** Paid features a login may hold. */
public enum FeatureEnum {
    MAP_VR
}
