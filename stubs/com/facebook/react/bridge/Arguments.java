// Stand-in for React Native's Arguments (react-android cannot load on this JVM; see README).
package com.facebook.react.bridge;

public class Arguments {
    public static WritableMap createMap() {
        return new WritableMap();
    }
}
