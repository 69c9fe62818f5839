/*
 * A leaf entry holding a title, navigate name, bundle and analytics event as given, plus a
 * settable badge; unlike SideBarItem it has no icon field, and getDrawable always returns 0.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import java.util.List;

final public class SideBarLinkItem implements SideBarEntry {

    private String title;
    private String navigateName;
    private String badge;
    private Bundle bundle;
    private GaEvent gaEvent;

    public SideBarLinkItem(String title, String navigateName, Bundle bundle, GaEvent gaEvent) {
        this.title = title;
        this.navigateName = navigateName;
        this.bundle = bundle;
        this.gaEvent = gaEvent;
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
        return navigateName;
    }

    /**
     * The badge is the only value that can change after construction; it is null until set.
     */
    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public Bundle getBundle() {
        // Returns the caller's bundle object itself, which may be null.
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
