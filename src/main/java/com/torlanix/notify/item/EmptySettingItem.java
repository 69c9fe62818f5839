/*
 * A stateless row with no constructor arguments: title and subtitle are null and the icon is 0. It
 * is never checked, its setters do nothing, and getType returns 10.
 */
package com.torlanix.notify.item;

public final class EmptySettingItem implements SettingItem {

    @Override
    final public String getTitle() {
        return null;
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
        return 10;
    }
}
