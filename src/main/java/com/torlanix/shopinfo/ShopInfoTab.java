/*
 * Holds one shop info tab's fragment class name, arguments bundle and title, which
 * ShopInfoPagerAdapter in the same package reads directly.
 */
package com.torlanix.shopinfo;

import android.os.Bundle;

public final class ShopInfoTab {
    final String fragmentClassName;
    Bundle args;
    CharSequence title;

    public ShopInfoTab(String fragmentClassName, Bundle args, String title) {
        this.fragmentClassName = fragmentClassName;
        this.args = args;
        this.title = title;
    }
}
