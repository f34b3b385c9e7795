// Stand-in for React Native's WritableMap (react-android cannot load on this JVM; see README).
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map that native code fills for JS. */
public class WritableMap {
    private final HashMap<String, Object> values = new HashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}
