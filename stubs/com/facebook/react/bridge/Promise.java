// Stand-in for React Native's Promise (react-android cannot load on this JVM; see README).
package com.facebook.react.bridge;

/** The JS promise that a module method settles; the caller standing in for JS hands it in. */
public interface Promise {
    void resolve(Object value);

    void reject(Throwable error);

    void reject(String message);
}
