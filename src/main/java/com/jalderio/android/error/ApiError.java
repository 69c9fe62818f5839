/*
 * Error value holding a numeric id, an optional message and an optional payload of any type. The
 * two shorter constructors pass nulls to the full one. toErrorString renders these fields in
 * parentheses and, when the payload is itself an ApiError, nests that error's rendering inside.
 */
package com.jalderio.android.error;

import android.support.annotation.Nullable;

public class ApiError<T> {
    public T mErrorObj;
    public int mId;
    public String mMessage;

    public ApiError(int mId) {
        this(mId, null, null);
    }

    public ApiError(int mId, @Nullable String mMessage) {
        this(mId, mMessage, null);
    }

    public ApiError(int mId, @Nullable String mMessage, @Nullable T mErrorObj) {
        this.mErrorObj = mErrorObj;
        this.mId = mId;
        this.mMessage = mMessage;
    }

    public String toErrorString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" (");
        stringBuilder.append(getClass().getSimpleName());
        stringBuilder.append(", errorId: ");
        stringBuilder.append(this.mId);
        stringBuilder.append(", message: ");
        // A null message is appended as the literal text "null", since StringBuilder prints null
        // that way.
        stringBuilder.append(this.mMessage);
        if (this.mErrorObj != null) {
            stringBuilder.append(", errorObj: ");
            // A nested ApiError uses its own toErrorString, so a chain prints as nested
            // parentheses, e.g. " (ApiError, errorId: 1, message: null, errorObj:  (ApiError,
            // errorId: 2, message: null) ) ".
            stringBuilder.append(this.mErrorObj instanceof ApiError ? ((ApiError) this.mErrorObj).toErrorString() : this.mErrorObj.toString());
        }
        stringBuilder.append(") ");
        return stringBuilder.toString();
    }
}
