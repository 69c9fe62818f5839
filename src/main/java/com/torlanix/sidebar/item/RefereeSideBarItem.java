/*
 * Entry that opens the referee page, with its title read from a string resource on each call and
 * the analytics event fixed at construction. It has no icon, badge, bundle or children, and
 * ignores both setters.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.referee.list.RefereePage;

import java.util.List;

final public class RefereeSideBarItem implements SideBarEntry {

    private GaEvent gaEvent;

    public RefereeSideBarItem(GaEvent gaEvent) {
        this.gaEvent = gaEvent;
    }

    @Override
    public String getSideBarTitle() {
        return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.sidebar_referee);
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getNavigateName() {
        return RefereePage.class.getName();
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
        // Returns null rather than an empty bundle, unlike the favourite and message entries.
        return null;
    }

    @Override
    public GaEvent getGa() {
        return this.gaEvent;
    }

    @Override
    public List<? extends SideBarEntry> getNextList() {
        return null;
    }

    @Override
    public boolean getExpend() {
        return false;
    }

    @Override
    public void setExpend(boolean isExpand) {
    }

}
