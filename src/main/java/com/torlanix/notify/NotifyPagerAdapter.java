/*
 * Feeds NotifyFragment's ViewPager one page per NotifyTab, creating each page with
 * Fragment.instantiate from the tab's class name and arguments and taking the page title from the
 * tab.
 */
package com.torlanix.notify;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public final class NotifyPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;
    private int count = 0;
    private List<NotifyTab> tabs;

    public NotifyPagerAdapter(FragmentActivity activity, FragmentManager fm, List<NotifyTab> tabs) {
        super(fm);
        this.context = activity;
        // The page count is captured once, so entries added to the list later do not add pages.
        this.count = tabs.size();
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // The state adapter may discard a page and call this again; a new fragment is built from
        // the same arguments Bundle each time.
        return Fragment.instantiate(context,
                tabs.get(position).className, tabs.get(position).arguments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
