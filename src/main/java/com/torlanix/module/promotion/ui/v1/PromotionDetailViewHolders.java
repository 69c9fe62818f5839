/*
 * Holds the view holders the promotion adapter creates, one class per view type. Each one either
 * finds its view in an inflated layout or wraps a view it is given. Some holders take the
 * adapter's listener and hand it to their view at creation. Others keep it in a field for binding.
 */
package com.torlanix.module.promotion.ui.v1;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torlanix.module.promotion.R;
import com.torlanix.module.promotion.ui.view.PromotionDetailFreeGiftHeader;
import com.torlanix.module.promotion.ui.view.PromotionDetailHeader;
import com.torlanix.module.promotion.ui.view.PromotionItemView;
import com.torlanix.module.promotion.ui.view.PromotionSectionHeaderView;

/**
 * ViewHolders
 */
public final class PromotionDetailViewHolders {

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        PromotionDetailHeader header;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
        }
    }

    public static final class FreeGiftHeaderViewHolder extends RecyclerView.ViewHolder {
        PromotionDetailFreeGiftHeader header;

        public FreeGiftHeaderViewHolder(View itemView, PromotionDetailAdapter.OnPromotionItemListener listener) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            // The header gets the listener once, at creation, so the holder keeps whatever
            // listener the adapter had then.
            header.setOnPromoteItemClickListener(listener);
        }
    }

    public static final class SectionViewHolder extends RecyclerView.ViewHolder {
        PromotionSectionHeaderView sectionHeader;
        /**
         * Kept for binding; the section header view is not given it here.
         */
        PromotionDetailAdapter.OnPromotionItemListener listener;

        SectionViewHolder(View itemView, PromotionDetailAdapter.OnPromotionItemListener listener) {
            super(itemView);
            this.sectionHeader = itemView.findViewById(R.id.section_header);
            this.listener = listener;
        }

    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        /**
         * Stored the same way as in SectionViewHolder; the title view is not given it here.
         */
        PromotionDetailAdapter.OnPromotionItemListener listener;

        public FooterViewHolder(View itemView, PromotionDetailAdapter.OnPromotionItemListener listener) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.promotion_footer_title);
            this.listener = listener;
        }
    }

    public static final class AddToCartViewHolder extends RecyclerView.ViewHolder {
        PromotionItemView view;

        public AddToCartViewHolder(PromotionItemView view, PromotionDetailAdapter.OnPromotionItemListener listener) {
            super(view);
            this.view = view;
            // The listener is handed to the PromotionItemView as its add-to-cart listener at
            // creation.
            view.setAddShoppingCartListener(listener);
        }
    }

    /**
     * Holds no views of its own, so there is nothing to look up or bind.
     */
    public static final class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
