// Stand-in for React Native's ViewGroupManager (react-android cannot load on this JVM; see README).
package com.facebook.react.uimanager;

import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T> {
}
