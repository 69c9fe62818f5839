/*
 * Contract for sidebar entries: display title and icon, a navigation target with its bundle, an
 * analytics event, a badge, and child entries with an expanded flag.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

import java.util.List;

public interface SideBarEntry {

    String getSideBarTitle();

    int getDrawable();

    String getNavigateName();

    String getBadge();

    void setBadge(String badge);

    Bundle getBundle();

    GaEvent getGa();

    List<? extends SideBarEntry> getNextList();

    boolean getExpend();

    void setExpend(boolean isExpend);

}
