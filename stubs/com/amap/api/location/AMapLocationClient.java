// Replacement for AMap's location SDK, handing on to Android's LocationManager and Geocoder (see README).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

/** Answers each startLocation once, on the main looper, with the device's newest fix or an error. */
public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable answer = this::answer;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Posts one answer whatever setOnceLocation says. The AMap SDK instead keeps reporting until
     * stopLocation unless once-location is set.
     */
    public void startLocation() {
        handler.post(answer);
    }

    public void stopLocation() {
        handler.removeCallbacks(answer);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void answer() {
        if (listener != null) {
            listener.onLocationChanged(locate());
        }
    }

    /**
     * Uses only the providers' last known fixes and never requests a fresh one. The AMap SDK
     * locates through its own service, so here no earlier fix always means code 13.
     */
    private AMapLocation locate() {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return failure(12, "缺少定位权限", "ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION are not granted");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : PROVIDERS) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                newest = fix;
            }
        }
        if (newest == null) {
            return failure(13, "没有可用的定位结果", "no fix from the gps or network provider");
        }
        AMapLocation location = new AMapLocation(newest);
        location.locationType = LocationManager.GPS_PROVIDER.equals(newest.getProvider()) ? 1 : 0;
        if (option.isNeedAddress()) {
            addAddress(location);
        }
        return location;
    }

    private boolean granted(String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static AMapLocation failure(int errorCode, String errorInfo, String locationDetail) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = errorCode;
        location.errorInfo = errorInfo;
        location.locationDetail = locationDetail;
        return location;
    }

    /** Fills the address from Geocoder's first Address; without one, the fix keeps empty address parts. */
    private void addAddress(AMapLocation location) {
        List<Address> found;
        try {
            found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            location.locationDetail = "no address: " + e.getMessage();
            return;
        }
        if (found == null || found.isEmpty()) {
            location.locationDetail = "no address for this fix";
            return;
        }
        Address address = found.get(0);
        location.address = text(address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0));
        location.country = text(address.getCountryName());
        location.province = text(address.getAdminArea());
        location.city = text(address.getLocality());
        location.district = text(address.getSubLocality());
        location.street = text(address.getThoroughfare());
        location.streetNum = text(address.getSubThoroughfare());
        location.poiName = text(address.getFeatureName());
    }

    private static String text(String part) {
        return part == null ? "" : part;
    }
}
