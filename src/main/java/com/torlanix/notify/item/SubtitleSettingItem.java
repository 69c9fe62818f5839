/*
 * A row with a fixed icon and title and a replaceable subtitle that is never checked, with getType
 * returning 14. The class and getType are not final, and LongSubtitleItem relies on that to reuse
 * everything else while returning its own code.
 */
package com.torlanix.notify.item;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public class SubtitleSettingItem implements SettingItem {

    private int iconRes;
    private String title;
    private String subtitle;

    public SubtitleSettingItem(@DrawableRes int iconRes, @NonNull String title,
            @NonNull String subtitle) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    final public String getTitle() {
        return title;
    }

    @Override
    final public int getIconRes() {
        return iconRes;
    }

    @Override
    final public boolean isChecked() {
        return false;
    }

    @Override
    final public String getSubtitle() {
        return subtitle;
    }

    @Override
    final public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Ignores its argument, so isChecked stays false.
     */
    @Override
    final public void setChecked(boolean isChecked) {
    }

    @Override
    public int getType() {
        return 14;
    }
}
