/*
 * Entry point for showing message text with stickers in a TextView. The constructor reads the
 * sticker icon size and padding from dimension resources and uses them to obtain the shared
 * CachingSpanLoader, with the same value for width and height. Each display call then builds a
 * fresh StickerTextApplier around that loader.
 */
package io.privobex.android.sdk.messaging.ui.sticker;

import android.content.Context;
import android.widget.TextView;

import io.privobex.android.sdk.messaging.Message;
import io.privobex.android.sdk.messaging.ui.R;

public class StickerManager {

    public static StickerManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StickerManager.class) {
                if (instance == null) {
                    instance = new StickerManager(context);
                }
            }
        }
        return instance;
    }

    private static StickerManager instance;

    private SpanLoader loader;

    public StickerManager(Context context) {
        int width = (int) context.getResources().getDimension(R.dimen.sticker_icon_size);
        int padding = (int) context.getResources().getDimension(R.dimen.sticker_icon_padding);
        // Because the loader is a singleton, a StickerManager created later with different
        // dimensions still uses the first loader's size.
        loader = CachingSpanLoader.getInstance(context, width, width, padding);
    }

    /**
     * Drops the shared instance; the next getInstance call creates a new one.
     */
    public static void clearInstance() {
        // Only the manager is reset; the CachingSpanLoader singleton, along with its cached spans
        // and size, stays in place.
        instance = null;
    }


    public void display(Message message, TextView textView) {
        StickerTextApplier
                .create(loader)
                .setTextWithStickers(message, textView);
    }

}
