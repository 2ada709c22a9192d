package com.baidu.location;

/** Stand-in for the Baidu location SDK (com.baidu.location): the administrative area of a location. */
public class Address {
    public final String adcode;

    Address(String adcode) {
        this.adcode = adcode;
    }
}
