/*
 * Result callback that also receives a default result, besides the inherited error and result
 * methods.
 */
package com.jalderio.android.callback;

import com.jalderio.android.error.ApiError;

public interface DefaultResultCallback<T, E extends ApiError> extends ResultCallback<T, E> {
    void onGetDefaultResult(T t);
}
