/*
 * Basket row that shows a sale page's picture, price, quantity and SKU text, and reports taps on
 * its delete button. The views are looked up once in the constructor. They are filled again on
 * each bind as the holder is recycled for other sale pages.
 */
package com.torlanix.module.promotion.ui.basket.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.promotion.basket.item.BasicBasketSalePageList;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.promotion.ui.basket.view.BasketLayout;

public final class BasketItemViewHolder extends BasketViewHolder<BasicBasketSalePageList> {

    private ImageView picture;
    private ImageView deleteButton;
    private TextView priceText;
    private TextView quantityText;
    private TextView skuText;
    BasketLayout.BasketItemListener listener;

    public BasketItemViewHolder(View view, BasketLayout.BasketItemListener listener) {
        super(view);
        this.listener = listener;
        picture = (ImageView) view.findViewById(AppResources.IdResource.basket_list_item_pic);
        deleteButton = (ImageView) view.findViewById(AppResources.IdResource.basket_list_item_delete);
        priceText = (TextView) view.findViewById(AppResources.IdResource.basket_list_item_price);
        quantityText = (TextView) view.findViewById(AppResources.IdResource.basket_list_item_number);
        skuText = (TextView) view.findViewById(AppResources.IdResource.list_item_sku);
    }

    @Override
    public void bind(final BasicBasketSalePageList salePage) {
        ImageLoader.getInstance(itemView.getContext()).displayImage("https:" + salePage.getSalePageImageUrl(), picture);
        String price = String.format(itemView.getContext()
                .getString(AppResources.AppStringIds.price_format_with_dollar_sign), salePage.getPrice());
        priceText.setText(price);
        // For a quantity of 3 this shows " x3".
        String quantity = " x" + String.valueOf(salePage.getQty());
        quantityText.setText(quantity);
        skuText.setText(salePage.getSkuProperty());

        // Each bind sets a new click listener that replaces the old one, so a recycled row reports
        // the sale page it now shows.
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, not bind time, so it reflects any
                // later moves in the list.
                listener.onItemChanged(salePage.getSalePageId(),
                        salePage.getSaleProductSKUId() , getAdapterPosition(), salePage.getTitle());
            }
        });
    }
}
