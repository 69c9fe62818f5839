/*
 * A leaf entry defined by a fixed drawable: the title is the empty string and the navigate name is
 * a plain key, not a class name.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import com.torlanix.AppResources;

import java.util.List;

// 回到商城
final public class GoToMallSideBarItem implements SideBarEntry {

    @Override
    public String getSideBarTitle() {
        return "";
    }

    @Override
    public int getDrawable() {
        return AppResources.DrawableResource.bg_sidebar_91app;
    }

    @Override
    public String getNavigateName() {
        return "SideBarGoToMall";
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
        // No analytics event, no bundle and no badge; setBadge is ignored.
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
