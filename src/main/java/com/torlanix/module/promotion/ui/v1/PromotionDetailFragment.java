/*
 * Shows one promotion's detail as a two-column grid. The promotion id and the from-cart flag come
 * from the arguments Bundle built by newInstance. onCreateView sets up the list and an adapter
 * with no rows, and onResume fetches the detail from the API when the adapter is still empty. The
 * reply picks the screen title, fills the adapter, installs a grid whose span sizes come from the
 * rows, and sets a listener that turns row clicks into navigation. Analytics screen names are sent
 * in onStart and cleared in onStop, and isEnabled passes the add-to-cart outcome on to the shared
 * cart.
 */
package com.torlanix.module.promotion.ui.v1;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.screen.FragmentArgs;
import com.torlanix.AppResources;
import com.torlanix.TorlaNixApp;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.category.FreeGiftSalePageListFragment;
import com.torlanix.data.enums.DisplayMode;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.intent.ContentFragmentLauncher;
import com.torlanix.module.base.analytics.AnalyticsTrackerProxy;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.retrofit.DisposableActivity;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.PagingScrollListener;
import com.torlanix.module.base.text.Availability;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.ElevationLevel;
import com.torlanix.module.promotion.R;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;
import com.torlanix.module.promotion.ui.v2.PromoteToolbarHost;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;
import com.torlanix.webutil.AppNavigator;

import debug.DebugLogger;

import java.util.ArrayList;

public class PromotionDetailFragment extends DisposableActivity implements Availability {

    /**
     * Created in onCreateView; its item count decides in onResume whether a fetch is needed.
     */
    private PromotionDetailAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Null until a reply arrives, so the adapter built in onCreateView gets null and receives the
     * real detail in onNext.
     */
    private PromotionDetail promotionDetail;
    CartCountUpdater cartCountUpdater;

    /**
     * Set when a row confirms a selection; read by isEnabled.
     */
    boolean hasAddedToCart = false;
    boolean fromShoppingCart;

    /**
     * Set only when the hosting activity implements PromoteToolbarHost; used in onResume to style
     * the app bar.
     */
    private PromoteToolbarHost activityListener;

    /**
     * Elevation is not changed through this hook; onResume applies LevelOne through the toolbar
     * host when there is one.
     */
    @Override
    protected final ElevationLevel getElevationLevel() {
        return ElevationLevel.DontChange;
    }

    /**
     * Returns only the arguments Bundle, not a fragment; its two keys must match those read in
     * onCreate and onResume.
     */
    public static Bundle newInstance(int promotionId, boolean fromShoppingCart) {
        Bundle args = new Bundle();
        args.putInt("promotionId", promotionId);
        args.putBoolean("fromshoppingcart", fromShoppingCart);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false when the key is absent.
        this.fromShoppingCart = getArguments().getBoolean("fromshoppingcart", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.promote_activity_detail_v2, container, false);

        recyclerView = view.findViewById(R.id.promotion_list);

        recyclerView.setBackgroundColor(ColorStyleHelper.getBodyBackgroundColor());

        recyclerView.setOnScrollListener(new PagingScrollListener());
        // A plain two-column grid until data arrives; onNext swaps in a new manager that has the
        // span lookup.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        // promotionDetail is still null here, so this adapter starts with no rows, which makes the
        // first onResume fetch.
        adapter = new PromotionDetailAdapter(promotionDetail, fromShoppingCart);

        this.cartCountUpdater = new CartCountUpdater(this.getContext());

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // From the cart, both flags passed to the inherited menu controller are false.
        if (fromShoppingCart) {
            menuController.updateVisibility(false, false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The screen name reported depends on whether the page was opened from the cart.
        if (fromShoppingCart) {
            String screenName = this.getString(AppResources.AppStringIds.ga_shoppingcart_promote_activity_screen_name);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        } else {
            String screenName = this.getString(AppResources.AppStringIds.ga_promote_activity_screen_name);
            AnalyticsTrackerProxy.getInstance().trackEvent(screenName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only an adapter with no rows triggers a fetch, so later resumes keep the built list. A
        // reply that matched no rule leaves the list empty, so it is fetched again on the next
        // resume.
        if (adapter.getItemCount() == 0) {

            //get Activity detail
            int promotionId = getArguments().getInt("promotionId");
            DebugLogger.getInstance().log(
                    getActivity(),
                    getString(AppResources.AppStringIds.promote_activity_detail_serial) + promotionId);

            // The subscription is handed to addDisposable, and onNext is the only callback
            // overridden here.
            addDisposable(TorlaNixApiClient.fetchPromotionDetail(promotionId, null, null)
                    .subscribeWith(new ErrorSubscriber<PromotionDetail>() {
                        @Override
                        public void onNext(PromotionDetail promotionDetail) {
                            // The field is stored before the null check, so a null reply also
                            // clears it.
                            PromotionDetailFragment.this.promotionDetail = promotionDetail;

                            if (promotionDetail != null) {

                                String promotionConditionType =
                                        PromotionDetailFragment.this.promotionDetail.PromotionDetail.PromotionConditionType;
                                String promotionConditionDiscountType =
                                        PromotionDetailFragment.this.promotionDetail.PromotionDetail.PromotionConditionDiscountType;

                                String activityTitle;
                                // Tests the same rule predicates as the adapter's buildData, in
                                // the same order. A detail matching none of them gets the generic
                                // promotion title and, in the adapter, no rows.
                                if (PromotionRuleMatcher.isTotalPriceAnyDiscount(promotionConditionType,
                                        promotionConditionDiscountType)) {
                                    activityTitle = TorlaNixApp.getAppContext().getString(
                                            AppResources.AppStringIds.promotion_type_totalprice_discount);
                                } else if (PromotionRuleMatcher.isTotalQtyAnyDiscount(promotionConditionType,
                                        promotionConditionDiscountType)) {
                                    activityTitle = TorlaNixApp.getAppContext().getString(
                                            AppResources.AppStringIds.promotion_type_totalqty_discount);
                                } else if (PromotionRuleMatcher.isReachQtyFixedPrice(promotionConditionType,
                                        promotionConditionDiscountType)) {
                                    activityTitle = TorlaNixApp.getAppContext().getString(
                                            AppResources.AppStringIds.promotion_type_reachqty);
                                } else if (PromotionRuleMatcher.isTotalPriceFreeGift(promotionConditionType,
                                        promotionConditionDiscountType)) {
                                    activityTitle = TorlaNixApp.getAppContext().getString(
                                            AppResources.AppStringIds.promotion_type_totalprice_freegift);
                                } else {
                                    activityTitle = TorlaNixApp.getAppContext().getString(
                                            AppResources.AppStringIds.promotion_type_promotion);
                                }

                                FragmentArgs.setTitle(activityTitle, PromotionDetailFragment.this.getActivity());

                                adapter.setPromotionDetail(PromotionDetailFragment.this.promotionDetail);
                                // false caps free gifts at the adapter's MAX with a More row,
                                // unless the page came from the cart.
                                adapter.buildData(false);

                                adapter.notifyDataSetChanged();

                                // The lookup reads each row's span from the adapter. Each build
                                // makes a new lookup and manager, so cached span indexes start
                                // empty each time.
                                PromotionSpanSizeLookup gridSpanSizeLookup = new PromotionSpanSizeLookup(adapter);

                                gridSpanSizeLookup.setSpanIndexCacheEnabled(true);

                                GridLayoutManager gridLayoutManager = new GridLayoutManager(
                                        PromotionDetailFragment.this.getActivity(), 2);
                                gridLayoutManager.setSpanSizeLookup(gridSpanSizeLookup);
                                recyclerView.setLayoutManager(gridLayoutManager);

                                recyclerView.setAdapter(adapter);

                                // Set after setAdapter; a holder sees the listener only if it is
                                // created after this line, because onCreateViewHolder reads it at
                                // creation.
                                adapter.setOnPromotionItemListener(new PromotionDetailAdapter.OnPromotionItemListener() {

                                    @Override
                                    public void onSelectionConfirmed() {
                                        // Recorded for isEnabled, which switches the cart's
                                        // shipping mode when the page came from the cart.
                                        hasAddedToCart = true;
                                        cartCountUpdater.addCallback(null);
                                    }

                                    @Override
                                    public void onSalePageClick(SalePageShort salePageShort) {
                                        // Pages opened from the cart go through the defaults
                                        // variant of the navigator.
                                        if (fromShoppingCart) {
                                            AppNavigator.openSalePageWithDefaults(PromotionDetailFragment.this.getActivity(), salePageShort.SalePageId);
                                        } else {
                                            AppNavigator.openSalePage((Context) PromotionDetailFragment.this.getActivity(), salePageShort.SalePageId);
                                        }
                                    }

                                    @Override
                                    public void onShopCategoryClick(int salePageId) {
                                        NavigatorHelper.openPromotionFreeGiftDetail(PromotionDetailFragment.this.getActivity(), salePageId);
                                    }

                                    @Override
                                    public void onFreeGiftListClick(int promotionId, ArrayList<SalePageShort> moreDatas) {
                                        // The id and the gift list go to
                                        // FreeGiftSalePageListFragment through the launcher's
                                        // extras.
                                        FragmentActivity activity = getActivity();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("com.torlanix.category.freegiftsalepalgelistfragment.categoryid", promotionId);
                                        bundle.putParcelableArrayList(
                                                "com.torlanix.category.freegiftsalepalgelistfragment.data", moreDatas);
                                        ContentFragmentLauncher launcher =
                                                ContentFragmentLauncher.forTarget(FreeGiftSalePageListFragment.class);
                                        launcher.extras = bundle;
                                        launcher.navigate(activity);
                                    }

                                    @Override
                                    public void onCategoryHeaderClick(int categoryId, DisplayMode listMode) {
                                        AppNavigator.openCategoryList(PromotionDetailFragment.this.getActivity(), categoryId, listMode);
                                    }

                                });
                            }
                        }
                    }));
        }

        // Runs on every resume, before any reply arrives, and rebinds whatever rows the adapter
        // holds at that moment.
        adapter.notifyDataSetChanged();

        if (activityListener != null) {
            activityListener.applyAppBarStyle(ElevationLevel.LevelOne);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the screen name sent in onStart.
        AnalyticsTracker.clearScreenName();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PromoteToolbarHost) {
            this.activityListener = (PromoteToolbarHost) activity;
        }
    }

    @Override
    public final boolean isEnabled() {
        // Always returns false. When the page came from the cart and a selection was confirmed,
        // each call first sets the shared cart's mode to ShippingMode.TWO.
        if (fromShoppingCart && hasAddedToCart) {
            ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.TWO;
        }

        return false;
    }


    /**
     * Gives the grid each row's span from the adapter; with no adapter, every row takes one of the
     * two columns.
     */
    private final class PromotionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private PromotionDetailAdapter adapter = null;

        public PromotionSpanSizeLookup(PromotionDetailAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final int getSpanSize(int position) {
            if (adapter == null) {
                return 1;
            }
            return adapter.getSpanSizeAtPosition(position);
        }
    }
}
