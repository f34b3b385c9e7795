// Stand-in for React Native's ReactApplication (react-android cannot load on this JVM; see README).
package com.facebook.react;

/** The app's Application, which owns the host. */
public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
