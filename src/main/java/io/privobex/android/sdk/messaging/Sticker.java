package io.privobex.android.sdk.messaging;

import java.util.Map;

/**
 * The class holds the metadata of sticker.
 */

public class Sticker {
    /**
     * Plain public fields with no validation, so every field may be null.
     */
    public String mName;
    public Map<String, String> mStickers;
    public String mMainImage;
}
