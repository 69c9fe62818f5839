/*
 * Error type for sticker loading: an ApiError holding a numeric code and an optional message and
 * cause.
 */
package io.privobex.android.sdk.messaging.ui.sticker;

import com.jalderio.android.error.ApiError;

class StickerException extends ApiError<Throwable> {

    public StickerException(int code) {
        super(code, null, null);
    }

    public StickerException(int code, String msg, Throwable throwable) {
        super(code, msg, throwable);
    }
}
