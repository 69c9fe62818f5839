/*
 * Receives the original text, its rendered form and an integer result code.
 */
package io.privobex.android.sdk.messaging.ui.sticker;

interface SpannedCallback<T extends CharSequence> {
    void onResult(T original, CharSequence span, int resultCode);
}
