/*
 * Names the three native modules and the one view manager that the React Native host builds for a
 * ReactApplicationContext. JS reaches each module by the name its own getName gives: StartTest
 * finds them as AMapInterface, EqMarkModule and AMap. The map view is reached as RNTAMap.
 */
package com.galvonex;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.galvonex.EquipmentMarking.EqMarkModule;
import com.galvonex.GaoDMapZS.AMapViewManager;
import com.galvonex.GaoDMapZS.GaoDMapZSModule;

import java.util.Arrays;
import java.util.List;

/**
 * The app's native modules and its map view manager, as the React Native host registers them.
 */
public class GalvoNexPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call makes new instances, all sharing the one reactContext.
        return Arrays.<NativeModule>asList(
                new AMapInterface(reactContext),
                new EqMarkModule(reactContext),
                new GaoDMapZSModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(new AMapViewManager(reactContext));
    }
}
