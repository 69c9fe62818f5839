/*
 * A final subclass that passes all five values straight to SideBarItem's full constructor.
 */
package com.torlanix.sidebar.item;

import android.os.Bundle;

final public class SideBarDefaultItem extends SideBarItem {

    public SideBarDefaultItem(String title, int drawable, String navigateName, Bundle bundle, GaEvent gaEvent) {
        super(title, drawable, navigateName, bundle, gaEvent);
    }

}
