/*
 * The concrete layout for the promotion tab pager. createView inflates the pager layout and sets
 * the viewPager and tabLayout fields that PromotionTabFragment connects in onActivityCreated, plus
 * a count label. The list fragments check for this class to choose their top spacing.
 */
package com.torlanix.module.promotion.ui.list;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.promotion.PromotionResources;

public class PromotionPagerFragment extends PromotionTabFragment {

	/**
	 * The count label; PromotionTabsFragment writes the current tab's discount total into it.
	 */
	TextView countView;

	@Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false because the base onCreateView returns this view for the system to
		// attach.
		View view = inflater.inflate(PromotionResources.LayoutRes.promote_tab_pager, container, false);
		this.viewPager = (ViewPager) view.findViewById(PromotionResources.IdRes.pager);
		this.tabLayout = (SlidingTabLayout) view.findViewById(PromotionResources.IdRes.promote_slidingtab);
		this.countView = (TextView) view.findViewById(com.torlanix.module.promotion.PromotionResources.IdRes.count);
		return view;
	}
	
    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }
}
