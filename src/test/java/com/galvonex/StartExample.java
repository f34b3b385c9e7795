/*
 * Runs as a JUnit test so that Robolectric can build MainActivity, then makes three calls in
 * order. First comes the device ID promise, then the location promise once a simulated GPS fix and
 * its address are in place, then a render of RNTAMap whose lines and markers are printed. Nothing
 * is asserted, so a failure shows only as an exception.
 */
package com.galvonex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.facebook.react.bridge.WritableMap;
import com.galvonex.GaoDMapZS.MyAMapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The start: Robolectric launches the app from its manifest, then this plays the JS app through the
 * host and prints what comes back. Not a test; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class StartExample {

    @Test
    public void run() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ACCESS_FINE_LOCATION lets the stub client's permission check pass, so it goes on to look
        // for a fix instead of answering code 12.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        JsPromise deviceId = new JsPromise();
        activity.callMethod("EqMarkModule", "EqMarkPromiseEvent", deviceId);
        // Only value is printed, so a rejected promise prints null.
        System.out.println("EqMarkModule.EqMarkPromiseEvent() -> " + deviceId.value);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90403);
        fix.setLongitude(116.407525);
        fix.setAccuracy(8f);
        // The current time, so the printed positioning time changes from run to run.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // No admin area is set, so the stub client leaves the province empty.
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市东城区东长安街");
        address.setCountryName("中国");
        address.setLocality("北京市");
        DeviceGeocoder.addresses.add(address);
        JsPromise location = new JsPromise();
        activity.callMethod("AMapInterface", "locationPromiseEvent", location);
        // Runs the client's posted answer. Without it, location.value is still null and the cast
        // on the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AMapInterface.locationPromiseEvent() -> " + ((WritableMap) location.value).toHashMap());

        // Type "0" gives the car icon and "1" the first station icon, the mapping MapTest checks.
        MyAMapView view = (MyAMapView) activity.render("RNTAMap", Map.of(
                "polylineDatas", List.of(List.of(39.90403, 116.407525), List.of(34.7466, 113.625367)),
                "redPolylineDatas", List.of(List.of(31.238068, 120.501654), List.of(30.679879, 104.064855)),
                "pointAnnotations", List.of(
                        Map.of("coordinate", List.of(39.90403, 116.407525), "title", "车", "subtitle", "京A", "type", "0"),
                        Map.of("coordinate", List.of(34.7466, 113.625367), "title", "站", "subtitle", "郑州", "type", "1"))));
        // The MapView is the view's first child, as MapTest asserts.
        AMap map = ((MapView) view.getChildAt(0)).getMap();
        System.out.println("<RNTAMap/> map type " + map.getMapType() + ", zoom " + map.getZoom());
        for (Polyline line : map.getPolylines()) {
            // %08X prints the ARGB color as eight hex digits with alpha first; for example, the
            // blue line argb(180, 30, 100, 212) prints B41E64D4. Width is rounded to a whole
            // number.
            System.out.printf("  line #%08X width %.0f through %s%n", line.getOptions().getColor(),
                    line.getOptions().getWidth(), line.getOptions().getPoints());
        }
        for (Marker marker : map.getMarkers()) {
            // Only the icon's size is printed; a marker without an icon would throw here.
            System.out.printf("  marker %s %s/%s, %dx%d icon%n", marker.getOptions().getPosition(),
                    marker.getOptions().getTitle(), marker.getOptions().getSnippet(),
                    marker.getOptions().getIcon().getBitmap().getWidth(), marker.getOptions().getIcon().getBitmap().getHeight());
        }
    }
}
