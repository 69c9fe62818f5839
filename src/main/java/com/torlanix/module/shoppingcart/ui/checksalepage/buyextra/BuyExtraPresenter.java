/*
 * Presenter for the buy-extra strip that always allows adding to cart. The host wires view and
 * listView, and BuyExtraPresenterCallback fills buyExtraData and hasSalePages when BuyExtraApi
 * reports back. SalePageAdapter calls selectSalePage on each bind to log impressions, and cards
 * call openSalePage on click. Cards call refreshCart after a cart change, which reaches every
 * BuyExtraNotifier listener.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.app.Activity;

import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.analytics.DuplicateFilter;
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;
import com.torlanix.module.base.navigator.PageWording;
import com.torlanix.ui.AddShoppingCartButton;

/**
 * Initial buy extra component.
 */
public final class BuyExtraPresenter implements BuyExtraComponent {
    public BuyExtraActions view;
    public BuyExtraView listView;
    public BuyExtraData buyExtraData;
    public boolean hasSalePages;
    /**
     * Highest last-visible index seen so far; -1 until the first scroll report.
     */
    public int lastVisiblePosition = -1;
    public final Activity activity;
    public BuyExtraNotifier notifier;

    /**
     * Receives each bound page; its callback does the impression logging.
     */
    private final DuplicateFilter<SalePage> salePageClickHandler;
    public final BuyExtraApi buyExtraApi;

    /**
     * <Constructor>
     * @param activity the activity context.
     * @param itemHandler the sale page duplicate handler.
     * @param buyExtraApi the buy extra api.
     * @param buyExtraNotifier the buy extra change notifier
     */
    public BuyExtraPresenter(Activity activity, DuplicateFilter<SalePage> itemHandler, BuyExtraApi buyExtraApi, BuyExtraNotifier buyExtraNotifier) {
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
        return new AddShoppingCartButton.AddToCartConfig.BuyExtraCartConfig();
    }

    @Override
    public void updateLastVisiblePosition(int position) {
        // The value only grows: reports of 3 and then 1 leave 3, so scrolling back never lowers
        // it.
        if (position > lastVisiblePosition) {
            lastVisiblePosition = position;
        }
    }

    @Override
    public void selectSalePage(SalePage salePage, int position) {
        // The handler gets the page and position and hands them back to accept, which logs an
        // impression tagged with the buy-extra page wording.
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
        return true;
    }
}
