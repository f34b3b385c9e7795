// Stand-in for React Native's IllegalViewOperationException (react-android cannot load on this JVM; see README).
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {
}
