/*
 * An entry carrying only the given title; it returns null for navigation, bundle, analytics, badge
 * and children, 0 for the icon, and ignores both setters.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import java.util.List;

final public class TitleSideBarItem implements SideBarEntry {

    private String title;

    public TitleSideBarItem(String title) {
        this.title = title;
    }

    @Override
    public String getSideBarTitle() {
        return this.title;
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getNavigateName() {
        return null;
    }

    @Override
    public String getBadge() {
        return null;
    }

    /**
     * Ignored, so getBadge stays null whatever is passed.
     */
    @Override
    public void setBadge(String badge) {

    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public GaEvent getGa() {
        return null;
    }

    @Override
    public List<SideBarEntry> getNextList() {
        return null;
    }

    @Override
    public boolean getExpend() {
        return false;
    }

    @Override
    public void setExpend(boolean isExpend) {
    }

}
