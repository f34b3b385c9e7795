// Stand-in for React Native's NativeModule (react-android cannot load on this JVM; see README).
package com.facebook.react.bridge;

/** A native module that JS reaches by its name. */
public interface NativeModule {
    String getName();
}
