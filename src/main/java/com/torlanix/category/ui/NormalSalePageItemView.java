/*
 * Builds the plain list card: a single image with its own sold-out overlay above the
 * title-and-price block. The constructor fills the base class's imageView and titleAndPriceLayout
 * from the inflated layout, so the base setPic, setSoldOut and bindData all act on it.
 */
package com.torlanix.category.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.module.base.views.productinfo.ProductInfoSoldOutView;
import com.torlanix.module.base.views.productinfo.ProductInfoTitleAndPriceLayout;

public final class NormalSalePageItemView extends SalePageBaseItemView {

    /**
     * Returned by getSoldOut so that the base setSoldOut can show or hide it.
     */
    ProductInfoSoldOutView soldOutView;

    public NormalSalePageItemView(Context context) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(AppResources.LayoutRes.salepage_list_normal_item, this, true);
        imageView = (ImageView) view.findViewById(AppResources.IdResource.salepage_list_normal_item_pic);
        soldOutView = (ProductInfoSoldOutView) view.findViewById(AppResources.IdResource.salepage_list_normal_item_soldout);
        titleAndPriceLayout = (ProductInfoTitleAndPriceLayout) view.findViewById(AppResources.IdResource.salepage_list_normal_item_title_and_price_layout);
        titleAndPriceLayout.setLayoutPaddingByDp(12);
    }

    @Override
    public final ProductInfoSoldOutView getSoldOut() {
        return soldOutView;
    }

}
