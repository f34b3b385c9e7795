// Stand-in for AMap's map SDK, which draws through native libraries for Android devices (see README).
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

/** A view holding one map; it draws nothing. */
public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    /**
     * Empty here; AMap's MapView sets up its map in onCreate.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Releases the map: the stand-in holds nothing but its location layer, which goes off. */
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    public AMap getMap() {
        return map;
    }
}
