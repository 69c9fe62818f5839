/*
 * Holder for header and spacer rows, whose content comes entirely from the inflated layout. Its
 * bind therefore does nothing.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions;

import android.view.View;

public final class DeliverySpaceViewHolder extends DeliveryOptionViewHolder {
    public DeliverySpaceViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bind(DeliveryOptionItem item) {

    }
}
