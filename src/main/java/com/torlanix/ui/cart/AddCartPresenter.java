/*
 * Turns an add-to-cart tap into either a direct cart request or a SKU selector. When the button
 * config says SKUs are selectable, addToCart fetches a fresh sale page through SalePageRepository,
 * by id or by code depending on salePageKind; otherwise it uses the page cached in the repository.
 * Both paths end in handleSalePage. It rejects non-Normal statuses with a message, then either
 * adds a page without SKUs straight to the cart or opens the selector. The caller must set the
 * public fields salePageId, salePageCode and salePageKind before addToCart, because the
 * constructor leaves them unset.
 */
package com.torlanix.ui.cart;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.webutil.CaseInsensitiveFinder;
import com.torlanix.data.enums.SalePageStatus;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepagev2info.SalePageKindDef;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.ui.AddShoppingCartButton;

public final class AddCartPresenter {

    CartCountUpdater cartHelper;
    /**
     * Supplies isSkuSelectable, isBuyNow and the analytics category and action names used below.
     */
    public AddShoppingCartButton.AddToCartConfig cartButton;
    public String salePageCode;
    public String salePageKind;
    CartContract.CartView view;
    public SalePageRepository repository;
    public int salePageId;

    public AddCartPresenter(
            CartCountUpdater cartHelper,
            AddShoppingCartButton.AddToCartConfig salePageInfo,
            CartContract.CartView view,
            SalePageRepository repository) {
        this.cartHelper = cartHelper;
        this.cartButton = salePageInfo;
        this.view = view;
        this.repository = repository;
    }

    public void addToCart() {

        SalePageWrapper salePageWrapper = repository.salePage;

        if (cartButton.isSkuSelectable()) {

            // without a known kind, fetch by sale page id
            if (salePageKind == null) {
                fetchSalePage(String.valueOf(salePageId));
                return;
            }

            // A kind other than Normal or Hidden matches neither branch, so nothing is fetched and
            // no message is shown.
            SalePageKindDef kind = SalePageKindDef.from(salePageKind);
            if (kind == SalePageKindDef.Normal) {
                fetchSalePage(String.valueOf(salePageId));
            } else if (kind == SalePageKindDef.Hidden) {
                fetchSalePage(salePageCode);
            }

        } else {

            // repository.salePage may be null here, and handleSalePage then returns without any
            // feedback.
            handleSalePage(salePageWrapper);
        }
    }

    private void fetchSalePage(String salePageCode) {
        repository.fetchSalePage(new SalePageRepository.SalePageListener() {

            @Override
            public void onSalePage(SalePageWrapper salePageWrapper) {
                handleSalePage(salePageWrapper);
            }

            @Override
            public void onEmpty() {

                view.showMessage(AppStringIds.salepage_error_message);
            }
        }, salePageCode);
    }

    void handleSalePage(SalePageWrapper salePage) {

        if (salePage == null) return;
        // A status other than those handled below, including one that fails to resolve, reaches
        // the Normal check and returns without a message.
        SalePageStatus status = CaseInsensitiveFinder.findIgnoreCase(salePage.getStatusDef(),
                SalePageStatus.values());

        if (status == SalePageStatus.NoStart) {
            view.showMessage(AppStringIds.salepage_not_start);
            return;
        }

        if (status == SalePageStatus.SoldOut) {
            view.showMessage(AppStringIds.btn_label_soldout);
            return;
        }

        if (status == SalePageStatus.IsClosed || status == SalePageStatus.UnListing) {
            view.showMessage(AppStringIds.salepage_not_available);
            return;
        }

        if (status != SalePageStatus.Normal) return;

        // SalePageStatusDef == Normal

        if (!salePage.hasSKU()) {

            // Pages without SKUs are added directly: the event is logged before the request, and
            // the repository's callbacks report success, failure and the return code.
            view.trackGaEventByName(cartButton.getCategory(), cartButton.getAction(),
                    String.valueOf(salePage.getSalePageId()));

            repository.addToShoppingCart(new SalePageRepository.SalePageCallback() {

                @Override
                public void onSalePage(SalePageWrapper salePageWrapper) {

                    view.showMessage(AppStringIds.add_cart_success);
                    // The cart count helper is given a null callback once the item is in the cart.
                    cartHelper.addCallback(null);
                    view.showSalePage(salePageWrapper);
                    int label = cartButton.isBuyNow() ? AppStringIds.ga_addshoppingcart_immediately_label
                            : AppStringIds.ga_addshoppingcart_label;
                    view.trackGaEvent(AppStringIds.ga_category_shoppingcart,
                            AppStringIds.ga_addshoppingcart_nosku_action, label);
                }

                @Override
                public void onMessage(String msg) {

                    view.showErrorMessage(msg);
                }

                @Override
                public void onReturnCode(ReturnCode returnCode) {
                    // The repository calls this after onSalePage or onMessage for every response,
                    // so buy-now flows finish here whether or not the add succeeded.
                    view.showReturnCode(returnCode);
                    if (cartButton.isBuyNow()) {
                        view.finishAddCart();
                    }
                }
            }, salePage);

            // Runs right after the request is queued: the view's loading starts here and ends
            // with the return code.
            view.hideLoading();

        } else {

            // A page with SKUs needs a choice first, so the selector gets the page and the button
            // config, and the event uses the SKU action.
            view.showSkuSelector(salePage, cartButton);

            view.trackGaEventByName(cartButton.getCategory(), cartButton.getSkuAction(),
                    String.valueOf(salePage.getSalePageId()));
        }
    }
}
