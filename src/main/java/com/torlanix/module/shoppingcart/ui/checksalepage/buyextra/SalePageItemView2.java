/*
 * Card for one buy-extra sale page that also acts as the CartView for its own AddCartPresenter.
 * SalePageAdapter fills salePage, position and the presenter's page fields on each bind. The add
 * button logs a product click and asks the presenter to add to cart. The presenter reports back
 * through the CartView methods. A returned code and any dismissal of the SKU dialog both lead to
 * onCartAdded, which logs a cart event and asks the component to refresh the cart.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.data.model.shoppingcart.buyextra.SalePage;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.navigator.PageWording;
import com.torlanix.module.shoppingcart.ShoppingCartResources;
import com.torlanix.product.sku.SkuDialog;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.cart.AddCartPresenter;
import com.torlanix.ui.cart.CartContract;
import com.torlanix.ui.cart.SalePageRepository;
import com.torlanix.webutil.Logger;

public final class SalePageItemView2 extends CardView implements DialogInterface.OnDismissListener, CartContract.CartView {
    /**
     * Set by setBuyExtraComponent; it supplies the cart config, navigation and cart refresh.
     */
    BuyExtraComponent component;
    AddCartPresenter addToCartPresenter;
    SalePage salePage;
    /**
     * Zero-based list position of the bound page; analytics events add 1 to it.
     */
    int position;
    Context context;
    ImageView addCartButton;
    ImageView imageView;
    TextView nameView;
    TextView suggestPriceView;
    TextView priceView;

    public SalePageItemView2(Context context) {
        super(context);
        this.context = context;
        inflate(context, ShoppingCartResources.LayoutRes2.shoppingcart_buy_extra_sale_page, this);
        setUseCompatPadding(true);

        // A zero radius gives the card square corners.
        setRadius(0f);

        setPreventCornerOverlap(false);

        addCartButton = (ImageView) findViewById(ShoppingCartResources.IdRes2.sale_page_add_cart);
        // Reads salePage and position when clicked, so it acts on the page the adapter bound last;
        // addToCartPresenter must exist by then.
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsTracker.trackProductClick(
                        salePage.getId().toString(),
                        salePage.getTitle(), null,
                        position,
                        PageWording.BuyExtra.format(getContext()),
                        null);

                addToCartPresenter.addToCart();
            }
        });


        imageView = (ImageView) findViewById(ShoppingCartResources.IdRes2.sale_page_image);

        nameView = (TextView) findViewById(ShoppingCartResources.IdRes2.sale_page_name);

        suggestPriceView = (TextView) findViewById(ShoppingCartResources.IdRes2.sale_page_suggest_price);
        // ORs in the strike-through flag so the existing paint flags are kept.
        suggestPriceView.setPaintFlags(suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        priceView = (TextView) findViewById(ShoppingCartResources.IdRes2.sale_page_price);
    }

    public void setBuyExtraComponent(BuyExtraComponent buyExtraComponent) {
        this.component = buyExtraComponent;
        // The card passes itself as the CartView, so the presenter's results come back to the
        // overrides below. SalePageAdapter.onCreateViewHolder calls this before any bind.
        this.addToCartPresenter = new AddCartPresenter(
                new CartCountUpdater(getContext()),
                this.component.createCartButtonListener(),
                this,
                new SalePageRepository()
        );
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(int stringRes) {
        Logger.show(getContext(), getContext().getString(stringRes));
    }

    @Override
    public void showSkuSelector(SalePageWrapper salePage, AddShoppingCartButton.AddToCartConfig listener) {
        // The card is the dialog's dismiss listener, so closing the dialog runs onCartAdded.
        SkuDialog.create(getContext(), salePage, listener, this).show();
    }

    @Override
    public void finishAddCart() {
        // Nothing to do here.
    }

    @Override
    public void showSalePage(SalePageWrapper salePageWrapper) {
        // Logs the added product with quantity 1 and the wrapper's price.
        AnalyticsTracker.trackAddProduct(salePageWrapper.getPrice().doubleValue(), salePageWrapper.getSalePageId(), salePageWrapper.getTitle(), 1);
    }

    @Override
    public void trackGaEvent(int navibarRes, int actionRes, int labelRes) {
        AnalyticsTracker.trackEvent(getContext().getString(navibarRes),
                getContext().getString(actionRes),
                getContext().getString(labelRes));
    }

    @Override
    public void showErrorMessage(String message) {
        Logger.show(getContext(), message);
    }

    @Override
    public void showReturnCode(ReturnCode returnCode) {
        // Every return code is handled as a finished add; its value is not checked.
        onCartAdded();
    }

    @Override
    public void trackGaEventByName(String navibarRes, String actionRes, String labelRes) {
        AnalyticsTracker.trackEvent(navibarRes, actionRes, labelRes);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Fires on every dismissal of the SKU dialog, whether or not an item was added.
        onCartAdded();
    }

    private void onCartAdded() {
        // The event text uses a 1-based slot: position 2 is logged as 3.
        int position = this.position + 1;
        AnalyticsTracker.trackEvent(
                getContext().getString(AppResources.AppStringIds.ga_navibar_action_shoppingcart),
                getContext().getString(AppResources.AppStringIds.ga_action_buy_extra_click_cart, position),
                getContext().getString(AppResources.AppStringIds.ga_label_buy_extra_click_cart,
                        salePage.getId(), salePage.getTitle()));
        // Reaches BuyExtraNotifier.notifyListeners through the presenter, so every registered
        // listener hears of the cart change.
        this.component.refreshCart();
    }
}
