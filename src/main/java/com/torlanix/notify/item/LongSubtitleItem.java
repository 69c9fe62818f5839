/*
 * A SubtitleSettingItem that keeps all inherited state and behavior and changes only the type
 * code, returning 15 instead of 14.
 */
package com.torlanix.notify.item;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public final class LongSubtitleItem extends SubtitleSettingItem {

    public LongSubtitleItem(@DrawableRes int iconRes, @NonNull String title,
            @NonNull String subtitle) {
        super(iconRes, title, subtitle);
    }

    @Override
    final public int getType() {
        return 15;
    }
}
