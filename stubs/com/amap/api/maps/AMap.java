// Stand-in for AMap's map SDK, which draws through native libraries for Android devices (see README).
package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps what the app puts on the map: its type, zoom, lines and markers. */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Marker> markers = new ArrayList<>();
    private int mapType;
    private float zoom;
    private boolean myLocationEnabled;

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    /** The stand-in shows no location dot, so the style changes nothing; it keeps only the switch. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Labels are not drawn, so their layer changes nothing. */
    public void setMapTextZIndex(int zIndex) {
    }

    public void moveCamera(CameraUpdate update) {
        // Only the zoom is kept here; AMap's moveCamera moves the camera view itself.
        zoom = update.zoom;
    }

    public float getZoom() {
        return zoom;
    }

    public Polyline addPolyline(PolylineOptions options) {
        // Here the line is only kept in a list; AMap's addPolyline draws it on the map.
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
