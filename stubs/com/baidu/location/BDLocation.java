/*
 * Stand-in for the maker's location SDK: an answer of the LocationClient, its code, city and
 * coordinates. The member names are those the app calls.
 */
package com.baidu.location;

public class BDLocation {
    /** The code of an answer without a position (the stand-in device never has one). */
    public static final int NO_FIX = 0;

    private final int code;
    private final String city;
    private final double latitude;
    private final double longitude;

    public BDLocation(int code, String city, double latitude, double longitude) {
        this.code = code;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** The answer's code. */
    public int m() {
        return code;
    }

    /** The city; null when unknown. */
    public String v() {
        return city;
    }

    /** Latitude. */
    public double d() {
        return latitude;
    }

    /** Longitude. */
    public double e() {
        return longitude;
    }
}
