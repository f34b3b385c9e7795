/*
 * Exposes a React Native method that starts a one-shot AMap location request and resolves the
 * caller's promise with a map of the result. Each call queues its promise and rebuilds the
 * location client through startLocation. startLocation first tears down any previous client with
 * destroyLocation, then applies the options from getDefaultOption. The shared listener turns the
 * delivered AMapLocation into a WritableMap, resolves every queued promise with it and empties the
 * queue, so calls made before a fix arrives all receive that same result.
 */
package com.galvonex;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.IllegalViewOperationException;

import java.util.ArrayList;
import java.util.List;

/**
 * React Native module that runs one location fix per call and hands the JS side its result.
 */
public class AMapInterface extends ReactContextBaseJavaModule{

    /**
     * Result map built by the listener; it is reassigned to a new map on every callback.
     */
    WritableMap map;
    /**
     * Holds the map from the most recent callback, whether it was a success, a failure or a null
     * location.
     */
    WritableMap latestResult;
    /**
     * Promises waiting for the fix that the running client delivers to locationListener.
     */
    private final List<Promise> promises = new ArrayList<Promise>();

    //声明mlocationClient对象
    private AMapLocationClient mLocationClient = null;
    MapView mMapView= null;
    private AMapLocationClientOption locationOption = null;

    /**
     * Application context taken from the constructor; each new AMapLocationClient is created with
     * it.
     */
    private Context mContext;

    public AMapInterface(ReactApplicationContext ctx) {
        super(ctx);
        this.mContext = ctx;
    }

    @Override
    public String getName() {
        // JS reaches this module as NativeModules.AMapInterface, so changing this string breaks
        // the JS callers.
        return "AMapInterface";
    }

    @ReactMethod
    public void locationPromiseEvent(final Promise promise) {
        try {
            // Replaces the client each call; locationListener resolves every waiting promise
            // with the result of the fix when it arrives.
            promises.add(promise);
            startLocation();
        } catch(IllegalViewOperationException e) {
            // Only IllegalViewOperationException is caught here; any other exception from
            // startLocation propagates to the bridge.
            promise.reject(e);
        }
    }

    private void startLocation(){
        // Destroying first keeps at most one client alive. A promise queued for the discarded
        // client stays in promises and is resolved by whichever callback next reaches
        // locationListener.
        destroyLocation();
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        //初始化定位参数
        locationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(locationOption);
        // 设置定位监听
        mLocationClient.setLocationListener(locationListener);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        // 30000 ms gives a 30-second network request timeout.
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // Single-shot mode, so each startLocation yields one callback for the waiting promises.
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This is a static setter, so the protocol is set for every client in the process rather
        // than stored in mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }


    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // A new map per callback, so an object already published through latestResult is never
            // written to again.
            map = Arguments.createMap();
            // A null location still resolves the promises, with only a code entry and no
            // callbacktime.
            if (null != loc) {
                //解析定位结果
                // Error code 0 means success. JS tells the outcome apart by the "code" text; only
                // the failure branch carries ErrorCode, ErrorInfo and LocationDetail.
                if (0 == loc.getErrorCode()) {
                    map.putString("code", "定位成功");
                    map.putString("formattedAddress", loc.getAddress());
                    map.putString("country", loc.getCountry());
                    map.putString("province", loc.getProvince());
                    map.putString("city", loc.getCity());
                    map.putString("district", loc.getDistrict());
                    map.putString("citycode", loc.getCityCode());
                    map.putString("adcode", loc.getAdCode());
                    map.putString("street", loc.getStreet());
                    map.putString("number", loc.getStreetNum());
                    map.putString("POIName", loc.getPoiName());
                    map.putString("AOIName", loc.getAoiName());
                    map.putDouble("longitude", loc.getLongitude());
                    map.putDouble("latitude", loc.getLatitude());
                    map.putDouble("accuracy", loc.getAccuracy());
                    map.putString("provider", loc.getProvider());
                    map.putDouble("speed", loc.getSpeed());
                    // The fix time and the callback time both go through the shared formatter in
                    // GaoDMapUtils.
                    map.putString("positioningtime", GaoDMapUtils.formatUTC(loc.getTime(),"yyyy-MM-dd HH:mm:ss"));
                } else {
                    map.putString("code", "定位失败");
                    map.putInt("ErrorCode", loc.getErrorCode());
                    map.putString("ErrorInfo", loc.getErrorInfo());
                    map.putString("LocationDetail", loc.getLocationDetail());
                }
                map.putString("callbacktime",GaoDMapUtils.formatUTC(System.currentTimeMillis(),"yyyy-MM-dd HH:mm:ss"));
                latestResult = map;
            } else {
                map.putString("code", "定位失败，loc is null");
                latestResult = map;
            }
            // 等待定位回调后返回最近一次的定位结果
            for (Promise promise : promises) {
                promise.resolve(map);
            }
            // Clearing after the loop lets the next locationPromiseEvent start a fresh wait
            // instead of resolving an already settled promise again.
            promises.clear();
        }
    };

    /**
     * 根据返回值,显示相应的信息
     */
    private String getGPSStatusString(int statusCode){
        // Codes other than 0 to 4 fall to default and return the empty string.
        String str = "";
        switch (statusCode) {
            case 0:
                str = "GPS状态正常";
                break;
            case 1:
                str = "手机中没有GPS Provider，无法进行GPS定位";
                break;
            case 2:
                str = "GPS关闭，建议开启GPS，提高定位质量";
                break;
            case 3:
                str = "选择的定位模式中不包含GPS定位，建议选择包含GPS定位的模式，提高定位质量";
                break;
            case 4:
                str = "没有GPS定位权限，建议开启gps定位权限";
                break;
            default:
                break;
        }
        return str;
    }
    /**
     * 停止定位
     */
    private void stopLocation(){
        // 停止定位
        mLocationClient.stopLocation();
    }
    /**
     * 销毁定位
     */
    private void destroyLocation(){
        // Does nothing when no client exists, as on the first startLocation call; otherwise
        // onDestroy releases the SDK client before the references are dropped.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            locationOption = null;
        }
    }
}
