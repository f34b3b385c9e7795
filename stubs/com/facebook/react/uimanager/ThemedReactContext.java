// Stand-in for React Native's ThemedReactContext (react-android cannot load on this JVM; see README).
package com.facebook.react.uimanager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.bridge.ReactApplicationContext;

/** The context that views are created in: the activity's theme, the application context's activity. */
public class ThemedReactContext extends ContextWrapper {
    private final ReactApplicationContext reactApplicationContext;

    public ThemedReactContext(ReactApplicationContext reactApplicationContext, Context base) {
        super(base);
        this.reactApplicationContext = reactApplicationContext;
    }

    public Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }
}
