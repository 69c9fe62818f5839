/*
 * Shows reward items in a RecyclerView, choosing the row layout from each item's own type: type 0
 * gets the top summary row and every other type gets the gift row. The owner fills the items list
 * directly and then calls notifyDataSetChanged.
 */
package com.torlanix.reward.gift;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.rewardpoint.item.RewardPointItem;

import java.util.ArrayList;

/**
 * Gift Recyclerview Adapter
 */
public final class GiftListAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible so RewardGiftListFragment can clear and refill it; the adapter itself never
     * changes it.
     */
    ArrayList<RewardPointItem> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: every holder made by onCreateViewHolder is a GiftViewHolder, and its
        // bind casts the item further to the concrete type it expects.
        GiftViewHolder<RewardPointItem> vh = (GiftViewHolder<RewardPointItem>) holder;
        RewardPointItem item = this.items.get(position);
        vh.bind(item, position);
    }

    @Override
    public final int getItemViewType(int position) {
        // The item's own type decides the layout, so items must report 0 only for the summary row.
        return this.items.get(position).getItemType();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 0 or 1 falls back to the gift row layout.
        switch (viewType) {
            case 0:
                return new GiftViewHolder.GiftTopViewHolder(inflater.inflate(
                        AppResources.LayoutResource.reward_gift_top_item, parent, false));

            case 1:
                return new GiftViewHolder.GiftItemViewHolder(inflater.inflate(
                        AppResources.LayoutResource.reward_gift_detail_list_item, parent, false));
            default:
                return new GiftViewHolder.GiftItemViewHolder(inflater.inflate(
                        AppResources.LayoutResource.reward_gift_detail_list_item, parent, false));
        }
    }

}
