/*
 * Adapts a SalePageShort to the ProductInfoData interface by returning its title, price, suggested
 * price and id straight from the sale page. The view holder it stores is not read here.
 */
package com.torlanix.product.secondscreen.viewholder;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.views.productinfo.ProductInfoData;

final class RelatedProductInfo implements ProductInfoData {

    final RelatedProductViewHolder viewHolder;
    final SalePageShort salePage;

    RelatedProductInfo(RelatedProductViewHolder viewHolder, SalePageShort salePage) {
        this.viewHolder = viewHolder;
        this.salePage = salePage;
    }

    @Override
    public final String getTitle() {
        return salePage.Title;
    }

    @Override
    public final Double getPrice() {
        return salePage.Price;
    }

    @Override
    public final Double getSuggestPrice() {
        return salePage.SuggestPrice;
    }

    @Override
    public final int getFavId() {
        // The sale page id serves as the favourite id.
        return salePage.SalePageId;
    }
}
