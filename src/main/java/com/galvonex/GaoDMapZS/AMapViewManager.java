/*
 * Registers the native map as the React Native view RNTAMap and maps three array props from
 * JavaScript onto MyAMapView calls that draw blue lines, red lines and markers. Each view is built
 * with MyAMapView(context) and destroyed through its onDestroy when React drops it.
 */
package com.galvonex.GaoDMapZS;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class AMapViewManager extends ViewGroupManager<MyAMapView> {

    private static ReactApplicationContext reactContext;


    private Map<String, Object> constants;

    public AMapViewManager(ReactApplicationContext reactContext) {

        // The context is stored in a static field, so it holds the context of the most recently
        // constructed manager.
        this.reactContext = reactContext;
    }



    @Override
    public String getName() {
        return "RNTAMap";
    }

    @Override
    protected MyAMapView createViewInstance(ThemedReactContext reactContext) {
        return new MyAMapView(reactContext);
    }

    @Override
    public void onDropViewInstance(MyAMapView view) {
        super.onDropViewInstance(view);
        // After the base class cleanup, the wrapped MapView is destroyed as well.
        view.onDestroy();
    }

    /*设置蓝色轨迹线*/
    @ReactProp(name = "polylineDatas")
    public void setPolylineDatas(MyAMapView view, ReadableArray polylineDatas){
        // Every new value for this prop draws another line; lines drawn from earlier values stay
        // on the map.
        view.setPolylineDatas(polylineDatas);
    }

    /*设置红色轨迹线*/
    @ReactProp(name = "redPolylineDatas")
    public void setRedPolylineDatas(MyAMapView view, ReadableArray redPolylineDatas){
        view.setRedPolylineDatas(redPolylineDatas);
    }

    /*设置点标记*/
    @ReactProp(name = "pointAnnotations")
    public void setPointAnnotations(MyAMapView view, ReadableArray pointAnnotations){
        view.setPointAnnotations(pointAnnotations);
    }
}
