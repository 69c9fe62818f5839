/*
 * Handles the confirm tap of the SKU picker. It reads the chosen property path and quantity from
 * the shared ProductSkuView, then checks the quantity against the stock cap from
 * SalePageSKUHelper. What it does next depends on the view's button type. For PromotionDetail it
 * posts a BasketSkuEvent and tells the callback at once. For the three cart types it logs
 * analytics and sends an add-to-cart request, and the answer to that request drives the toast, the
 * cart refresh and SKUCallback. It works on the view's package fields directly, so skuHelper,
 * qtyLayout, salePageWrapper, analyticsInfo and loginHelper must be set before a tap.
 */
package com.torlanix.product.sku;

import android.view.View;

import com.torlanix.R;
import com.torlanix.webutil.Logger;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.event.BasketSkuEvent;
import com.torlanix.event.ShoppingCartRefreshEvent;
import com.torlanix.module.base.navigation.CallbackRegistry;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;

import de.greenrobot.event.EventBus;

final class AddToCartListener implements View.OnClickListener {

    /**
     * The picker whose fields this listener reads and whose selectedProp it overwrites on each
     * tap.
     */
    final ProductSkuView skuView;

    AddToCartListener(ProductSkuView skuView) {
        this.skuView = skuView;
    }

    @Override
    public final void onClick(final View v) {
        try {
            // Rebuilds the ';'-joined property path from the rows on screen, so the SKU lookups
            // below use the current choice and not a stale one.
            this.skuView.selectedProp = this.skuView.getSelectedProp();
            // Stock cap for the chosen SKU. A path that maps to no SKU gives id -1, and
            // getSellingQty returns 0 for an id it does not hold, so the range check below then
            // fails.
            final int maxQty = this.skuView.skuHelper.getSellingQty(this.skuView.skuHelper.getSkuId(this.skuView.selectedProp));
            final int qty = this.skuView.qtyLayout.getQty();

            Logger.debug(" ---> skuId: " + this.skuView.skuHelper.getSkuId(this.skuView.selectedProp) + " , mSelectedPropSet: " +
                    this.skuView.selectedProp + " , maxQty: " + maxQty + " , qty: " + qty);

            // Accepts only 1..maxQty. For example, qty 3 with maxQty 2, or any qty when maxQty is
            // 0, falls through to the toast asking for a valid property and quantity.
            if ((qty > 0) && (qty <= maxQty)) {

                // getSkuCurrentType maps buttonType by name, and each of the four ButtonType
                // constants has a case below.
                switch (this.skuView.getSkuCurrentType()) {
                    case PromotionDetail:
                        // Builds a display name from the path. For "a;b" it is getPropName("a") +
                        // " / " + getPropName("b"), with no separator after the last part; a null
                        // path leaves it empty.
                        String skuName = "";
                        if (this.skuView.selectedProp != null) {
                            String[] parts = this.skuView.selectedProp.split(";");
                            for (int i = 0; i < parts.length; i++) {
                                if (i == parts.length - 1) {
                                    skuName = skuName + this.skuView.skuHelper.getPropName(parts[i]);
                                } else {
                                    skuName = skuName + this.skuView.skuHelper.getPropName(parts[i]) + " / ";
                                }
                            }
                        }
                        // The promotion flow sends no cart request; the SKU id, quantity and
                        // display name go out on the default EventBus instead.
                        EventBus.getDefault().post(
                                new BasketSkuEvent(this.skuView.skuHelper.getSkuId(this.skuView.selectedProp), qty, skuName));
                        // Logged with the view's analytics category and action, with the sale page
                        // id as the label.
                        AnalyticsTracker.trackEvent(
                                this.skuView.analyticsInfo.getCategory(),
                                this.skuView.analyticsInfo.getAction(),
                                String.valueOf(this.skuView.salePageWrapper.getSalePageId()));
                        // The callback is told right away, with no server answer involved.
                        if (this.skuView.skuCallback != null) {
                            this.skuView.skuCallback.onSkuSelected();
                        }
                        break;
                    case ShoppingCartAddToCart:
                    case BuyNow:
                    case AddToCard:
                        // skuItem is found here: qty passed the range check, which needs maxQty of
                        // at least 1, and getSellingQty only returns that for an id present in
                        // propertyViewMap.
                        int id = this.skuView.skuHelper.getSkuId(this.skuView.selectedProp);
                        SKUPropertySet skuItem = this.skuView.skuHelper.getSkuPropertySetById(id);
                        // BuyNow is logged as a go-to-cart step, while AddToCard and
                        // ShoppingCartAddToCart are logged as an add-to-cart; both carry the SKU
                        // price and the chosen quantity.
                        if (ProductSkuView.ButtonType.BuyNow.name().equals(this.skuView.getSkuCurrentType().name())) {
                            AnalyticsTracker.trackGoToCart(v.getContext(),
                                    skuItem.Price.doubleValue(),
                                    this.skuView.salePageWrapper.getShopCategoryId(),
                                    this.skuView.salePageWrapper.getSalePageId(),
                                    this.skuView.salePageWrapper.getTitle(),
                                    qty);
                        } else {
                            AnalyticsTracker.trackAddToCart(v.getContext(),
                                    skuItem.Price.doubleValue(),
                                    this.skuView.salePageWrapper.getShopCategoryId(),
                                    this.skuView.salePageWrapper.getSalePageId(),
                                    this.skuView.salePageWrapper.getTitle(),
                                    qty
                            );
                        }
                        AnalyticsTracker.trackEvent(
                                this.skuView.analyticsInfo.getCategory(),
                                this.skuView.analyticsInfo.getAction(),
                                String.valueOf(this.skuView.salePageWrapper.getSalePageId()));

                        // Read again just before the request, so the SKU id sent matches what the
                        // rows show now.
                        this.skuView.selectedProp = this.skuView.getSelectedProp();
                        // The subscription goes into the view's holder, which onDetachedFromWindow
                        // empties.
                        this.skuView.subscriptions.add(TorlaNixApiClient
                                .addToShoppingCart(
                                        skuView.salePageWrapper.getShopId(),
                                        skuView.skuHelper.getSkuId(skuView.selectedProp),
                                        skuView.salePageWrapper.getSalePageId(), qty)
                                .subscribeWith(new ErrorSubscriber() {
                                    @Override
                                    public void onNext(Object returnCode) {
                                        // Hides the spinner that the tap showed after the switch,
                                        // whatever the answer is.
                                        if (skuView.progressBar != null && skuView.progressBar.getVisibility() != View.GONE) {
                                            skuView.progressBar.setVisibility(View.GONE);
                                        }

                                        // Only an answer whose ReturnCode equals API5101's string
                                        // takes the success path. Its steps are not run here; they
                                        // are handed to loginHelper as a completion callback and
                                        // run when that helper invokes it.
                                        if ((returnCode != null) && ((ReturnCode) returnCode).ReturnCode.equals(ApiCode.API5101.toString())) {
                                            skuView.loginHelper.addCallback(new CallbackRegistry.CompletionCallback() {
                                                @Override
                                                public void onCallback() {
                                                    Logger.showToast(skuView.getContext(), skuView.getContext().getString(R.string.add_cart_success));
                                                    // Reads selectedProp at callback time, not the value
                                                    // used for the request, to report the SKU price.
                                                    int id = skuView.skuHelper.getSkuId(skuView.selectedProp);
                                                    SKUPropertySet skuItem = skuView.skuHelper.getSkuPropertySetById(id);
                                                    AnalyticsTracker.trackAddProduct(
                                                            skuItem.Price.doubleValue(),
                                                            skuView.salePageWrapper.getSalePageId(),
                                                            skuView.salePageWrapper.getTitle(),
                                                            qty);

                                                    // Uses the raw buttonType rather than
                                                    // getSkuCurrentType; only for ShoppingCartAddToCart
                                                    // is the shared ShoppingCartJson singleton's mode
                                                    // set to TWO.
                                                    if (ProductSkuView.ButtonType.ShoppingCartAddToCart.name().equals(skuView.buttonType.name())) {
                                                        ShoppingCartJson.getInstance().mode = ShoppingCartJson.ShippingMode.TWO;
                                                    }
                                                    String label = skuView.getContext().getString(R.string.ga_addshoppingcart_label);
                                                    // Both cart types post a cart refresh and report
                                                    // onSkuSelected, while BuyNow calls onBuyNow and
                                                    // switches the analytics label. PromotionDetail
                                                    // never reaches here.
                                                    switch (skuView.getSkuCurrentType()) {
                                                        case AddToCard:
                                                        case ShoppingCartAddToCart:
                                                            EventBus.getDefault().post(new ShoppingCartRefreshEvent());
                                                            if (skuView.skuCallback != null) {
                                                                skuView.skuCallback.onSkuSelected();
                                                            }
                                                            label = skuView.getContext().getString(R.string.ga_addshoppingcart_label);
                                                            break;
                                                        case BuyNow:
                                                            if (skuView.skuCallback != null) {
                                                                skuView.skuCallback.onBuyNow();
                                                            }
                                                            label = skuView.getContext().getString(R.string.ga_addshoppingcart_immediately_label);
                                                            break;
                                                        default:
                                                            break;
                                                    }

                                                    AnalyticsTracker.trackEvent(
                                                            skuView.getContext().getString(R.string.ga_category_shoppingcart),
                                                            skuView.getContext().getString(R.string.ga_addshoppingcart_hassku_action),
                                                            label);
                                                }
                                            });
                                        } else {
                                            // On any other answer, BuyNow still reports onBuyNow,
                                            // and the server's Message is shown as a toast; a null
                                            // answer shows no toast.
                                            if (skuView.getSkuCurrentType() == ProductSkuView.ButtonType.BuyNow) {
                                                if (skuView.skuCallback != null) {
                                                    skuView.skuCallback.onBuyNow();
                                                }
                                            }
                                            if (returnCode != null) {
                                                Logger.showToast(skuView.getContext(), ((ReturnCode) returnCode).Message);
                                            }
                                        }
                                    }
                                }));
                        break;
                }
                // The spinner is shown after every accepted tap, promotion included; only the cart
                // request's onNext hides it again.
                if (this.skuView.progressBar != null && this.skuView.progressBar.getVisibility() == View.GONE) {
                    this.skuView.progressBar.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.showToast(this.skuView.getContext(),
                        this.skuView.getContext().getString(R.string.add_cart_choose_correct_prop_and_qty));
            }
        } catch (Exception e) {
            // Any exception in the steps above, such as from a null field of the view, is printed
            // and swallowed, so the tap just has no further effect.
            e.printStackTrace();
        }
    }
}
