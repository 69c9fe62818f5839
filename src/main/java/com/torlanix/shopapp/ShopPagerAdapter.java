/*
 * Backs a ViewPager with fragments appended through addPage, alongside a parallel list of keys
 * into a shared title map. Count and items are read straight from the lists, and nothing here
 * notifies the pager of later additions. Whenever the pager instantiates a page, the adapter
 * passes the offset host and the snackbar subject to fragments that accept them, and caches
 * pull-refresh fragments by position so getPageAt can reach them.
 */
package com.torlanix.shopapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.view.ViewGroup;

import com.torlanix.AppConstants;
import com.torlanix.module.base.refresh.OffsetHost;
import com.torlanix.module.base.refresh.PullRefreshCallback;

import io.reactivex.subjects.ReplaySubject;

import java.util.ArrayList;

public final class ShopPagerAdapter
        extends FragmentPagerAdapter {
    /**
     * Parallel to fragments: index i holds the title key for fragment i.
     */
    final ArrayList<String> titles = new ArrayList<>();
    final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Filled as pages are instantiated, not as they are added.
     */
    private SparseArrayCompat<PullRefreshCallback> fragmentCache = new SparseArrayCompat<>();
    OffsetHost listener;
    ReplaySubject<SnackbarEvent> subject;

    public ShopPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment the FragmentManager restored rather than the one from
        // getItem, so the hooks below apply to whichever object it returns.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            Fragment fragment = (Fragment) obj;

            if (fragment instanceof PullRefreshCallback) {
                PullRefreshCallback cb = (PullRefreshCallback) fragment;
                cb.setOffsetY(position);
                fragmentCache.put(position, cb);
                // If listener is still null, the fragment gets no host until it is instantiated
                // again.
                if (listener != null) {
                    cb.setOffsetHost(listener);
                }
            }

            // The subject is passed even when it is null.
            if (fragment instanceof ReplaySubjectReceiver) {
                ((ReplaySubjectReceiver) fragment).setSubject(subject);
            }
        }
        return obj;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // titles holds keys, not display text, so a key missing from the map gives a null title.
        return AppConstants.pageTitles.get(titles.get(position));
    }

    public final void addPage(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    public final PullRefreshCallback getPageAt(int position) {
        // Null for a page the pager has not created yet.
        return fragmentCache.get(position);
    }
}
