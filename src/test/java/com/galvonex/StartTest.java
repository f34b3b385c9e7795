/*
 * Boots MainActivity under Robolectric and checks that the application is MainApplication. It also
 * checks that each name JS uses resolves to the expected class through the host that
 * GalvoNexPackage fills.
 */
package com.galvonex;

import static org.junit.Assert.assertTrue;

import com.galvonex.EquipmentMarking.EqMarkModule;
import com.galvonex.GaoDMapZS.AMapViewManager;
import com.galvonex.GaoDMapZS.GaoDMapZSModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainActivityRegistersTheModulesAndTheMapViewThroughThePackage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(activity.getApplication() instanceof MainApplication);
        assertTrue(activity.getNativeModule("AMapInterface") instanceof AMapInterface);
        assertTrue(activity.getNativeModule("EqMarkModule") instanceof EqMarkModule);
        // The module name is not the class name: GaoDMapZSModule answers to AMap.
        assertTrue(activity.getNativeModule("AMap") instanceof GaoDMapZSModule);
        assertTrue(activity.getViewManager("RNTAMap") instanceof AMapViewManager);
    }
}
