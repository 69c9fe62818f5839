/*
 * Supplies one sidebar entry whose title and analytics label come from app string resources and
 * whose navigation target is the activity-detail screen's class name. It holds no child entries
 * unless a caller adds them through the list returned by getNextList, and its only changing state
 * is the expanded flag.
 */
package com.torlanix.data.model.sidebar;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.activity.ActivityDetailActivity;
import com.torlanix.sidebar.item.GaEvent;
import com.torlanix.sidebar.item.SideBarEntry;

import java.util.ArrayList;
import java.util.List;

public class SideBarActivity implements SideBarEntry {

    /**
     * getNextList returns this list itself rather than a copy, so anything a caller adds to it
     * becomes a child of this entry.
     */
    ArrayList<SideBarEntry> mNextList = new ArrayList<>();
    private boolean isExpend;

    @Override
    public String getSideBarTitle() {
        return TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.main_new_act);
    }

    @Override
    public List<SideBarEntry> getNextList() {
        return mNextList;
    }

    @Override
    public int getDrawable() {
        return AppResources.DrawableResource.sidebar_event;
    }

    @Override
    public String getNavigateName() {
        return ActivityDetailActivity.class.getName();
    }

    @Override
    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    @Override
    public boolean getExpend() {
        return isExpend;
    }

    @Override
    public GaEvent getGa() {
        // A new GaEvent is built on every call, reading the label from the application context
        // each time.
        return new GaEvent(TorlaNixApp.getAppContext().getString(AppResources.AppStringIds.ga_sidebar_action_activity));
    }

    /**
     * The title is discarded, so getBadge keeps returning null whatever is passed here.
     */
    @Override
    public void setBadge(String title){

    }

    @Override
    public String getBadge(){
        return null;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }
}
