/*
 * Lowers the picker's quantity by one per tap, never below 1; at 1 the tap does nothing.
 */
package com.torlanix.product.sku;

import android.view.View;

final class QtyDecreaseListener implements View.OnClickListener {

    final ProductSkuView skuView;

    QtyDecreaseListener(ProductSkuView skuView) {
        this.skuView = skuView;
    }

    @Override
    public final void onClick(View v) {
        if (this.skuView.qtyLayout.getQty() > 1) {
            this.skuView.qtyLayout.setQty(this.skuView.qtyLayout.getQty() - 1);
        }
    }
}
