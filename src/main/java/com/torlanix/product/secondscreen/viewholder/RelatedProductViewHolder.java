/*
 * Binds a related-product item to a small sale-page card. It wraps the item's SalePageShort in a
 * RelatedProductInfo for the text and prices and in a SoldOutChecker for the sold-out flag, then
 * passes the picture URL.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.category.ui.SalePageSmallItemCardView;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.secondscreen.model.SalePageItem;

public class RelatedProductViewHolder extends ItemViewHolder {

    private SalePageSmallItemCardView cardView;

    @Override
    public final void bind(Object item, int position) {
        SalePageItem pageItem = (SalePageItem) item;
        SalePageShort salePage = pageItem.salePage;
        // The second argument is a label read from string resources on every bind.
        cardView.bindData(
                new RelatedProductInfo(this, salePage),
                cardView.getContext().getString(AppResources.AppStringIds.ga_data_category_favorite_productpage_relate_product));
        cardView.setSoldOut(new SoldOutChecker(this, salePage));
        cardView.setSingleImageUrl(salePage.PicUrl);
    }

    public RelatedProductViewHolder(View itemView) {
        super(itemView);
        // The cast requires the item view to be a SalePageSmallItemCardView.
        cardView = (SalePageSmallItemCardView) itemView;
    }

}
