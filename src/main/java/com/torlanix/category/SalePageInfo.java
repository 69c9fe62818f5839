/*
 * Wraps one SalePageShort and answers the product-info, sale-page-provider and sold-out interfaces
 * by reading its fields.
 */
package com.torlanix.category;

import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.views.productinfo.ProductInfoData;
import com.torlanix.module.base.views.productinfo.SalePageProvider;
import com.torlanix.module.base.views.productinfo.SoldOutStatus;

/**
 * Exposes a SalePageShort through the product info interfaces.
 */
public final class SalePageInfo implements SalePageProvider, SoldOutStatus, ProductInfoData {
    private SalePageShort salePage;

    public SalePageInfo(SalePageShort salePage) {
        this.salePage = salePage;
    }

    @Override
    public String getTitle() {
        return this.salePage.Title;
    }

    @Override
    public Double getPrice() {
        return this.salePage.Price;
    }

    @Override
    public Double getSuggestPrice() {
        return this.salePage.SuggestPrice;
    }

    /**
     * The favourite id is the sale page id.
     */
    @Override
    public int getFavId() {
        return this.salePage.SalePageId;
    }

    /**
     * Returns a picture URL with "https:" put in front: DynamicPicUrl when IsDynamicPic is true,
     * PicUrl otherwise.
     */
    @Override
    public String getSalePageId() {
        if (this.salePage.IsDynamicPic) {
            return "https:" + this.salePage.DynamicPicUrl;
        }
        return "https:" + this.salePage.PicUrl;
    }

    @Override
    public boolean isSoldOut() {
        return this.salePage.IsSoldOut;
    }

}
