// Replacement for AMap's location SDK, handing on to Android's LocationManager and Geocoder (see README).
package com.amap.api.location;

/** What a client is asked to do; it keeps what it is given. */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    /** Shared by every client in the process. */
    private static AMapLocationProtocol locationProtocol = AMapLocationProtocol.HTTP;

    /**
     * Only needAddress is ever read back. The mode, GPS-first, timeout, once-location, sensor,
     * Wi-Fi scan and cache settings, and the static protocol, are stored and ignored, unlike the
     * AMap SDK, which acts on them.
     */
    private AMapLocationMode locationMode;
    private boolean gpsFirst;
    private long httpTimeOut;
    private boolean needAddress;
    private boolean onceLocation;
    private boolean onceLocationLatest;
    private boolean sensorEnable;
    private boolean wifiScan;
    private boolean locationCacheEnable;

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
        locationProtocol = protocol;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long millis) {
        httpTimeOut = millis;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean onceLocationLatest) {
        this.onceLocationLatest = onceLocationLatest;
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean sensorEnable) {
        this.sensorEnable = sensorEnable;
        return this;
    }

    public AMapLocationClientOption setWifiScan(boolean wifiScan) {
        this.wifiScan = wifiScan;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }
}
