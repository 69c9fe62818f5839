/*
 * A fixed sidebar entry whose title is read from a string resource on each call and whose navigate
 * name is a literal key rather than a fragment class name. It carries no icon, badge, bundle or
 * children, ignores both setters, and reports only the analytics event given at construction.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;

import java.util.List;

final public class AddLineSideBarItem implements SideBarEntry {

    private GaEvent gaEvent;

    public AddLineSideBarItem(GaEvent gaEvent) {
        this.gaEvent = gaEvent;
    }

    @Override
    public String getSideBarTitle() {
        return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.sidebar_item_addline);
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getNavigateName() {
        // A literal key, unlike the entries that return a fragment class name.
        return "sidebaraddLine";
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
        return this.gaEvent;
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
