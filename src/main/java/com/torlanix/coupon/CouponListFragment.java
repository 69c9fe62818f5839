/*
 * Hosts two coupon-list tabs built from the same list fragment class, told apart by an argument
 * string, and shows an ad dialog when the user moves to the second tab. The flag tabShown limits
 * the ad to once per visit to that tab: it resets only when the first tab is selected, and it
 * survives recreation through the saved state. A defaultTab argument picks the starting page once.
 */
package com.torlanix.coupon;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.webutil.AdDialogHelper;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.retrofit.TabPagerFragment;

public class CouponListFragment extends TabPagerFragment {

    /**
     * True once the ad dialog has been shown since the first tab was last selected.
     */
    private boolean tabShown = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setActionBarTitle(AppResources.AppStringIds.coupon_list_title);
        // Tab order matters: onPageSelected treats position 0 as the all-coupons tab and position
        // 1 as the my-coupons tab.
        addTab(getString(AppResources.AppStringIds.coupon_all_preferential_tab), com.torlanix.coupon.list.CouponListFragment.class, createTabArguments("com.torlanix.coupon.allList"));
        addTab(getString(AppResources.AppStringIds.coupon_my_coupon_tab), com.torlanix.coupon.list.CouponListFragment.class, createTabArguments("com.torlanix.coupon.myList"));

        refreshTabs();

        if(savedInstanceState!=null) {
            tabShown = savedInstanceState.getBoolean("com.torlanix.coupon.coupontab.isshow");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(outState!=null){
            outState.putBoolean("com.torlanix.coupon.coupontab.isshow",tabShown);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuController.updateVisibility(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        String label = getString(AppResources.AppStringIds.ga_coupon_prefecture);
        AnalyticsTrackerProxy.getInstance().trackEvent(label);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The key is removed after use so a later resume, such as returning from another screen,
        // doesn't jump back to the default page.
        if (getArguments() != null && getArguments().containsKey("com.torlanix.coupon.defaultTab")) {
            setCurrentPage(getArguments().getInt("com.torlanix.coupon.defaultTab"));
            getArguments().remove("com.torlanix.coupon.defaultTab");
        }
    }

    private Bundle createTabArguments(String args) {
        Bundle b = new Bundle();
        b.putString(com.torlanix.coupon.list.CouponListFragment.TAG, args);
        // Forwards the loadHomeBtn flag from this fragment's own arguments only when present, so
        // both tabs see the same value.
        if (getArguments() != null && getArguments().containsKey("com.torlanix.extra.loadHomeBtn")) {
            b.putBoolean("com.torlanix.extra.loadHomeBtn", getArguments().getBoolean(
                    "com.torlanix.extra.loadHomeBtn"));
        }
        b.putInt("com.torlanix.coupon.shopid", 23556);
        return b;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if(position==0) {
            tabShown = false;
        } else if(position==1) {
            // Skipped while ads are disabled, and tabShown stays false then, so no dialog is
            // counted as shown.
            if(!TorlaNixApp.getAppComponent().getAdSettings().isDisabled() && !tabShown) {
                tabShown = true;
                AdDialogHelper.show(getActivity(), null, null, false);
            }
        }
    }
}
