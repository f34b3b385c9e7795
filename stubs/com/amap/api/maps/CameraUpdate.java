// Stand-in for AMap's map SDK, which draws through native libraries for Android devices (see README).
package com.amap.api.maps;

/** A camera move: the zoom level it sets. */
public class CameraUpdate {
    final float zoom;

    CameraUpdate(float zoom) {
        this.zoom = zoom;
    }
}
