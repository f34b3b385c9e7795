/*
 * A Promise that only records its outcome, so tests can read it synchronously. value and error are
 * kept apart, and a later call overwrites an earlier one of the same kind.
 */
package com.galvonex;

import com.facebook.react.bridge.Promise;

/** Plays the JS side of a promise: keeps what it was settled with. */
public class JsPromise implements Promise {
    public Object value;
    public Object error;

    @Override
    public void resolve(Object value) {
        this.value = value;
    }

    @Override
    public void reject(Throwable error) {
        this.error = error;
    }

    @Override
    public void reject(String message) {
        this.error = message;
    }
}
