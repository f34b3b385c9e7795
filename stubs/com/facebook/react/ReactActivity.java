// Stand-in for React Native's ReactActivity (react-android cannot load on this JVM; see README).
// It does the host's part at start-up, and lets a caller standing in for JS call modules and render views.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class ReactActivity extends Activity {
    private final Map<String, NativeModule> nativeModules = new HashMap<>();
    private final Map<String, ViewManager> viewManagers = new HashMap<>();
    private ReactApplicationContext reactContext;
    private ViewManager shownManager;
    private View shownView;

    /** The JS component that this activity runs. */
    protected String getMainComponentName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("ReactNative", "Running \"" + getMainComponentName() + "\"");
        reactContext = new ReactApplicationContext(getApplicationContext());
        for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getReactNativeHost().getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                nativeModules.put(module.getName(), module);
            }
            for (ViewManager manager : reactPackage.createViewManagers(reactContext)) {
                viewManagers.put(manager.getName(), manager);
            }
        }
        // The stub makes this activity current as soon as it is created; React Native's context
        // takes the activity when the host resumes.
        reactContext.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        unmount();
        super.onDestroy();
    }

    /** Drops the shown view, as React Native does when JS unmounts it or the activity goes. */
    @SuppressWarnings("unchecked")
    private void unmount() {
        if (shownView != null) {
            shownManager.onDropViewInstance(shownView);
            shownView = null;
        }
    }

    public NativeModule getNativeModule(String name) {
        return nativeModules.get(name);
    }

    public ViewManager getViewManager(String name) {
        return viewManagers.get(name);
    }

    /** Calls a module's @ReactMethod by name, as JS does. */
    public void callMethod(String moduleName, String methodName, Object... args) {
        NativeModule module = nativeModules.get(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("no native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)) {
                try {
                    method.invoke(module, args);
                    return;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
        throw new IllegalArgumentException(moduleName + " has no @ReactMethod " + methodName);
    }

    /** Creates a view of the named component, sets its JS props and shows it in place of the one shown before. */
    @SuppressWarnings("unchecked")
    public View render(String componentName, Map<String, Object> props) {
        ViewManager manager = viewManagers.get(componentName);
        if (manager == null) {
            throw new IllegalArgumentException("no view manager " + componentName);
        }
        View view = manager.createView(new ThemedReactContext(reactContext, this));
        manager.updateProperties(view, props);
        unmount();
        setContentView(view);
        shownManager = manager;
        shownView = view;
        return view;
    }
}
