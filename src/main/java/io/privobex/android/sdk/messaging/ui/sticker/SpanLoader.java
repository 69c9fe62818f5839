/*
 * Asynchronous lookup of an ImageSpan for a URL, with results delivered through a SpanCallback.
 */
package io.privobex.android.sdk.messaging.ui.sticker;

interface SpanLoader {
    void loadSpan(String url, SpanCallback spanCallback);
}
