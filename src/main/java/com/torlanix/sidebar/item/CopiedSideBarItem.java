/*
 * Takes a snapshot of another entry's title, navigate name, icon, bundle, badge and analytics
 * event at construction, so later changes to the source's values are not seen. The bundle is held
 * as the same object the source returned. The copy is always a leaf: it has no children and cannot
 * be expanded.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import java.util.List;

final public class CopiedSideBarItem implements SideBarEntry {

    private String title;
    private int drawable;
    private String navigateName;
    private Bundle bundle;
    private String badge;
    private GaEvent gaEvent;

    public CopiedSideBarItem(SideBarEntry entry) {
        this.title = entry.getSideBarTitle();
        this.navigateName = entry.getNavigateName();
        this.drawable = entry.getDrawable();
        this.bundle = entry.getBundle();
        this.badge = entry.getBadge();
        this.gaEvent = entry.getGa();
    }

    /**
     * Builds a copy whose getDrawable returns 0; the other five values come from the entry as in
     * the first constructor.
     */
    public CopiedSideBarItem(SideBarEntry entry, int drawable) {
        this.title = entry.getSideBarTitle();
        this.navigateName = entry.getNavigateName();
        this.drawable = 0;
        this.bundle = entry.getBundle();
        this.badge = entry.getBadge();
        this.gaEvent = entry.getGa();
    }

    @Override
    public String getSideBarTitle() {
        return this.title;
    }

    /**
     * The badge starts as the source's badge and can then change here independently of it.
     */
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
