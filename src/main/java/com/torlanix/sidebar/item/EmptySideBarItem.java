/*
 * A placeholder entry that returns null for every object value, 0 for the icon and false for
 * expansion, and ignores both setters.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import java.util.List;

public final class EmptySideBarItem implements SideBarEntry {

    @Override
    public String getSideBarTitle() {
        return null;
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

    /**
     * Ignored, so getExpend stays false after any call; setBadge likewise leaves getBadge null.
     */
    @Override
    public void setExpend(boolean isExpand) {
    }

}
