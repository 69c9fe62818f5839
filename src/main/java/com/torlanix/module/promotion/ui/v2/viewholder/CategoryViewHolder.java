/*
 * Shows one category's name and sale-page count in a list row and reports taps on that row. bind
 * keeps the bound CategoryFilterItem in a field. The click listener reads that field when tapped,
 * so it passes the category bound most recently to onShopHeadClick.
 */
package com.torlanix.module.promotion.ui.v2.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.category.Category;
import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.v2.PromoteAdapter.PromoteAdapterListener;
import com.torlanix.module.promotion.ui.v2.detail.CategoryFilterItem;

/**
 * Category view holder
 */

public final class CategoryViewHolder extends PromotionViewHolder {
    private final TextView nameText;
    private final TextView countText;
    PromoteAdapterListener listener;
    CategoryFilterItem item;

    /**
     * The item must be a CategoryFilterItem. The item is stored so a later click reports the category
     * that is bound now.
     */
    @Override
    public final void bind(Object item, int position) {
        // Any item that is not a CategoryFilterItem causes a ClassCastException here.
        CategoryFilterItem categoryItem = (CategoryFilterItem) item;
        this.item = categoryItem;
        Category category = categoryItem.category.getCategory();

        nameText.setText(category.getName());
        // The category's count is the only argument of the sale-page count string resource.
        countText.setText(String.format(itemView.getContext()
                        .getString(PromotionResources.string.strings_promote_salepage_count), category.getCount()));

        // A new listener replaces the previous one on every bind.
        itemView.setOnClickListener(new CategoryClickListener());
    }

    public CategoryViewHolder(View itemView, PromoteAdapterListener listener) {
        super(itemView);
        this.listener = listener;
        nameText = (TextView) itemView.findViewById(PromotionResources.id.promote_head_category);
        countText = (TextView) itemView.findViewById(PromotionResources.id.promote_head_total_salepage_count);
    }

    private class CategoryClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // The constructor's listener must be non-null, because it is called here without a
            // check.
            listener.onShopHeadClick(item);
        }
    }
}
