/*
 * Runs a swipeable tab activity. onCreate builds a TabPagerAdapter on the activity's fragment
 * manager and subclasses add tabs, while onRestoreInstanceState remembers the saved page index.
 * onPostCreate then finds the pager and tab strip by the ids the subclass returns, binds them and
 * selects that page. The nested adapter turns each added TabInfo into a Fragment by class name and
 * is also used by BaseTabFragment.
 */
package com.torlanix.module.base.retrofit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.torlanix.module.base.toolbartab.SlidingTabLayout;

import java.util.ArrayList;

/**
 *
 * 支援可以 swipe 的多頁面 Activity。主要基底為 ViewPager，並提供 Tab 和子頁面的管理。
 */
public abstract class ViewPagerActivity extends ToolbarActivity implements ViewPager.OnPageChangeListener {

    private TabPagerAdapter adapter;
    /**
     * -1 means no saved page.
     */
    private int restoredItem = -1;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the subclass's onCreate body continues, so addTab works from there.
        adapter = new TabPagerAdapter(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate has set the content view, so both ids can resolve.
        this.tabLayout = (SlidingTabLayout) findViewById(this.getTabLayoutId());
        viewPager = (ViewPager) findViewById(this.getViewPagerId());
        viewPager.setAdapter(adapter);

        // The restored index, or -1 if none, is passed straight to ViewPager, which clamps -1 to the first page.
        viewPager.setCurrentItem(restoredItem);

        // Bind ViewPager and SlidingTabLayout
        this.tabLayout.setViewPager(viewPager);
        this.tabLayout.setOnPageChangeListener(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onCreate and before onPostCreate. The index is therefore kept
        // only when tabs were already added in onCreate, and with no tabs it stays -1.
        if (savedInstanceState.containsKey("savedStateSelectedNavigationItem") &&
            adapter.getCount() > 0) {
            restoredItem = savedInstanceState
                .getInt("savedStateSelectedNavigationItem");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Assumes onPostCreate has already found the pager.
        outState.putInt("savedStateSelectedNavigationItem", viewPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    protected void addTab(Class<?> clazz, Bundle args, String title) {
        // Tabs are appended in order, so a tab's page position equals its insertion index.
        adapter.tabs.add(new TabPagerAdapter.TabInfo(clazz, args, title));
        adapter.notifyDataSetChanged();
    }

    protected abstract int getTabLayoutId();

    protected abstract int getViewPagerId();

    public static final class TabPagerAdapter extends FragmentPagerAdapter {
        final ArrayList<TabInfo> tabs;
        private final Context context;

        /**
         * 本 Adapter 用來管理 Tab 和頁面之間的對應，並依照加入的 class 建立頁面的 Fragment。
         *
         * @param fragment Framgent
         */
        public TabPagerAdapter(Fragment fragment) {
            // The child fragment manager keeps the pages nested inside the hosting fragment.
            super(fragment.getChildFragmentManager());

            this.context = fragment.getActivity();
            this.tabs = new ArrayList<>();
        }

        public TabPagerAdapter(FragmentActivity activity) {
            super(activity.getSupportFragmentManager());

            this.context = activity;
            this.tabs = new ArrayList<>();
        }

        @Override
        public final Fragment getItem(int pos) {
            final TabInfo item = tabs.get(pos);
            // FragmentPagerAdapter calls this only when it holds no fragment for the position, and
            // each call creates a new instance with the tab's args.
            return Fragment.instantiate(context, item.clazz.getName(), item.args);
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        @Override
        public final int getCount() {
            return tabs.size();
        }

        static final class TabInfo {

            final Class<?> clazz;
            final Bundle args;
            final String title;

            TabInfo(Class<?> clazz, Bundle args, String title) {
                this.clazz = clazz;
                this.args = args;

                // Null titles become "", so getPageTitle never returns null.
                if (title == null) {
                    title = "";
                }
                this.title = title;
            }
        }
    }

}
