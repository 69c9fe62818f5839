/*
 * Variant presenter whose cart button uses ThresholdBuyExtraConfig and whose add-to-cart
 * availability depends on discount. BuyExtraPresenterAltCallback stores the load result and passes
 * it, together with discount, to the BuyExtraView2 listener. Impressions, navigation, scroll
 * tracking and cart refresh work as in BuyExtraPresenter.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.app.Activity;
import android.support.annotation.VisibleForTesting;

import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.DuplicateFilter;
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;
import com.torlanix.module.base.navigator.PageWording;
import com.torlanix.ui.AddShoppingCartButton;

/**
 * Object for managing buy extra component.
 */
public final class BuyExtraPresenterAlt implements BuyExtraComponent{
    public BuyExtraActions view;
    public BuyExtraView2 listener;

    @VisibleForTesting
    public BuyExtraData buyExtraData;

    @VisibleForTesting
    public boolean hasSalePages;

    /**
     * Read by canAddToCart and forwarded to the listener on each successful load; it is 0.0 by
     * default.
     */
    public double discount;

    /**
     * Highest last-visible index reported so far, starting at -1.
     */
    private int lastVisiblePosition = -1;
    public BuyExtraNotifier notifier;

    private final DuplicateFilter<SalePage> salePageClickHandler;
    public final BuyExtraApi buyExtraApi;
    public final Activity activity;

    /**
     * <Constructor>
     * @param activity the activity context.
     * @param itemHandler the sale page duplicate handler.
     * @param buyExtraApi the buy extra api.
     * @param buyExtraNotifier the buy extra change notifier
     */
    public BuyExtraPresenterAlt(Activity activity, DuplicateFilter<SalePage> itemHandler, BuyExtraApi buyExtraApi, BuyExtraNotifier buyExtraNotifier) {
        this.activity = activity;
        this.salePageClickHandler = itemHandler;
        this.buyExtraApi = buyExtraApi;
        this.notifier = buyExtraNotifier;
    }

    public boolean hasBuyExtraData() {
        return buyExtraData != null;
    }

    @Override
    public AddShoppingCartButton.AddToCartConfig createCartButtonListener() {
        return new AddShoppingCartButton.AddToCartConfig.ThresholdBuyExtraConfig();
    }

    @Override
    public void updateLastVisiblePosition(int position) {
        // Keeps the maximum: reports of 2, then 5, then 4 leave 5.
        if (position > lastVisiblePosition) {
            lastVisiblePosition = position;
        }
    }

    @Override
    public void selectSalePage(SalePage salePage, int position) {
        // The page and position go to the click handler, whose accept callback logs the impression
        // with the buy-extra page wording.
        salePageClickHandler.offer(salePage, position, new DuplicateFilter.Callback2() {
            @Override
            public void accept(Object o, int number) {
                SalePage sp = (SalePage) o;
                AnalyticsTracker.trackImpression(String.valueOf(sp.getId()),
                        sp.getTitle(), number,
                        PageWording.BuyExtra.format(activity));
            }
        });
    }

    @Override
    public void openSalePage(SalePage salePage) {
        BuyExtraNotifier.openSalePage(activity, salePage);
    }

    @Override
    public void refreshCart() {
        notifier.notifyListeners();
    }

    @Override
    public boolean canAddToCart() {
        // The comparison is exact. The default 0.0 allows adding, while any other value, such as
        // 0.1, hides the cart button in SalePageAdapter.
        return this.discount == 0.0;
    }
}
