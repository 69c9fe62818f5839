/*
 * A titled group that keeps its child nodes in the public children list of SideBarNodeItem values,
 * not through getNextList, which returns null. Every other entry value is empty, and its setters
 * are ignored.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

final public class SideBarGroup implements SideBarEntry {

    private String title;

    @Override
    public String getSideBarTitle() {
        return this.title;
    }

    /**
     * Stored by reference, not copied, so a caller holding the list can change the group's
     * children.
     */
    public ArrayList<SideBarNodeItem> children;

    public SideBarGroup(String title, ArrayList<SideBarNodeItem> children) {
        this.title = title;
        this.children = children;
    }

    @Override
    public int getDrawable() {
        return 0;
    }

    @Override
    public String getNavigateName() {
        return null;
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public GaEvent getGa() {
        return null;
    }

    @Override
    public String getBadge() {
        return null;
    }

    @Override
    public void setBadge(String badge) {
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
