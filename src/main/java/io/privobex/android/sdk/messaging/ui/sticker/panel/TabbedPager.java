/*
 * Base layout that stacks a ViewPager above a scrollable TabLayout and keeps the two in step. init
 * builds both views and wires each one to follow the other. Subclasses add pages through addTab,
 * which appends to the list the pager adapter reads and adds a matching tab, so page i and tab i
 * line up. Subclasses must supply getViewPagerId, which init calls from the constructor before any
 * subclass fields are set.
 */
package io.privobex.android.sdk.messaging.ui.sticker.panel;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Pages with a row of icon tabs below them; selecting a tab shows its page and swiping a page
 * selects its tab.
 */
abstract class TabbedPager extends LinearLayout {
    /**
     * Passed to the pager adapter in init; pages are appended only by addTab, each followed by a
     * data change notice.
     */
    private final ArrayList<View> pages = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private StickerPagerAdapter adapter;

    TabbedPager(Context context) {
        super(context);
        init(context);
    }

    TabbedPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @IdRes
    protected abstract int getViewPagerId();

    private void init(Context context) {
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        // The pager needs an id so the platform can save and restore its current page.
        viewPager.setId(getViewPagerId());
        adapter = new StickerPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        // Zero height with weight 1 lets the pager take all the height the tab row leaves.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The two listeners link both ways: page swipes select the tab, and tab taps set the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    /**
     * Appends a page and its tab, whose view is the given layout with the icon in android.R.id.icon.
     */
    protected void addTab(@DrawableRes int icon, @LayoutRes int tabLayoutRes, View page) {
        pages.add(page);
        // The adapter is told before the tab is added, so the pager already holds the page the new
        // tab points to.
        adapter.notifyDataSetChanged();
        View tabView = LayoutInflater.from(getContext()).inflate(tabLayoutRes, tabLayout, false);
        View iconView = tabView.findViewById(android.R.id.icon);
        if (iconView instanceof ImageView) {
            ((ImageView) iconView).setImageResource(icon);
        }
        // Added unselected, so adding tabs never moves the current page; selectTab chooses one.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView), false);
    }

    protected TabLayout getTabLayout() {
        return tabLayout;
    }

    protected void selectTab(int index) {
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
        // The page is set directly as well, because selecting an already selected tab does not
        // reach the pager listener.
        viewPager.setCurrentItem(index);
    }
}
