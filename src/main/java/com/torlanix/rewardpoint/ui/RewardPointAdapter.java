/*
 * Turns the entry list into grid rows. getItemViewType asks each entry for its type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder hands the entry
 * to that holder's bind. The fragment fills the list and triggers the redraw.
 */
package com.torlanix.rewardpoint.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.rewardpoint.item.RewardPointEntry;

import java.util.ArrayList;

public final class RewardPointAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so the fragment can clear and refill this same list object; new entries show
     * only after a notify call.
     */
    ArrayList<RewardPointEntry> items;

    public RewardPointAdapter(){
        items = new ArrayList<>();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Type 0 is the full-width header, 1 a point circle and 2 the member total footer; any
        // other type falls back to the circle layout.
        switch (viewType) {
            case 0:
                //第一行 顯示活動時間與集任贈品截止時間
                view = inflater.inflate(AppResources.LayoutRes.reward_my_point_top_item, parent, false);
                return new RewardPointViewHolder.DateRangeViewHolder(view);
            case 1:
                view = inflater.inflate(AppResources.LayoutRes.reward_point_recycleview_layout, parent, false);
                return new RewardPointViewHolder.GiftViewHolder(view);
            case 2:
                view = inflater.inflate(AppResources.LayoutRes.reward_my_point_bottom_text_item , parent, false);
                return new RewardPointViewHolder.BottomTextViewHolder(view);
            default:
                view = inflater.inflate(AppResources.LayoutRes.reward_point_recycleview_layout, parent, false);
                return new RewardPointViewHolder.GiftViewHolder(view);
        }
    }

    /**
     * The cast assumes the holder made for the entry's type matches the entry's class; with
     * generics erased, a mismatch surfaces as a ClassCastException inside bind.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((RewardPointViewHolder) holder).bind(this.items.get(position), position);
    }

    @Override
    public final int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
