// Stand-in for React Native's ReactNativeHost (react-android cannot load on this JVM; see README).
package com.facebook.react;

import android.app.Application;

import java.util.List;

/** Lists the packages whose modules and view managers the host registers. */
public abstract class ReactNativeHost {
    /**
     * The application is ignored here; React Native's host keeps it.
     */
    protected ReactNativeHost(Application application) {
    }

    protected abstract List<ReactPackage> getPackages();
}
