/*
 * A RecyclerView adapter for discount rows. Each row gets one of two layouts based on the
 * promotion's type codes, and every row is bound through PromotionItemViewHolder. The fragment
 * assigns its own item list and click listener before attaching the adapter, so the fragment and
 * the adapter share a single list.
 */
package com.torlanix.module.promotion.ui.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.promotion.PromotionResources;
import com.torlanix.module.promotion.ui.rule.PromotionRuleMatcher;
import com.torlanix.module.promotion.ui.list.model.DiscountListItem;
import com.torlanix.module.promotion.ui.list.model.ListItem;
import com.torlanix.module.promotion.ui.list.holder.PromotionDiscountHolder;
import com.torlanix.module.promotion.ui.list.holder.PromotionDiscountItemHolder;

import java.util.ArrayList;
import java.util.List;

public final class PromotionDiscountAdapter extends RecyclerView.Adapter {
    /**
     * The fragment replaces this list with its own on each full load. getItemViewType casts every
     * entry to DiscountListItem, so only those may be stored here.
     */
    List<ListItem> items = new ArrayList<>();
    ItemClickListener listener;
    private PromotionListType type = PromotionListType.Newest;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holder types created in onCreateViewHolder are PromotionItemViewHolder instances,
        // so this cast holds; bind is called on the raw type.
        PromotionItemViewHolder viewHolder = (PromotionItemViewHolder) holder;
        viewHolder.bind(items.get(position));
    }

    @Override
    public final int getItemViewType(int position) {
        DiscountListItem item = (DiscountListItem) items.get(position);

        // Simple discounts, gifts and V2 discounts get view type 1. Any other combination of type
        // codes falls to type 0.
        if (PromotionRuleMatcher.isSimpleDiscountOrGift(item.discountList.getTypeDef(), item.discountList.getDiscountTypeDef())
                || PromotionRuleMatcher.isV2Discount(item.discountList.getTypeDef(), item.discountList.getDiscountTypeDef())) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Because this is the same list object the fragment appends to, clearing it here also empties
     * the fragment's list.
     */
    public final void clearItems() {
        if (items != null) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        PromotionItemViewHolder viewHolder;


        // Type 0 rows use the unknown_promotion_discount_list_item layout, and their holder is
        // built without the click listener. Type 1 rows receive the listener.
        if (viewType == 0) {
            view = inflater.inflate(PromotionResources.LayoutRes.unknown_promotion_discount_list_item, parent, false);
            viewHolder = new PromotionDiscountHolder(view);
        } else {
            view = inflater.inflate(PromotionResources.LayoutRes.promotion_discount_list_item, parent, false);
            viewHolder = new PromotionDiscountItemHolder(view, this.listener);
        }

        return viewHolder;
    }

    /**
     * ItemClickHandler implements this; the fragment assigns a new instance on each full load.
     */
    public interface ItemClickListener {
        void onItemClick(DiscountListItem item);

        void onPictureClick(DiscountListItem item);
    }
}
