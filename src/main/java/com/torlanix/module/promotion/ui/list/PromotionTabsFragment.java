/*
 * A promotion pager screen with a Newest tab, a Coming To End tab and, when CRM is enabled, a
 * loyalty tab, each a list fragment created by class name. It sizes the tab strip to the tab
 * count, logs an analytics event when a tab is selected, and keeps the count label showing the
 * current page's discount total. The total is read when a page is selected and when a child list
 * reports a new count through CountChangeListener. The child is found by the tag
 * FragmentPagerAdapter gives it.
 */
package com.torlanix.module.promotion.ui.list;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.shopapp.ShopContractSettingUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PromotionTabsFragment extends PromotionPagerFragment implements CountChangeListener {

    public PromotionTabsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets this fragment add items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super connects the pager and the tab strip first; the tabs are added after that and made
        // visible by refreshTabs.
        super.onActivityCreated(savedInstanceState);

        this.addTab(getString(PromotionResources.StringRes.promotion_discount_header_newest),
                NewestListFragment.class.getName());
        this.addTab(getString(PromotionResources.StringRes.promotion_discount_header_coming_to_end),
                ComingToEndListFragment.class.getName());
        if (ShopContractSettingUtils.isCrmEnabled()) {
            this.addTab(getString(PromotionResources.StringRes.promotion_discount_crm_loyalty),
                    CrmLoyaltyListFragment.class.getName());
        }

        Resources r = tabLayout.getResources();
        DisplayMetrics displayMetrics = r.getDisplayMetrics();
        // The tab strip is 84 dp wide per tab and 48 dp high. For example, three tabs give 252 dp
        // and two tabs give 168 dp.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(DimensionUtils.dpToPx(
                84 * getPageCount(), displayMetrics),
                DimensionUtils.dpToPx(48.0F, displayMetrics));

        tabLayout.setLayoutParams(lp);

        tabLayout.setSelectedIndicatorWidth(SlidingTabLayout.IndicatorWidth.Proportion);

        this.refreshTabs();

        // Calls onPageSelected(0) directly so the first tab is logged and the label filled at
        // start. If the child fragment does not exist yet, the lookup finds nothing and the label
        // is left as it is.
        this.onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        new StringBuilder("count:").append(this.pagerAdapter.getCount());
        // Positions follow the addTab order: 0 is Newest, 1 is Coming To End and 2 is loyalty,
        // which exists only with CRM. Any other position logs nothing.
        if (position == 0) {
            AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_promotion_discount_list),
                    getString(AppResources.AppStringIds.ga_action_promotion_discount_list_change_tab),
                    getString(AppResources.AppStringIds.ga_label_promotion_discount_list_newest_tab));
        } else if (position == 1) {
            AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_promotion_discount_list),
                    getString(AppResources.AppStringIds.ga_action_promotion_discount_list_change_tab),
                    getString(AppResources.AppStringIds.ga_label_promotion_discount_list_coming_to_end_tab));
        } else if (position == 2) {
            AnalyticsTracker.trackEvent(getString(AppResources.AppStringIds.ga_category_promotion_discount_list),
                    getString(AppResources.AppStringIds.ga_action_promotion_discount_list_change_tab),
                    getString(AppResources.AppStringIds.ga_label_promotion_discount_list_member_loyalty_tab));
        }

        this.updateItemCount();
    }

    /**
     * A child list calls this after a full load stores its discount count.
     */
    @Override
    public final void updateCount() {
        this.updateItemCount();
    }

    @SuppressWarnings("unchecked")
    private void updateItemCount() {
        Fragment fragment = null;
        Method makeFragmentName;
        Object makeIdName = null;
        int count;


        try {
            // the pager tags its fragments with a private generated name, resolved here by reflection
            makeFragmentName = FragmentPagerAdapter.class.getDeclaredMethod("makeFragmentName", int.class, long.class);

            makeFragmentName.setAccessible(true);

            // The static method takes the pager id and the current position;
            // FragmentPagerAdapter's default item id equals the position.
            makeIdName = makeFragmentName.invoke(
                    null,
                    this.viewPager.getId(),
                    this.viewPager.getCurrentItem());

            // FragmentPagerAdapter adds its pages to this child manager under that tag. The lookup
            // returns null before the page is created.
            fragment = getChildFragmentManager()
                    .findFragmentByTag(makeIdName.toString());

            if (fragment != null) {
                // Every tab added in onActivityCreated is a PromotionDiscountListFragment
                // subclass, so this cast holds for them.
                count = ((PromotionDiscountListFragment) fragment).discountCount;
                if (this.countView != null) {
                    // The count is formatted into the discount_item string resource.
                    this.countView.setText(this.countView.getContext()
                            .getString(PromotionResources.StringRes.discount_item, count));
                }
            }

        } catch (IllegalAccessException e) {
            // Reflection failures are printed, and the label is left unchanged.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

}
