/*
 * Fallback holder that DeliveryOptionAdapter uses for unrecognised row types. Its bind does
 * nothing, so such rows show an empty TextureView.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.view.View;

final class DefaultViewHolder extends DeliveryOptionViewHolder {
    final DeliveryOptionAdapter adapter;

    DefaultViewHolder(DeliveryOptionAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

    }

    @Override
    public final void bind(DeliveryOptionItem item) {

    }
}
