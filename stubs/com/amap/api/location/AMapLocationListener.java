// Replacement for AMap's location SDK, handing on to Android's LocationManager and Geocoder (see README).
package com.amap.api.location;

/** Receives the client's answer. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
