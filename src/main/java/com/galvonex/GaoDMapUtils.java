/*
 * Turns AMap location results into text: a multi-line readable description of an AMapLocation, and
 * timestamp formatting through one shared, lazily built SimpleDateFormat. getLocationStr calls
 * formatUTC for the fix time and the callback time, and AMapInterface uses formatUTC for the same
 * two fields.
 */
package com.galvonex;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class GaoDMapUtils {
    public static final int MSG_LOCATION_START = 0;
    public static final int MSG_LOCATION_FINISH = 1;
    public static final int MSG_LOCATION_STOP = 2;
    public final static String KEY_URL = "URL";
    public final static String URL_H5LOCATION = "file:///android_asset/location.html";
    /**
     * Created on the first formatUTC call and reused afterwards; each call reapplies its own
     * pattern, so the formatter holds whatever pattern the last caller set.
     */
    private static SimpleDateFormat sdf = null;

    /**
     * 根据Location 具体的定位类型 获取该位置的描述
     */
    public synchronized static String getLocationStr(AMapLocation loc) {
        // A null location yields null, not an empty string.
        if (null == loc) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if (loc.getErrorCode() == 0) {
            // The success text lists fix, address and time fields, while the failure text lists
            // only the error code, info and detail; both end with the callback time line.
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + loc.getLocationType() + "\n");
            sb.append("经    度    : " + loc.getLongitude() + "\n");
            sb.append("纬    度    : " + loc.getLatitude() + "\n");
            sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + loc.getProvider() + "\n");

            sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
            sb.append("角    度    : " + loc.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + loc.getSatellites() + "\n");
            sb.append("国    家    : " + loc.getCountry() + "\n");
            sb.append("省            : " + loc.getProvince() + "\n");
            sb.append("市            : " + loc.getCity() + "\n");
            sb.append("城市编码 : " + loc.getCityCode() + "\n");
            sb.append("区            : " + loc.getDistrict() + "\n");
            sb.append("区域 码   : " + loc.getAdCode() + "\n");
            sb.append("地    址    : " + loc.getAddress() + "\n");
            sb.append("兴趣点    : " + loc.getPoiName() + "\n");
            sb.append("兴趣点    : " + loc.getAoiName() + "\n");
            //定位完成的时间
            sb.append("定位时间: " + formatUTC(loc.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + loc.getErrorCode() + "\n");
            sb.append("错误信息:" + loc.getErrorInfo() + "\n");
            sb.append("错误描述:" + loc.getLocationDetail() + "\n");
        }
        sb.append("回调时间: " + formatUTC(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");

        return sb.toString();
    }

    /**
     * 获取格式化时间
     *
     * @param time       时间戳（毫秒）
     * @param strPattern 格式，为空时使用 yyyy-MM-dd HH:mm:ss
     * @return 格式化后的时间，无法创建格式器时返回 "NULL"
     */
    public static String formatUTC(long time, String strPattern) {
        // A null or empty pattern falls back to the same pattern every caller in this code passes.
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (sdf == null) {
            try {
                // If construction throws, sdf stays null, this call returns "NULL" and the next
                // call tries again. Later calls go through applyPattern, which sits outside the
                // try, so a bad pattern there throws to the caller.
                sdf = new SimpleDateFormat(strPattern, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            sdf.applyPattern(strPattern);
        }
        // No time zone is set on the formatter, so SimpleDateFormat formats in the device's
        // default zone.
        return sdf == null ? "NULL" : sdf.format(time);
    }
}
