/*
 * Shows the shop information screen as three tabs. When the view is created it requests shop
 * information from the API; on a successful reply it splits the data into one arguments bundle per
 * tab, builds ShopInfoTab entries for the introduction, shopping notice and customer service
 * fragments, and hands them to a ShopInfoPagerAdapter on a ViewPager linked to the sliding tabs.
 * The progress bar stays visible until that succeeds. The subscription is registered through
 * addDisposable, and the views it updates are fields set in onCreateView before the request
 * starts.
 */
package com.torlanix.shopinfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.torlanix.R;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.shopintroduction.ShopInformation;
import com.torlanix.data.model.shopintroduction.ShopInformationData;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.module.base.toolbartab.SlidingTabLayout;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

public class ShopIntroductionFragment extends DisposableActivity {

    ViewPager viewPager;
    ProgressBar progressBar;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Sets the screen title here because the host activity is available by the time
        // onActivityCreated runs.
        FragmentArgs.setTitle(getString(R.string.actionbar_title_shop_information), getActivity());

    }

    SlidingTabLayout tabs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shop_intro_tab_layout, container, false);
        tabs = (SlidingTabLayout) rootView.findViewById(R.id.shop_intro_tabs);
        viewPager = (ViewPager) rootView.findViewById(R.id.shop_intro_view_pager);
        progressBar = (ProgressBar) rootView.findViewById(R.id.shop_intro_progress_bar);

        // The request is subscribed as soon as the view is built, and its disposable is handed to
        // the base class through addDisposable.
        this.addDisposable(TorlaNixApiClient.fetchShopInformation(23556, "2.33.5").subscribeWith(new ErrorSubscriber() {

            @Override
            public void onNext(Object data) {
                ShopInformation response = (ShopInformation) data;

                // Tabs are built only when the return code equals the string form of API0001 and
                // the data object is non-null; any other reply leaves the pager empty and the
                // progress bar showing.
                if (ApiCode.API0001.toString().equals(response.getReturnCode())) {
                    ShopInformationData shopData = response.getData();
                    if (shopData != null) {

                        // shopIntroduction
                        Bundle introBundle = new Bundle();
                        // Each bundle key must match the key the receiving fragment reads:
                        // ShopIntroWebFragment and ShopCustomerServiceFragment read parcels, while
                        // ShopNoticeWebFragment reads the notice HTML as a string.
                        introBundle.putParcelable(
                                "com.torlanix.shopintroduction.shop.introduction",
                                shopData.getShopIntroduceData());

                        // shop shoppingnotice
                        Bundle shopNoticeBundle = new Bundle();
                        shopNoticeBundle.putString("com.torlanix.shopintroduction.shopping.info.notice.html",
                                shopData.getShopShoppingNoticeData().getShoppingNoticeHtml());

                        // customer service
                        Bundle customerServiceBundle = new Bundle();
                        customerServiceBundle.putParcelable("com.torlanix.shopintroduction.customer",
                                shopData.getShopCustomerServiceData());

                        // List order sets tab order: introduction first, then shopping notice,
                        // then customer service.
                        ArrayList<ShopInfoTab> items = new ArrayList<>();
                        items.add(
                                new ShopInfoTab(
                                        ShopIntroWebFragment.class.getName(),
                                        introBundle,
                                        getString(R.string.shop_information)
                                )
                        );

                        items.add(
                                new ShopInfoTab(
                                        ShopNoticeWebFragment.class.getName(),
                                        shopNoticeBundle,
                                        getString(R.string.shop_information_shopping)
                                )
                        );

                        items.add(
                                new ShopInfoTab(
                                        ShopCustomerServiceFragment.class.getName(),
                                        customerServiceBundle,
                                        getString(R.string.shop_information_customer_services)
                                )
                        );

                        // Uses the child fragment manager because the tab pages are nested inside
                        // this fragment.
                        ShopInfoPagerAdapter adapter = new ShopInfoPagerAdapter(
                                getActivity(),
                                getChildFragmentManager(),
                                items
                        );

                        viewPager.setAdapter(adapter);
                        tabs.setViewPager(viewPager);
                        progressBar.setVisibility(View.GONE);

                    }

                }
            }
        }));
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // After the base menu is built, both visibility flags of menuController are set to false
        // for this screen.
        menuController.updateVisibility(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab strip is raised to LevelOne on every resume, while getElevationLevel reports
        // LevelZero for this screen.
        ElevationLevel.setViewElevation(tabs, ElevationLevel.LevelOne);
    }

    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.LevelZero;
    }
}
