/*
 * Callback contract with one method for an ApiError subtype and one for a successful result.
 */
package com.jalderio.android.callback;

import com.jalderio.android.error.ApiError;

public interface ResultCallback<T, E extends ApiError> {
    void onError(E e);

    void onGetResult(T t);
}
