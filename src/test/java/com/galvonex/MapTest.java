/*
 * Renders RNTAMap through the activity with props shaped as the JS app sends them, and checks the
 * AMap it builds. The map must be normal at zoom 4. polylineDatas gives a blue line and
 * redPolylineDatas a red one. Each point annotation gives a marker whose icon is picked by type.
 * Points are [latitude, longitude] lists throughout. A second render must leave the first map with
 * my-location off, which the test reads as that map having been destroyed.
 */
package com.galvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.galvonex.GaoDMapZS.MyAMapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Every annotation shares one coordinate; titles and subtitles differ so markers can be
     * matched to inputs. type is passed as given, String or Integer.
     */
    private static Map<String, Object> annotation(String title, Object type) {
        Map<String, Object> annotation = new HashMap<>();
        annotation.put("coordinate", List.of(39.98, 116.31));
        annotation.put("title", title);
        annotation.put("subtitle", "subtitle of " + title);
        annotation.put("type", type);
        return annotation;
    }

    /** Renders RNTAMap with these props, as the JS app does, and gives its map. */
    private AMap render(Map<String, Object> props) {
        // The MapView must be the view's first child and fill it in both directions.
        MyAMapView view = (MyAMapView) activity.render("RNTAMap", props);
        MapView mapView = (MapView) view.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mapView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, mapView.getLayoutParams().height);
        return mapView.getMap();
    }

    /**
     * latLngs are flattened pairs, so there must be an even count. Value i is a latitude and i+1
     * its longitude, forming point i/2; four values give two points. A delta of 0 demands that the
     * doubles pass through unchanged.
     */
    private static void assertLine(PolylineOptions line, int color, double... latLngs) {
        assertEquals(color, line.getColor());
        assertFalse(line.isDottedLine());
        assertEquals(latLngs.length / 2, line.getPoints().size());
        for (int i = 0; i < latLngs.length; i += 2) {
            assertEquals(latLngs[i], line.getPoints().get(i / 2).latitude, 0);
            assertEquals(latLngs[i + 1], line.getPoints().get(i / 2).longitude, 0);
        }
    }

    /**
     * Decoded fresh, so sameAs compares pixels with what the marker shows.
     */
    private Bitmap icon(int drawable) {
        return BitmapFactory.decodeResource(activity.getResources(), drawable);
    }

    @Test
    public void rntAMapDrawsTheBlueAndRedLinesAndTheMarkers() {
        Map<String, Object> props = new HashMap<>();
        props.put("polylineDatas", List.of(List.of(39.90403, 116.407525), List.of(34.7466, 113.625367)));
        props.put("redPolylineDatas", List.of(List.of(31.238068, 120.501654), List.of(30.679879, 104.064855)));
        props.put("pointAnnotations", List.of(annotation("car", "0"), annotation("station", "1")));

        AMap map = render(props);

        // Neither the map type nor the zoom comes from props.
        assertEquals(AMap.MAP_TYPE_NORMAL, map.getMapType());
        assertEquals(4f, map.getZoom(), 0);
        // The blue line must be added before the red one, and both colors carry alpha 180.
        assertEquals(2, map.getPolylines().size());
        assertLine(map.getPolylines().get(0).getOptions(), Color.argb(180, 30, 100, 212),
                39.90403, 116.407525, 34.7466, 113.625367);
        assertLine(map.getPolylines().get(1).getOptions(), Color.argb(180, 250, 0, 0),
                31.238068, 120.501654, 30.679879, 104.064855);
        assertEquals(2, map.getMarkers().size());
        MarkerOptions car = map.getMarkers().get(0).getOptions();
        LatLng position = car.getPosition();
        assertEquals(39.98, position.latitude, 0);
        assertEquals(116.31, position.longitude, 0);
        assertEquals("car", car.getTitle());
        assertEquals("subtitle of car", car.getSnippet());
        // Markers keep the order of pointAnnotations.
        assertEquals("subtitle of station", map.getMarkers().get(1).getOptions().getSnippet());
    }

    @Test
    public void unmountingRntAMapDestroysItsMap() {
        AMap shown = render(Map.of());
        // With no props there are no lines or markers, but my-location is on for a shown map.
        assertTrue(shown.isMyLocationEnabled());

        // This render replaces the first, which must switch my-location off on the first map.
        render(Map.of());

        assertFalse(shown.isMyLocationEnabled());
    }

    @Test
    public void markerIconIsChosenByType() {
        // The last entry is the Integer 1, not the String "1", and it expects amap_station06, the
        // same icon as "6". So a type that is not one of these Strings gets the last station icon.
        Object[] types = {"0", "1", "2", "3", "4", "5", "6", 1};
        int[] icons = {R.drawable.amap_car, R.drawable.amap_station01, R.drawable.amap_station02,
                R.drawable.amap_station03, R.drawable.amap_station04, R.drawable.amap_station05,
                R.drawable.amap_station06, R.drawable.amap_station06};
        List<Object> annotations = new ArrayList<>();
        for (Object type : types) {
            annotations.add(annotation("type " + type, type));
        }

        AMap map = render(Map.of("pointAnnotations", annotations));

        for (int i = 0; i < icons.length; i++) {
            // The marker's BitmapDescriptor bitmap is compared pixel for pixel.
            Bitmap shown = map.getMarkers().get(i).getOptions().getIcon().getBitmap();
            assertTrue("type " + types[i], shown.sameAs(icon(icons[i])));
            // (i + 1) % 7 picks another icon among the first seven. For i = 6 it wraps to 0, the
            // car, and for i = 7 it gives station01. This relies on the drawables differing in
            // pixels.
            assertFalse("type " + types[i], shown.sameAs(icon(icons[(i + 1) % 7])));
        }
    }
}
