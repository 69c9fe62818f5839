/*
 * Entry for the notification page: it opens the notify fragment with a new empty bundle, shows the
 * title the caller supplies and a message icon, and keeps a badge that callers can set.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.notify.NotifyFragment;

import java.util.List;

final public class MessageSideBarItem implements SideBarEntry {

    private String title;
    private String badge;

    public MessageSideBarItem(String title) {
        this.title = title;
    }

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
        return AppResources.DrawableResource.sidebar_message;
    }

    @Override
    public String getNavigateName() {
        return NotifyFragment.class.getName();
    }

    @Override
    public Bundle getBundle() {
        return new Bundle();
    }

    @Override
    public GaEvent getGa() {
        // A new event on each call with the sidebar category, this fixed action text and an empty
        // label, through the one-argument GaEvent constructor.
        return new GaEvent("訊息通知與公告");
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
