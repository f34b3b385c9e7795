// Stand-in for AMap's map SDK, which draws through native libraries for Android devices (see README).
package com.amap.api.maps;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(zoom);
    }
}
