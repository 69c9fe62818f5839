/*
 * Row model that every setting item implements, with getType giving each class's integer code.
 */
package com.torlanix.notify.item;

public interface SettingItem {

    String getTitle();

    int getIconRes();

    boolean isChecked();

    String getSubtitle();

    void setSubtitle(String subtitle);

    void setChecked(boolean isChecked);

    int getType();
}
