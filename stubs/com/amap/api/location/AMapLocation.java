// Replacement for AMap's location SDK, handing on to Android's LocationManager and Geocoder (see README).
package com.amap.api.location;

import android.location.Location;

/**
 * A fix, or why there is none (error code 0 means a fix). Android gives no source for the city code, ad code and
 * AOI, so they stay empty.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "";
    String locationDetail = "";
    int locationType;
    String address = "";
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String poiName = "";

    AMapLocation(String provider) {
        super(provider);
    }

    AMapLocation(Location fix) {
        super(fix);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    /** 1 for a GPS fix, 0 for any other: Android does not say whether a network fix came from Wi-Fi or cells. */
    public int getLocationType() {
        return locationType;
    }

    /** The satellites that the GPS provider reports in the fix's extras, 0 where it reports none. */
    public int getSatellites() {
        return getExtras() == null ? 0 : getExtras().getInt("satellites");
    }

    public String getAddress() {
        return address;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return "";
    }
}
