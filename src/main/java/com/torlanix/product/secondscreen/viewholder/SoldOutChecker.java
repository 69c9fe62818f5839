/*
 * Reports the sold-out flag of one SalePageShort through the SoldOutStatus interface. The view
 * holder it stores is not read here.
 */
package com.torlanix.product.secondscreen.viewholder;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.views.productinfo.SoldOutStatus;

final class SoldOutChecker implements SoldOutStatus {

    final RelatedProductViewHolder viewHolder;
    final SalePageShort salePage;

    SoldOutChecker(RelatedProductViewHolder viewHolder, SalePageShort salePage) {
        this.viewHolder = viewHolder;
        this.salePage = salePage;
    }

    @Override
    public final boolean isSoldOut() {
        // The field is read on every call, so the result follows later changes to that same
        // object.
        return salePage.IsSoldOut;
    }
}
