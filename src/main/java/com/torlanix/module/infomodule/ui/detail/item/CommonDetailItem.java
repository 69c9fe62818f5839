/*
 * Adapts one common detail record to the sale-page, product-info and detail-item contracts. Each
 * getter reads straight from the wrapped record, so a null record fails on first access.
 */
package com.torlanix.module.infomodule.ui.detail.item;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.module.base.views.productinfo.ProductInfoData;
import com.torlanix.module.base.views.productinfo.SalePageProvider;

public class CommonDetailItem implements SalePageProvider, ProductInfoData, DetailItem {

    public InfoModuleCommonDetailDataItemList commonData;

    public CommonDetailItem(InfoModuleCommonDetailDataItemList commonDetailData) {
        this.commonData = commonDetailData;
    }
    @Override
    public String getSalePageId() {
        return "https:" + commonData.getPicUrl();
    }

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public String getTitle() {
        return commonData.getTitle();
    }

    @Override
    public Double getPrice() {
        return commonData.getPrice();
    }

    @Override
    public Double getSuggestPrice() {
        return commonData.getSuggestPrice();
    }

    @Override
    public int getFavId() {
        // The favourite id is the record's sale page id.
        return commonData.getSalePageId();
    }
}
