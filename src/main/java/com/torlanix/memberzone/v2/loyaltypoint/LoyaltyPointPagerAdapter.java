/*
 * Serves a fixed list of prebuilt page views to a ViewPager. Pages are added once through addPage
 * and reused by position, and the first two pages get fixed titles.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.TorlaNixApp;

import java.util.ArrayList;

public final class LoyaltyPointPagerAdapter extends PagerAdapter {

    private ArrayList<View> pages = new ArrayList<>();

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View v = pages.get(position);
        // The same view instance is attached each time and destroyItem detaches it, so a page must
        // have no other parent when it is instantiated.
        container.addView(v);
        return v;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        View v = pages.get(position);
        // Titles depend only on position: 0 is the recording tab, 1 is the valid-point tab, and
        // any later page falls back to the base title.
        if (position == 0) {
            return TorlaNixApp.getAppResources().getString(AppStringIds.member_loyalty_point_recording);
        } else if (position == 1) {
            return TorlaNixApp.getAppResources().getString(AppStringIds.member_loyalty_point_valid_point);
        }
        return super.getPageTitle(position);
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison is enough.
        return view == object;
    }

    public final void addPage(View pageView) {
        pages.add(pageView);
        // Without this notify the pager keeps the old count and does not show the new page.
        notifyDataSetChanged();
    }
}
