/*
 * A row with a fixed icon and title and no subtitle. It is never checked, its setters do nothing,
 * and getType returns 17; in everything but that code it matches IconSettingItem,
 * SimpleSettingItem and TitleSettingItem.
 */
package com.torlanix.notify.item;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public final class PlainSettingItem implements SettingItem {

    private int iconRes;
    private String title;

    public PlainSettingItem(@DrawableRes int iconRes, @NonNull String title) {
        this.iconRes = iconRes;
        this.title = title;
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

    /**
     * Null, not an empty string, so code reading the subtitle gets null for this item.
     */
    @Override
    final public String getSubtitle() {
        return null;
    }

    @Override
    final public void setSubtitle(String subtitle) {
    }

    @Override
    final public void setChecked(boolean isChecked) {
    }

    @Override
    final public int getType() {
        return 17;
    }
}
