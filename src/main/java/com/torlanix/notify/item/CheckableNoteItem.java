/*
 * A setting row with a fixed icon, title and subtitle, plus a checked flag that callers can flip.
 * It behaves exactly like the other Checkable item classes except that getType returns 8.
 */
package com.torlanix.notify.item;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

public final class CheckableNoteItem implements SettingItem {

    private int iconRes;
    private String title;
    private String subtitle;
    /**
     * The only field that changes after construction, through setChecked.
     */
    private boolean checked;

    public CheckableNoteItem(@DrawableRes int iconRes, @NonNull String title,
            @NonNull String subtitle, boolean checked) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.checked = checked;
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
        return checked;
    }

    @Override
    final public String getSubtitle() {
        return subtitle;
    }

    /**
     * Discards its argument, so getSubtitle keeps returning the constructor value.
     */
    @Override
    final public void setSubtitle(String subtitle) {
    }

    @Override
    final public void setChecked(boolean isChecked) {
        this.checked = isChecked;
    }

    @Override
    final public int getType() {
        return 8;
    }
}
