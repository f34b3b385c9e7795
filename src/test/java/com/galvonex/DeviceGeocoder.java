/*
 * Robolectric shadow of Geocoder that ignores the coordinates. It answers with the first entries
 * of a static list that tests fill.
 */
package com.galvonex;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's geocoder under Robolectric: it finds the addresses that a test or the example gives
 * the device, for every Geocoder that the app makes.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {
    /**
     * Static, so entries outlive a test; LocationTest clears it before each test.
     */
    public static final List<Address> addresses = new ArrayList<>();

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // The result is a copy, so callers cannot change the list. For example, maxResults 1 with
        // two entries gives only the first.
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }
}
