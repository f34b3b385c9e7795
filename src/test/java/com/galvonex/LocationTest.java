/*
 * Exercises AMapInterface.locationPromiseEvent and GaoDMapUtils against the stub location client.
 * Robolectric's LocationManager shadow supplies a GPS fix and DeviceGeocoder its address. Each
 * test starts with no addresses, a fresh activity and fine location granted, so without
 * giveFixAndAddress the client finds no fix and answers with code 13. The client answers through a
 * post to the main looper, so every call idles the looper before reading a result.
 */
package com.galvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.facebook.react.bridge.WritableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class LocationTest {
    /**
     * A whole hour in milliseconds (494867 hours), so formatted minutes and seconds are 00 in
     * whole-hour time zones.
     */
    private static final long FIX_TIME = 1781521200000L; // 2026-06-15 11:00 UTC

    private MainActivity activity;

    @Before
    public void start() {
        DeviceGeocoder.addresses.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stub client checks the permission when it answers, not when it is built, so this
        // covers every call. Without it, the failure would be code 12 instead of 13.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Gives the device a GPS fix in Beijing and the address that the geocoder finds there. */
    private void giveFixAndAddress() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.90403);
        fix.setLongitude(116.407525);
        fix.setAccuracy(5f);
        fix.setTime(FIX_TIME);
        // This becomes the only last-known fix, so the stub client takes it as the newest.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市东城区东长安街");
        address.setCountryName("中国");
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        DeviceGeocoder.addresses.add(address);
    }

    private Map<String, Object> locationPromiseEvent() {
        JsPromise promise = new JsPromise();
        activity.callMethod("AMapInterface", "locationPromiseEvent", promise);
        // Runs the client's posted answer; without it promise.value stays null and the cast below
        // throws.
        shadowOf(Looper.getMainLooper()).idle();
        return ((WritableMap) promise.value).toHashMap();
    }

    /** What the program's location client hands its listener. */
    private AMapLocation locate() {
        // A one-element array lets the lambda hand back a result; it stays null if the listener
        // never runs.
        AMapLocation[] answer = new AMapLocation[1];
        // Built with the default option, whose needAddress is false, so the fix here carries no
        // address.
        AMapLocationClient client = new AMapLocationClient(activity);
        client.setLocationListener(location -> answer[0] = location);
        client.startLocation();
        shadowOf(Looper.getMainLooper()).idle();
        return answer[0];
    }

    @Test
    public void locationPromiseEventResolvesWithTheFixWhenItArrives() {
        giveFixAndAddress();

        Map<String, Object> result = locationPromiseEvent();

        assertEquals("定位成功", result.get("code"));
        assertEquals("北京市东城区东长安街", result.get("formattedAddress"));
        assertEquals("中国", result.get("country"));
        assertEquals("北京市", result.get("city"));
        assertEquals(39.90403, (double) result.get("latitude"), 1e-9);
        assertEquals(116.407525, (double) result.get("longitude"), 1e-9);
        assertEquals(5.0, (double) result.get("accuracy"), 1e-9);
        assertEquals("gps", result.get("provider"));
        assertEquals(GaoDMapUtils.formatUTC(FIX_TIME, "yyyy-MM-dd HH:mm:ss"), result.get("positioningtime"));
        // Only the presence of callbacktime is checked, since the fix does not pin its value.
        assertTrue(result.containsKey("callbacktime"));
        assertFalse(result.containsKey("ErrorCode"));
    }

    @Test
    public void locationPromiseEventWithoutAFixResolvesTheFailure() {
        Map<String, Object> result = locationPromiseEvent();

        assertEquals("定位失败", result.get("code"));
        // 13 is what the stub client answers when neither provider has a fix.
        assertEquals(13, result.get("ErrorCode"));
        assertFalse(((String) result.get("ErrorInfo")).isEmpty());
        assertFalse(((String) result.get("LocationDetail")).isEmpty());
        assertFalse(result.containsKey("latitude"));
    }

    @Test
    public void locationTextDescribesAFixAndAFailure() {
        // No fix is given yet, so this is the code-13 failure.
        String failure = GaoDMapUtils.getLocationStr(locate());
        assertTrue(failure.startsWith("定位失败\n错误码:13\n"));
        assertTrue(failure.contains("回调时间: "));

        giveFixAndAddress();
        String fix = GaoDMapUtils.getLocationStr(locate());
        // Type 1 because the fix came from the GPS provider; longitude is printed before latitude.
        assertTrue(fix.startsWith("定位成功\n定位类型: 1\n经    度    : 116.407525\n纬    度    : 39.90403\n"));
        assertTrue(fix.contains("精    度    : 5.0米\n"));
        assertTrue(fix.contains("定位时间: " + GaoDMapUtils.formatUTC(FIX_TIME, "yyyy-MM-dd HH:mm:ss") + "\n"));
        // A null location gives null, not text.
        assertNull(GaoDMapUtils.getLocationStr(null));
    }

    @Test
    public void formatUTCFormatsATimeAndFallsBackForAnEmptyPattern() {
        assertEquals("2026-06-15", GaoDMapUtils.formatUTC(FIX_TIME, "yyyy-MM-dd"));
        // An empty pattern falls back to the full date-and-time form.
        assertEquals(GaoDMapUtils.formatUTC(FIX_TIME, "yyyy-MM-dd HH:mm:ss"), GaoDMapUtils.formatUTC(FIX_TIME, ""));
        // The regex leaves the hour open, so the check holds whichever time zone the formatter
        // uses.
        assertTrue(GaoDMapUtils.formatUTC(FIX_TIME, null).matches("2026-06-15 \\d\\d:00:00"));
    }
}
