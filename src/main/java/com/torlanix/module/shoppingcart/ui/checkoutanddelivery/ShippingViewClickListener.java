package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

/**
 * Passes row callbacks on to the owning ShippingView's listener with only the position. Shipping
 * selection goes to onItemClick, delivery-type selection to onDetailClick, and shipping-options
 * clicks to onRadioClick. Each call is dropped while no listener is set.
 */
final class ShippingViewClickListener implements ShippingRadioView.OnCheckRadioClickListener {

    final ShippingView shippingView;

    ShippingViewClickListener(ShippingView shippingView) {
        this.shippingView = shippingView;
    }

    @Override
    public void onShippingSelected(int position, ShippingTypeItem item) {
        if (shippingView.listener != null) {
            shippingView.listener.onItemClick(position);
        }
    }

    @Override
    public void onDeliveryTypeSelected(int position) {
        if (shippingView.listener != null) {
            shippingView.listener.onDetailClick(position);
        }
    }

    @Override
    public void onShippingOptionsClick(int position, ShippingTypeItem item) {
        if (shippingView.listener != null) {
            shippingView.listener.onRadioClick(position);
        }
    }

}
