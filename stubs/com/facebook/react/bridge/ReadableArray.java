// Stand-in for React Native's ReadableArray (react-android cannot load on this JVM; see README).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A JS array as native code reads it: numbers are Doubles, arrays ArrayLists, objects HashMaps. */
public class ReadableArray {
    private final ArrayList<Object> items;

    public ReadableArray(List<?> jsArray) {
        items = toJs(jsArray);
    }

    public ArrayList<Object> toArrayList() {
        return new ArrayList<>(items);
    }

    private static Object toJsValue(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof List) {
            return toJs((List<?>) value);
        }
        if (value instanceof Map) {
            HashMap<String, Object> object = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.put(entry.getKey().toString(), toJsValue(entry.getValue()));
            }
            return object;
        }
        return value;
    }

    private static ArrayList<Object> toJs(List<?> list) {
        ArrayList<Object> array = new ArrayList<>();
        for (Object item : list) {
            array.add(toJsValue(item));
        }
        return array;
    }
}
