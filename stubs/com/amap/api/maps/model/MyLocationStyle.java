// Stand-in for AMap's map SDK, which draws through native libraries for Android devices (see README).
package com.amap.api.maps.model;

/** How the location dot is shown; the stand-in shows none, so it keeps nothing. */
public class MyLocationStyle {
    public MyLocationStyle interval(long millis) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
