/*
 * Shows a linked item as a product card, where the row view itself is the card. bind stores the
 * item and passes the card its data, tag, image list and sale page id. The click listener set in
 * the constructor reports the most recently bound item to the adapter callback.
 */
package com.torlanix.module.infomodule.ui.detail.viewholder;

import android.view.View;

import com.torlanix.category.ui.SalePageSmallItemCardView;
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList;
import com.torlanix.module.infomodule.ui.detail.DetailViewHolder;
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter;
import com.torlanix.module.infomodule.ui.detail.item.CommonDetailItem;
import com.torlanix.module.infomodule.ui.detail.item.DetailItem;

/**
 * To show {@link SalePageSmallItemCardView}.
 *
 */

public final class ProductCardViewHolder extends DetailViewHolder
{
    private InfoModuleDetailAdapter.Callback listener;
    /**
     * Replaced on each bind and read on click; it is null before the first bind, and clicks are
     * ignored until then.
     */
    private InfoModuleCommonDetailDataItemList item;
    private SalePageSmallItemCardView cardView;
    private String tag;

    @Override
    public void bind(DetailItem item, int position)
    {
        final CommonDetailItem commonDetailItem = (CommonDetailItem) item;
        this.item = commonDetailItem.commonData;
        cardView.bindData(commonDetailItem, tag);
        cardView.setImageUrls(commonDetailItem.commonData.getPicList());
        // The favourite id is turned into its string form before it is used as the sale page id.
        cardView.setSalePageId(String.valueOf(commonDetailItem.getFavId()));
    }


    public ProductCardViewHolder(View itemView, InfoModuleDetailAdapter.Callback listener, String tag)
    {
        super(itemView);

        this.listener = listener;
        // The row view must itself be a SalePageSmallItemCardView, or the cast throws
        // ClassCastException.
        cardView = (SalePageSmallItemCardView) itemView;
        cardView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @SuppressWarnings("ConstantConditions")
            public void onClick(View v)
            {
                // The item is read when the click happens, so a recycled card reports whichever
                // item was bound to it last.
                if (ProductCardViewHolder.this.listener != null && item != null)
                {
                    ProductCardViewHolder.this.listener.onDetailItemClick(item);
                }
            }
        });
        // Set after the listener is attached, but bind is the only reader, so it is in place
        // before it is used.
        this.tag = tag;
    }
}
