/*
 * Turns a list of ShopInfoTab descriptions into ViewPager pages, creating each page's fragment by
 * class name with that tab's arguments and using the tab title as the page title.
 */
package com.torlanix.shopinfo;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ShopInfoPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, so later changes to that list show up
     * in getCount and getItem.
     */
    private ArrayList<ShopInfoTab> items = new ArrayList<>();

    public ShopInfoPagerAdapter(
            FragmentActivity context,
            FragmentManager fragmentManager,
            ArrayList<ShopInfoTab> items) {
        super(fragmentManager);
        this.context = context;
        this.items = items;
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has no fragment yet for the position.
        return Fragment.instantiate(this.context, this.items.get(position).fragmentClassName,
                this.items.get(position).args);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.items.get(position).title;
    }

    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as removed on notifyDataSetChanged,
        // so it asks for each page again instead of keeping it in place.
        return FragmentPagerAdapter.POSITION_NONE;
    }
}
