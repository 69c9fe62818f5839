/*
 * A title-only row with icon 0, an empty-string subtitle and no checked state. Both setters ignore
 * their input and getType returns 6; in everything else it matches DescriptionItem and FooterItem.
 */
package com.torlanix.notify.item;

import android.support.annotation.NonNull;

public final class ReadOnlyItem implements SettingItem {

    private String title;

    public ReadOnlyItem(@NonNull String title) {
        this.title = title;
    }

    @Override
    final public String getTitle() {
        return title;
    }

    @Override
    final public int getIconRes() {
        return 0;
    }

    @Override
    final public boolean isChecked() {
        return false;
    }

    /**
     * Returns an empty string, never null.
     */
    @Override
    final public String getSubtitle() {
        return "";
    }

    @Override
    final public void setSubtitle(String subtitle) {
    }

    @Override
    final public void setChecked(boolean isChecked) {
    }

    @Override
    final public int getType() {
        return 6;
    }
}
