// Stand-in for AMap's map SDK, which draws through native libraries for Android devices (see README).
package com.amap.api.maps.model;

/** A lat/lng rectangle; the app only declares a field of this type. */
public class LatLngBounds {
}
