/*
 * Plain public holder for one child of a SideBarGroup: title, navigate name, bundle and analytics
 * event, with no behaviour.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

final public class SideBarNodeItem {

    public String title;
    public Bundle bundle;

    public String navigateName;
    public GaEvent gaEvent;

    public SideBarNodeItem(String title, String navigateName, Bundle bundle, GaEvent gaEvent) {
        this.title = title;
        this.navigateName = navigateName;
        this.bundle = bundle;
        this.gaEvent = gaEvent;
    }
}
