// Stand-in for React Native's ViewManager (react-android cannot load on this JVM; see README).
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/** Makes the native views of one JS component and sets their props. */
public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    /** Called when JS unmounts the view for good. */
    public void onDropViewInstance(T view) {
    }

    /** Hands each JS prop to the setter that carries its @ReactProp name; JS arrays arrive as ReadableArray. */
    public void updateProperties(T view, Map<String, Object> props) {
        for (Method setter : getClass().getMethods()) {
            ReactProp prop = setter.getAnnotation(ReactProp.class);
            if (prop == null || !props.containsKey(prop.name())) {
                continue;
            }
            Object value = props.get(prop.name());
            try {
                // Maps pass through as given here, where React Native hands setters a ReadableMap,
                // and a null prop arrives as null rather than as a default.
                setter.invoke(this, view, value instanceof List ? new ReadableArray((List<?>) value) : value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
