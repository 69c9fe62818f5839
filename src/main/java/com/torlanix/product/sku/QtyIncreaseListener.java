/*
 * Raises the picker's quantity by one per tap, up to the QtyLayout's max quantity. At the limit it
 * shows a toast naming that limit, so max 3 with qty 3 shows the toast with 3.
 */
package com.torlanix.product.sku;

import android.view.View;

import com.torlanix.R;
import com.torlanix.webutil.Logger;

final class QtyIncreaseListener implements View.OnClickListener {

    final ProductSkuView skuView;

    QtyIncreaseListener(ProductSkuView skuView) {
        this.skuView = skuView;
    }

    @Override
    public final void onClick(View v) {
        int sellingQty = this.skuView.qtyLayout.getMaxQty();
        if (this.skuView.qtyLayout.getQty() < sellingQty) {
            this.skuView.qtyLayout.setQty(this.skuView.qtyLayout.getQty() + 1);
        } else {
            Logger.showToast(this.skuView.getContext(),
                    this.skuView.getContext().getString(
                            R.string.add_cart_supply_equals_max_quantity,
                            sellingQty));
        }
    }
}
