/*
 * A leaf entry that returns the title, navigate name, bundle and analytics event given to its
 * constructor, plus a badge that callers can set. Its icon is always 0, and it has no children and
 * never expands.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import java.util.List;

final public class SideBarFullItem implements SideBarEntry {

    private String title;
    public String subtitle;
    private int drawable;
    private String navigateName;
    private String badge;
    private Bundle bundle;
    private GaEvent gaEvent;

    public SideBarFullItem(String title, String navigateName, Bundle bundle, GaEvent gaEvent) {
        this.title = title;
        // No constructor takes an icon, so getDrawable always returns 0.
        this.drawable = 0;
        this.navigateName = navigateName;
        this.bundle = bundle;
        this.gaEvent = gaEvent;
    }

    @Override
    public String getSideBarTitle() {
        return this.title;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public int getDrawable() {
        return drawable;
    }

    @Override
    public String getNavigateName() {
        return navigateName;
    }

    @Override
    public Bundle getBundle() {
        // The same bundle object passed in, so a caller's changes to it are seen on later calls.
        return bundle;
    }

    @Override
    public String getBadge() {
        return this.badge;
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
