/*
 * Entry with a favourites icon that opens the trace fragment with an empty bundle; it takes no
 * constructor arguments and has no analytics event.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.trace.TraceFragment;

import java.util.List;

final public class FavoriteSideBarItem implements SideBarEntry {

    /**
     * Never assigned in this class, so getSideBarTitle returns null.
     */
    private String title;
    private String badge;

    @Override
    public String getSideBarTitle() {
        return this.title;
    }

    @Override
    public String getBadge() {
        return this.badge;
    }

    @Override
    public void setBadge(String badge) {
        this.badge = badge;
    }

    @Override
    public int getDrawable() {
        return AppResources.DrawableResource.sidebar_fav;
    }

    @Override
    public String getNavigateName() {
        return TraceFragment.class.getName();
    }

    @Override
    public Bundle getBundle() {
        // A new empty bundle on each call rather than null, unlike entries that return no bundle.
        return new Bundle();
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
