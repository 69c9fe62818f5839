/*
 * Callback for span loads, carrying ImageSpan results and StickerException errors through
 * DefaultResultCallback.
 */
package io.privobex.android.sdk.messaging.ui.sticker;

import android.text.style.ImageSpan;

import com.jalderio.android.callback.DefaultResultCallback;

interface SpanCallback extends DefaultResultCallback<ImageSpan, StickerException> {
}
