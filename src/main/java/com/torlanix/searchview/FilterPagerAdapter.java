/*
 * Serves a set of prebuilt views as the pages of a ViewPager. Callers append pages with addView,
 * and each page's position is its index in the list. instantiateItem attaches the stored view to
 * the container and returns that same view as the page key. isViewFromObject then matches pages by
 * identity, and destroyItem detaches the view without discarding it. Page titles depend on the
 * page view's class.
 */
package com.torlanix.searchview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.searchview.ui.CategoryFilterLayout;
import com.torlanix.searchview.ui.SearchFilterLayout2;

import java.util.ArrayList;

public final class FilterPagerAdapter extends PagerAdapter {

    private ArrayList<View> views;

    public FilterPagerAdapter() {
        views = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        // Views are reused rather than created, so a page must have no parent when it is attached;
        // destroyItem detaching it first is what allows it to be shown again.
        container.addView(v);
        return v;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        View v = views.get(position);
        if (v instanceof SearchFilterLayout2) {
            return TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.search_filter_choose_condition);
        } else if (v instanceof CategoryFilterLayout) {
            return TorlaNixApp.getAppResources().getString(AppResources.AppStringIds.search_filter_category);
        }
        // Any other view class falls back to the PagerAdapter default title.
        return super.getPageTitle(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    public void addView(View view) {
        // notifyDataSetChanged makes the pager read getCount again, so the new page can be shown.
        views.add(view);
        notifyDataSetChanged();
    }
}
