/*
 * Registers a native module named AMap that keeps the React context and can cache one MyAMapView,
 * found by its view tag in the current activity.
 */
package com.galvonex.GaoDMapZS;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class GaoDMapZSModule extends ReactContextBaseJavaModule {

    private MyAMapView mapView;

    private ReactApplicationContext reactContext;

    public GaoDMapZSModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "AMap";
    }

    private void setMyAMapView(int viewTag) {
        // The lookup runs only while nothing is cached, so the first view found stays even if a
        // different tag is passed later; it needs a current activity to exist.
        if (mapView == null) {
            mapView = reactContext.getCurrentActivity().findViewById(viewTag);
        }
    }
}
