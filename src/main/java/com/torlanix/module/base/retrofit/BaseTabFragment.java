/*
 * Hosts swipeable tab pages inside a Fragment. onCreate builds a TabPagerAdapter on the child
 * fragment manager, and subclasses add tabs and supply a view through createView, which must set
 * viewPager and tabLayout. onActivityCreated then binds the adapter, pager and tab strip and
 * restores the saved page. The selected index is saved under the same key ViewPagerActivity uses,
 * and onDestroyView empties the tab list, so tabs must be added again before a new view is bound.
 */
package com.torlanix.module.base.retrofit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.ElevationLevel;

import java.util.ArrayList;

/**
 * 類似 {@link ViewPagerActivity} 的 Fragment。將 Pager 和 Tab 的元件重構成讓 Fragment 可以使用
 * 的邏輯元件，讓 Fragment 也可以使用分頁元件。
 */
public abstract class BaseTabFragment extends DisposableActivity
    implements ViewPager.OnPageChangeListener {
    private static final String TAG = "b";

    /**
     * Assigned by the subclass's createView and set to null again in onDestroyView.
     */
    protected ViewPager viewPager;
    protected SlidingTabLayout tabLayout;

    private ViewPagerActivity.TabPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pagerAdapter = new ViewPagerActivity.TabPagerAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return createView(inflater, container);
    }

    /**
     * 子類必須提供如何建立本 Fragment 的對應 View。
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * Does nothing when the view does not exist yet or has been destroyed.
     */
    public final void setCurrentPage(int position) {
        if (this.viewPager == null) {
            String.format("setCurrentItem %d. But ViewPager is null, ignore this operation", position);
            return;
        }

        this.viewPager.setCurrentItem(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Both fields must have been set by createView, which runs before this callback.
        this.viewPager.setAdapter(pagerAdapter);
        this.tabLayout.setViewPager(viewPager);
        this.tabLayout.setOnPageChangeListener(this);

        if (null != savedInstanceState &&
            savedInstanceState.containsKey("savedStateSelectedNavigationItem")) {

            // Applied after the adapter is set, so the index refers to the tabs already added.
            this.viewPager.setCurrentItem(savedInstanceState.getInt("savedStateSelectedNavigationItem"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Skipped after onDestroyView has nulled the pager, so no index is written in that case.
        if (this.viewPager != null) {
            outState.putInt("savedStateSelectedNavigationItem", this.viewPager.getCurrentItem());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Clearing the tabs and notifying leaves the adapter empty before the pager reference is
        // dropped.
        pagerAdapter.tabs.clear();
        pagerAdapter.notifyDataSetChanged();
        viewPager = null;

        super.onDestroyView();
    }

    // override things that we don't need

    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }

    @Override
    public void onPageScrolled(
        int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {

    }

    // methods to handle pager and tabs

    /**
     * 將本 Fragment 加上對應的分頁元件。需要注意呼叫此函式的時間必須晚於本 Fragment 的 {@link #onCreate(Bundle)} 的函式，
     * 以確保正確的建立內部物件。
     */
    protected final void addTab(String title, Class<?> clazz, Bundle args) {
        // Each call appends, duplicates are allowed, and a tab's page index is its position in
        // insertion order.
        pagerAdapter.tabs.add(new ViewPagerActivity.TabPagerAdapter.TabInfo(clazz, args, title));
        pagerAdapter.notifyDataSetChanged();
    }

    protected final void refreshTabs() {
        pagerAdapter.notifyDataSetChanged();
        // Rebinds the tab strip to the pager after the adapter's data has changed.
        tabLayout.setViewPager(viewPager);
    }

    protected final ArrayList<Fragment> getFragments2() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Zero when the view is gone or no adapter is set, which gives an empty list.
        final int count = (viewPager == null || viewPager.getAdapter() == null) ? 0 : viewPager.getAdapter().getCount();

        for (int i = 0; i < count; i++) {
            // getItem instantiates a new Fragment from the tab's class on every call, so these are
            // fresh instances, not the pages the pager is showing.
            fragments.add(pagerAdapter.getItem(i));
        }

        return fragments;
    }

}
