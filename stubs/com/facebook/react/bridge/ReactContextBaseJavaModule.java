// Stand-in for React Native's ReactContextBaseJavaModule (react-android cannot load on this JVM; see README).
package com.facebook.react.bridge;

/** Base of the app's native modules. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    /**
     * The context is dropped here; React Native's base class keeps it.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
