/*
 * A title-only row whose subtitle is the empty string, whose icon is 0 and whose checked state is
 * false. Both setters ignore their arguments, and getType returns 11.
 */
package com.torlanix.notify.item;

import android.support.annotation.NonNull;

public final class FooterItem implements SettingItem {

    private String title;

    public FooterItem(@NonNull String title) {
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

    @Override
    final public String getSubtitle() {
        // Empty string rather than the null that some other items return.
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
        return 11;
    }
}
