/*
 * The base for tabbed promotion screens built on a ViewPager and a SlidingTabLayout. onCreate
 * makes the pager adapter, and a subclass's createView must set viewPager and tabLayout before
 * onActivityCreated connects them and restores the selected page. Subclasses then add tabs with
 * addTab and call refreshTabs. onDestroyView empties the adapter's lists, so a recreated view
 * starts with no tabs until they are added again.
 */
package com.torlanix.module.promotion.ui.list;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.toolbartab.SlidingTabLayout;

public abstract class PromotionTabFragment extends DisposableActivity implements ViewPager.OnPageChangeListener {

    private final static String TAG = "a";

    protected ViewPager viewPager;
    protected SlidingTabLayout tabLayout;

    /**
     * Created once in onCreate and kept across view recreation; only its lists are emptied in
     * onDestroyView.
     */
    PromotionPagerAdapter pagerAdapter;

    public PromotionTabFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pagerAdapter = new PromotionPagerAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return this.createView(inflater, container);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    /**
     * Returns 0 until the view exists and the adapter is set. PromotionTabsFragment uses the
     * result to size the tab strip.
     */
    public final int getPageCount() {
        if (this.viewPager == null)
            return 0;
        if (this.viewPager.getAdapter() == null)
            return 0;
        return this.viewPager.getAdapter().getCount();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // createView must already have set viewPager and tabLayout, because both are used here.
        viewPager.setAdapter(this.pagerAdapter);
        tabLayout.setViewPager(this.viewPager);
        tabLayout.setOnPageChangeListener(this);

        // Restores the index written by onSaveInstanceState. Without saved state, the pager stays
        // on its first page.
        if(savedInstanceState != null) {
            if (savedInstanceState.containsKey("savedStateSelectedNavigationItem")) {
                viewPager.setCurrentItem(savedInstanceState.getInt("savedStateSelectedNavigationItem"));
            }
        }
    }

    /**
     * These page callbacks do nothing here; PromotionTabsFragment overrides onPageSelected to
     * react to tab changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // viewPager is null after onDestroyView, so the index is saved only while a view exists.
        if(viewPager != null)
            outState.putInt("savedStateSelectedNavigationItem", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Emptying both lists keeps the tabs added in the next onActivityCreated from being
        // appended after the old ones.
        this.pagerAdapter.notifyDataSetChanged();
        this.pagerAdapter.titles.clear();
        this.pagerAdapter.fragmentNames.clear();
        viewPager.removeAllViews();
        this.viewPager = null;
        super.onDestroyView();
    }

    /**
     * Adds the title and the class name together so they stay index-aligned. The pager does not
     * see the new tab until refreshTabs runs.
     */
    protected final void addTab(String title, String fragmentName) {
        this.pagerAdapter.titles.add(title);
        this.pagerAdapter.fragmentNames.add(fragmentName);
    }

    /**
     * Notifies the adapter of the new count, then passes the pager to the tab strip again so the
     * strip matches the current tabs.
     */
    protected final void refreshTabs() {
        this.pagerAdapter.notifyDataSetChanged();
        this.tabLayout.setViewPager(this.viewPager);
    }
}
