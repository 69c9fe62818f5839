/*
 * Shows one linked item of a detail page as a list row, with its picture, title, price and a
 * struck-through suggested price.
 */
package com.torlanix.module.infomodule.ui.detail.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.module.infomodule.InfoModuleResources;
import com.torlanix.module.infomodule.ui.detail.item.CommonDetailItem;
import com.torlanix.webutil.Logger;

/**
 * A view holder of Pick list data.
 *
 */

public class PickItemViewHolder extends ItemViewHolder
{
    private TextView title;
    private TextView suggestPrice;
    private TextView price;
    private ImageView picture;

    @Override
    public final void bind(Object item, int position)
    {
        InfoModuleCommonDetailDataItemList data = ((CommonDetailItem) item).commonData;
        ImageLoader.with(itemView.getContext()).load("https:" + data.getPicUrl(), picture);
        PriceDisplay priceDisplay = new PriceDisplay(price, suggestPrice);
        // Both prices are converted to double, and PriceDisplay writes them into the price and
        // suggested-price views.
        priceDisplay.show(data.getPrice().doubleValue(), data.getSuggestPrice().doubleValue());
        title.setText(data.getTitle());
    }

    public PickItemViewHolder(View itemView)
    {
        super(itemView);

        picture = (ImageView) itemView.findViewById(
                InfoModuleResources.ViewIds.info_basket_list_item_pic);
        title = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.info_basket_list_item_text);
        suggestPrice = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.info_basket_list_item_suggest_price);
        price = (TextView) itemView.findViewById(
                InfoModuleResources.ViewIds.info_basket_list_item_price);
        // The strike-through is applied once at construction and stays across rebinds, because
        // bind only changes the text.
        Logger.strikeThrough(suggestPrice);
    }
}
