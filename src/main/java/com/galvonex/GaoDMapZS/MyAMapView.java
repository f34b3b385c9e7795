/*
 * Wraps an AMap MapView in a FrameLayout so React Native can place it, configures the map once at
 * construction, then draws overlays from JavaScript data. Construction creates the MapView, passes
 * it the current activity's intent extras, and sets the map type, location display, gestures,
 * controls and a starting zoom. Each of the three public setters converts a ReadableArray into
 * points and adds a polyline or markers to the shared aMap; the polyline field keeps the line
 * added most recently. onDestroy releases the MapView when the view is dropped.
 */
package com.galvonex.GaoDMapZS;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.galvonex.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyAMapView extends FrameLayout {

    private AMap aMap;
    private MapView mapView;
    public static final LatLng BEIJING = new LatLng(39.90403, 116.407525);
    public static final LatLng ZHONGGUANCUN = new LatLng(39.983456, 116.315495);// 中关村
    public static final LatLng SHANGHAI = new LatLng(31.238068, 120.501654);// 上海市
    public static final LatLng FANGHENG = new LatLng(39.989614, 116.481763);// 房恒
    public static final LatLng CHENGDU = new LatLng(30.679879, 104.064855);// 成都
    public static final LatLng XIAN = new LatLng(34.341568, 108.940174);// 西安
    public static final LatLng ZHENGZHOU = new LatLng(34.7466, 113.625367);// 郑州
    private Polyline polyline;
    /**
     * Corners of the fixed path drawn by addSolidPolyline: A to B runs 9 degrees east at latitude
     * 35.909736, B to C runs 4 degrees south, and C to D runs 10 degrees east.
     */
    private double Lat_A=35.909736;
    private double Lon_A=80.947266;
    private double Lat_B=35.909736;
    private double Lon_B=89.947266;
    private double Lat_C=31.909736;
    private double Lon_C=89.947266;
    private double Lat_D=31.909736;
    private double Lon_D=99.947266;

    private final ThemedReactContext reactContext;
    private final ViewGroup.LayoutParams layoutParams;

    private  LatLngBounds boundsToMove;
    private UiSettings mUiSettings;

    public MyAMapView(ThemedReactContext context) {
        super(context);
        this.reactContext = context;
        // The layout params are created before init because init applies them to the MapView so it
        // fills this frame.
        this.layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.init();
    }
    private void init() {
        this.mapView = new MapView(this.reactContext);
        this.mapView.setLayoutParams(this.layoutParams);
        this.addView(this.mapView);
        // Requires a current activity at construction time; its intent extras serve as the saved
        // state for MapView.onCreate, which runs before setUpMap reads the map.
        this.mapView.onCreate(this.reactContext.getCurrentActivity().getIntent().getExtras());
        this.setUpMap();

    }

    private void setUpMap() {
        this.aMap = this.mapView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        final MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位间隔,单位毫秒
        myLocationStyle.interval(3000);
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        mUiSettings=aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);//地图右下角，加号减号
        mUiSettings.setScaleControlsEnabled(true);//地图左下角，比例尺
        mUiSettings.setZoomPosition(2);
        mUiSettings.setLogoPosition(0);
        mUiSettings.setZoomGesturesEnabled(true);//缩放手势
        mUiSettings.setScrollGesturesEnabled(true);//滑动手势
        mUiSettings.setRotateGesturesEnabled(true);//旋转手势
        mUiSettings.setTiltGesturesEnabled(true);//倾斜手势
        // This second setZoomPosition call replaces the value 2 set above, so 8 is the value that
        // takes effect.
        mUiSettings.setZoomPosition(8);
        aMap.setMapTextZIndex(2);
        // The camera starts at zoom level 4; no target position is set here.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
    }
    /**
     * Destroys the native map, with its location updates, once React Native drops this view.
     */
    public void onDestroy() {
        this.mapView.onDestroy();
    }
    /**
     * Lines and markers only accumulate: none of these setters clears what an earlier value drew.
     */
    public void setPolylineDatas(ReadableArray polylineDatas){
        addBluePolylineDatas(polylineDatas);
    }
    public void setRedPolylineDatas(ReadableArray redPolylineDatas){
        addRedPolylineDatas(redPolylineDatas);
    }
    public void setPointAnnotations(ReadableArray pointAnnotations){
        addPointAnnotations(pointAnnotations);
    }
    /**
     * 用以上四组经纬度绘制一条实线
     */
    private void addSolidPolyline() {
        LatLng latlngA = new LatLng(Lat_A,Lon_A);
        LatLng latlngB = new LatLng(Lat_B,Lon_B);
        LatLng latlngC = new LatLng(Lat_C,Lon_C);
        LatLng latlngD = new LatLng(Lat_D,Lon_D);

        List<LatLng> latlngs = new ArrayList<LatLng>(); //点路径；
        latlngs.add(latlngA);
        latlngs.add(latlngB);
        latlngs.add(latlngC);
        latlngs.add(latlngD);
        // Draws at width 10 in an opaque near-black, argb(255, 1, 1, 1).
        aMap.addPolyline(new PolylineOptions().addAll(latlngs)
                .width(10).color(Color.argb(255, 1, 1, 1)));
    }

    /**
     蓝色的轨迹线
     */
    private void addBluePolylineDatas(ReadableArray data) {
        // Expects an array of [latitude, longitude] pairs whose entries are Double objects. For
        // [[39.9, 116.4], [31.2, 120.5]], the loop builds two LatLng points and one two-point
        // line; an empty array yields an empty path.
        ArrayList<Object> arrayList = data.toArrayList();

        List<LatLng> latlngs = new ArrayList<LatLng>(); //点路径；
        for(int i=0;i<arrayList.size();i++){
            ArrayList v = (ArrayList) arrayList.get(i);
           latlngs.add(new LatLng((double) v.get(0),(double)v.get(1)));
        }

        // Alpha 180 of 255 makes the blue about 71% opaque; the returned Polyline replaces the one
        // held in polyline.
        polyline=aMap.addPolyline(new PolylineOptions().addAll(latlngs)
                .width(10).setDottedLine(false).color(Color.argb(180, 30, 100, 212)));
    }

    /**
     * 绘制红色的轨迹线
     */

    private void addRedPolylineDatas(ReadableArray data) {
        ArrayList<Object> arrayList = data.toArrayList();
        List<LatLng> latlngs = new ArrayList<LatLng>(); //点路径；
        for(int i=0;i<arrayList.size();i++) {
            ArrayList v = (ArrayList) arrayList.get(i);
            latlngs.add(new LatLng((double) v.get(0), (double) v.get(1)));
        }
        // Uses the same alpha as the blue line, so the red is also about 71% opaque; this line
        // becomes the one held in polyline.
        polyline=aMap.addPolyline(new PolylineOptions().addAll(latlngs)
                .width(10).setDottedLine(false).color(Color.argb(180, 250, 0, 0)));
    }


    private void addPointAnnotations( ReadableArray data){
        ArrayList<Object> arrayList = data.toArrayList();
        for(int i=0;i<arrayList.size();i++){
            // Each item is a map holding coordinate as a [latitude, longitude] pair plus title,
            // subtitle and type; title, subtitle and type are read through toString, so each must
            // be present.
            Map pa=(Map)arrayList.get(i);

            ArrayList<Double> coor=(ArrayList)(pa.get("coordinate"));
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(coor.get(0), coor.get(1)));
            markerOption.title(pa.get("title").toString()).snippet(pa.get("subtitle").toString());
            // Markers are drawn at 0.8 alpha and cannot be dragged, and each one decodes its icon
            // bitmap from resources anew.
            markerOption.alpha(0.8f);
            markerOption.draggable(false);
                // type is matched by its string form: "0" picks amap_car, "1" to "5" pick
                // amap_station01 to amap_station05, and anything else picks amap_station06. A
                // JavaScript number 2 arrives as a Double whose string is "2.0", so it gets the
                // default icon.
                switch (pa.get("type").toString()){
                    // 车
                    case "0" :
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_car)));
                        break;
                    case "1" :
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_station01)));
                        break;
                    case "2" :
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_station02)));
                        break;
                    case "3" :
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_station03)));
                        break;
                    case "4" :
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_station04)));
                        break;
                    case "5" :
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_station05)));
                        break;
                    default:
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.amap_station06)));
                        break;
                }
                markerOption.setFlat(true);//设置marker平贴地图效果
                // The returned Marker is not kept, so markers stay on the map with no handle to
                // them here.
                aMap.addMarker(markerOption);
            }

    }

}
