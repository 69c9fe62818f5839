/*
 * Sits between the checkout fragment and its CheckoutAndDeliveryPresenter model. From a
 * ShoppingCartV4 it rebuilds the pay-type and shipping-option rows, marks the chosen ones and
 * hands them to the view. Each user choice first updates the model, redraws the affected list,
 * then reloads the cart and redraws the whole screen when the server returns API5011. Pay and
 * shipping taps are counted for the checkout report, and refresh resets them.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import com.torlanix.data.ApiCode;
import com.torlanix.data.enums.CheckoutType;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayPayTypeList;
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingTypeList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.module.shoppingcart.ui.ShoppingCartView;
import com.torlanix.shoppingcart.checkout.ShippingType;
import com.torlanix.shoppingcart.checkout.ShoppingCartJson;

import java.util.ArrayList;
import java.util.List;

public final class CheckoutDeliveryPresenterImpl implements CheckoutAndDeliveryContract.Presenter {

    final CheckoutAndDeliveryContract.View2 view;
    private final CheckoutAndDeliveryPresenter model;
    /**
     * Incremented by removeItem (pay) and by changeQuantity or selectShipping (shipping), passed
     * to the view on checkout, and zeroed by refresh.
     */
    int payClickCount = 0;
    int shippingClickCount = 0;

    public CheckoutDeliveryPresenterImpl(CheckoutAndDeliveryContract.View2 view, CheckoutAndDeliveryPresenter model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void checkout() {
        // Maps the model's checkout outcomes to the view: success to the pay-ready page, an empty
        // cart to a cart refresh, a warning to a confirm dialog and an error to an error dialog.
        model.checkout(new CheckoutAndDeliveryPresenter.CheckoutCallback() {
            @Override
            public void onSuccess(ReturnCode returnCode, String orderNumber) {
                view.showApiError(returnCode, orderNumber, payClickCount, shippingClickCount);
            }

            @Override
            public void onCartEmpty() {
                view.showMessage("");
            }

            @Override
            public void onWarning(ReturnCode returnCode, String message) {
                // The second argument is the chosen pay type, as with onSuccess; the warning text
                // comes from the return code.
                view.showUpdateError(returnCode, message, payClickCount, shippingClickCount);
            }

            @Override
            public void onError(ReturnCode returnCode) {
                view.showReturnCodeError(returnCode);
            }
        });
    }

    @Override
    public void stop() {
        model.stop();
    }

    @Override
    public void refresh() {
        payClickCount = 0;
        shippingClickCount = 0;
    }

    @Override
    public void clearCart() {
        // The switch reads the shared cart's mode. TWO refreshes the cart; THREE sets the model's
        // mode to ONE before reloading, so later resumes redraw locally instead of reloading
        // again; ONE redraws from the model's cart. Any other value does nothing.
        switch (ShoppingCartJson.getInstance().mode) {
            case ShoppingCartJson.ShippingMode.TWO:
                view.showMessage("");
                break;
            case ShoppingCartJson.ShippingMode.THREE:
                // Reload the checkout data from the server once
                model.cartManager.mode = ShoppingCartJson.ShippingMode.ONE;
                updateCheckout();
                break;
            case ShoppingCartJson.ShippingMode.ONE:
                showCheckoutData(model.toShoppingCart());
                break;
        }
    }

    @Override
    public void onResume() {
        view.showCartV4(model.toShoppingCart());
    }

    /**
     * Fills the screen in order: warning strip, pay rows, shipping rows, then the summary.
     */
    void showCheckoutData(ShoppingCartV4 shoppingCartV4) {
        view.showWarning(shoppingCartV4.getShoppingCartData().getCheckoutType().getDisplayMessage());
        updatePayTypes(shoppingCartV4);
        updateShippingTypes(shoppingCartV4);
        view.showCartData(shoppingCartV4.getShoppingCartData());
    }

    @Override
    public void removeItem(int position) {
        payClickCount++;
        // The cart is fetched before updatePayInputData, and the pay list is redrawn from it at
        // once. A full redraw follows when the reload returns API5011.
        ShoppingCartV4 shoppingCartV4 = model.toShoppingCart();
        model.updatePayInputData(position);
        updatePayTypes(shoppingCartV4);
        updateCheckout();
    }

    private void updateCheckout() {
        // The spinner stays up until the load callback. Return codes other than the three handled
        // below hide it and show nothing else.
        view.setLoading(true);
        model.loadCart(new CheckoutAndDeliveryPresenter.CartLoadCallback() {
            @Override
            public void onCartLoaded(ShoppingCartV4 shoppingCartV4) {
                view.setLoading(false);
                // API5011 redraws the checkout, API5012 shows the message in a plain dialog, and
                // API5019 shows it with a go-home option.
                switch (ApiCode.fromCode(shoppingCartV4.getReturnCode())) {
                    case API5011:
                        showCheckoutData(shoppingCartV4);
                        break;
                    case API5012:
                        view.showTitle(shoppingCartV4.getMessage());
                        break;
                    case API5019:
                        view.showNotice(shoppingCartV4.getMessage());
                        break;

                }
            }
        });
    }

    private void updatePayTypes(ShoppingCartV4 shoppingCartV4) {
        List<PayTypeItem> items = new ArrayList<>();
        List<DisplayPayTypeList> payTypeLists =
                shoppingCartV4.getShoppingCartData().getCheckoutType().getDisplayPayTypeList();
        DisplayPayTypeList selectedPayType =
                shoppingCartV4.getShoppingCartData().getSelectedCheckoutPayTypeGroup();

        // A row is selected when its statistics type matches the selected one. For
        // CreditCardInstallment the installment ids must match too. For example, with installment
        // id 6 selected, rows with ids 3 and 6 give only id 6 selected, while any other selected
        // type marks every row sharing its statistics type.
        for (DisplayPayTypeList payTypeList : payTypeLists) {
            PayTypeItem item = new PayTypeItem(payTypeList);
            String statisticsTypeDef = selectedPayType.getStatisticsTypeDef();
            if (selectedPayType.getStatisticsTypeDef().equals(payTypeList.getStatisticsTypeDef())) {
                if (!statisticsTypeDef.equals(CheckoutType.CreditCardInstallment.name())
                        || selectedPayType.getInstallmentType().getId() == payTypeList.getInstallmentType().getId()) {
                    item.selected = true;
                } else {
                    item.selected = false;
                }
            } else {
                item.selected = false;
            }
            items.add(item);
        }

        view.showItems(items);
    }

    @Override
    public void changeQuantity(int position) {
        // Both shipping handlers share this counter, so a row tap and a detail tap each add one.
        shippingClickCount++;
        ShoppingCartV4 shoppingCartV4 = model.toShoppingCart();
        model.updateShippingInputData(position);
        updateShippingTypes(shoppingCartV4);
        updateCheckout();
    }

    @Override
    public void selectShipping(int deliveryTypeId) {
        shippingClickCount++;
        ShoppingCartV4 shoppingCartV4 = model.toShoppingCart();
        // Selects the shipping group that contains the delivery type with this id
        model.updateDeliveryTypeInputData(deliveryTypeId);
        updateShippingTypes(shoppingCartV4);
        updateCheckout();
    }

    @Override
    public void attachActivity(ShoppingCartView activity) {
        model.attachActivity(activity);
    }

    private void updateShippingTypes(ShoppingCartV4 shoppingCartV4) {
        List<ShippingTypeItem> items = new ArrayList<>();
        List<DisplayShippingTypeList> shippingTypeLists = shoppingCartV4.getShoppingCartData().getCheckoutType().getDisplayShippingTypeList();
        DisplayShippingTypeList selectedShippingType = shoppingCartV4.getShoppingCartData().getSelectedCheckoutShippingTypeGroup();

        for (DisplayShippingTypeList shippingTypeList : shippingTypeLists) {
            // Each oversea delivery type becomes a one-item group using its own fee as the total,
            // never recommended. Its selection comes from the delivery type's own flag, not from
            // the selected group.
            if (ShippingType.fromName(shippingTypeList.getShippingProfileTypeDef()) == ShippingType.Oversea) {
                // Each oversea delivery type is shown as its own shipping option
                for (DeliveryTypeList deliveryTypeList : shippingTypeList.getDeliveryTypeLists()) {
                    DisplayShippingTypeList oversea = new DisplayShippingTypeList();
                    oversea.setShippingProfileTypeDef(deliveryTypeList.getShippingProfileTypeDef());
                    oversea.setTotalFee(deliveryTypeList.getFee());
                    oversea.setIsRecommand(false);
                    List<DeliveryTypeList> oso = new ArrayList<>();
                    oso.add(deliveryTypeList);
                    oversea.setDeliveryTypeLists(oso);
                    ShippingTypeItem item = new ShippingTypeItem(oversea);
                    item.selected = deliveryTypeList.getIsSelected();
                    items.add(item);
                }
            } else {
                ShippingTypeItem item = new ShippingTypeItem(shippingTypeList);
                // Non-oversea rows are matched by profile type only, so two groups with the same
                // profile type would both show as selected.
                if (selectedShippingType.getShippingProfileTypeDef().equals(shippingTypeList.getShippingProfileTypeDef())) {
                    item.selected = true;
                } else {
                    item.selected = false;
                }
                items.add(item);
            }
        }

        view.showOptions(items);
    }
}
