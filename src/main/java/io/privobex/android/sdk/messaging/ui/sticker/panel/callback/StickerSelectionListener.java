/*
 * Callback pair reporting that a sticker, given by URL and position, was selected or removed.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel.callback;

public interface StickerSelectionListener {

    void onStickerSelected(String url, int stickerPosition);

    void onStickerRemoved(String url, int stickerPosition);
}
