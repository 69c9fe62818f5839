/*
 * Handles Continue in the sold-out dialog. It streams the sold-out sale pages of the last rendered
 * cart through SoldOutItemFlatMap and then SoldOutSalePageFlatMap, and SoldOutSubscriber receives
 * an OnRefreshListener to call. That listener repeats the next-step button's work: it tracks the
 * next-step event and the cart, then opens CheckoutDeliveryFragment in the cart content frame on
 * the back stack with the same slide animations.
 */
package com.torlanix.module.shoppingcart.ui;

import android.content.DialogInterface;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.module.base.link.FragmentNavigator;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.module.shoppingcart.callback.OnRefreshListener;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.CheckoutDeliveryFragment;

import io.reactivex.Flowable;

final class SoldOutDialogListener implements DialogInterface.OnClickListener {

    private final CheckSalePageFragment fragment;

    SoldOutDialogListener(final CheckSalePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // Navigation lives in this listener, so checkout opens only if SoldOutSubscriber calls
        // onRefresh.
        OnRefreshListener listener = new OnRefreshListener() {
            @Override
            public void onRefresh() {
                AnalyticsTracker.trackEvent(
                    SoldOutDialogListener.this.fragment.getString(AppResources.string.ga_category_shoppingcart),
                    SoldOutDialogListener.this.fragment.getString(AppResources.string.ga_btn_press),
                    SoldOutDialogListener.this.fragment.getString(AppResources.string.ga_lable_shoppingcart_next_step)); // Event

                AnalyticsTracker.trackCartUpdate(
                    SoldOutDialogListener.this.fragment.getContext(), SoldOutDialogListener.this.fragment.cart);

                CheckoutDeliveryFragment checkoutDeliveryFragment = new CheckoutDeliveryFragment();

                FragmentNavigator navigator = FragmentNavigator.create();
                navigator.addToBackStack = true;
                navigator.fragment = checkoutDeliveryFragment;
                FragmentNavigator animatedNavigator = navigator.setCustomAnimations(
                    AppResources.anim.enter_right,
                    AppResources.anim.leave_left,
                    AppResources.anim.enter_left,
                    AppResources.anim.leave_right);
                animatedNavigator.containerId = ShoppingCartResources.id.shoppingcart_content_frame;
                animatedNavigator.navigate(SoldOutDialogListener.this.fragment.getActivity());
            }
        };

        // Reads the sold-out list through sectionBuilder, so a renderCart must already have run
        // for this fragment.
        Flowable.fromIterable(SoldOutDialogListener.this.fragment.sectionBuilder.shoppingCart.getShoppingCartData().getSoldoutSalePageList())
                .flatMap(new SoldOutItemFlatMap(SoldOutDialogListener.this.fragment))
                .flatMap(new SoldOutSalePageFlatMap(SoldOutDialogListener.this.fragment))
                .subscribeWith(new SoldOutSubscriber(SoldOutDialogListener.this.fragment, listener));
    }
}
