/*
 * Immutable event. Listeners read its three public fields directly, and nothing checks them when
 * it is created.
 */
package com.torlanix.sidebar.events;

import android.view.View;

/**
 * Posted on the event bus when a sidebar row was tapped, after the sidebar has navigated: the
 * tapped view, the row's position, and whether the drawer should stay open.
 */
public final class SideBarViewItemClickEvnet {
    public final View view;
    public final int position;
    public final boolean keepDrawerOpen;

    public SideBarViewItemClickEvnet(View view, int position, boolean keepDrawerOpen) {
        this.view = view;
        this.position = position;
        this.keepDrawerOpen = keepDrawerOpen;
    }
}
