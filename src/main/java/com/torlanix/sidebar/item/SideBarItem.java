/*
 * The base entry type: it stores the title, icon, navigate name, bundle and analytics event as
 * given, plus a badge that starts null and can be set. It always reports no children and is never
 * expanded.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import java.util.List;

/**
 * 選單項目定義
 */
public class SideBarItem implements SideBarEntry {
    private String title;
    private int drawable;
    private String navigateName;
    private String badge;
    private Bundle bundle;
    private GaEvent gaEvent;

    public SideBarItem(String title, int drawable, String navigateName, Bundle bundle, GaEvent gaEvent) {
        this.title = title;
        this.drawable = drawable;
        this.navigateName = navigateName;
        this.bundle = bundle;
        this.gaEvent = gaEvent;
    }

    /**
     * Same as the five-argument constructor but with icon 0, which is what entries without an icon
     * return.
     */
    public SideBarItem(String title, String navigateName, Bundle bundle, GaEvent gaEvent) {
        this.title = title;
        this.drawable = 0;
        this.navigateName = navigateName;
        this.bundle = bundle;
        this.gaEvent = gaEvent;
    }

    @Override
    public String getSideBarTitle() {
        return title;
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

    /**
     * Ignored, so getExpend returns false even after setExpend(true).
     */
    @Override
    public void setExpend(boolean isExpend) {
    }

}
