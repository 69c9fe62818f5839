/*
 * A callback pair: onSuccess receives the result and onFailure receives the error of type E.
 */
package io.privobex.android.sdk.base.interfaces;

/**
 * The outcome of an asynchronous operation: its result or its error.
 */
public interface OnResultListener<T, E extends Exception> {
    void onSuccess(T result);

    void onFailure(E e);
}
