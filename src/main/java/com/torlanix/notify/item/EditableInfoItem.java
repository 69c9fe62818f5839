/*
 * A setting row with a fixed icon and title and a subtitle that setSubtitle replaces. It is never
 * checked, setChecked does nothing, and getType returns 13.
 */
package com.torlanix.notify.item;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public final class EditableInfoItem implements SettingItem {

    private int iconRes;
    private String title;
    /**
     * Starts as the constructor argument and is the only field that changes afterwards.
     */
    private String subtitle;

    public EditableInfoItem(@DrawableRes int iconRes, @NonNull String title, @NonNull String subtitle) {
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

    /**
     * Fixed false, so the row never reports a checked state.
     */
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

    @Override
    final public void setChecked(boolean isChecked) {
    }

    @Override
    final public int getType() {
        return 13;
    }
}
