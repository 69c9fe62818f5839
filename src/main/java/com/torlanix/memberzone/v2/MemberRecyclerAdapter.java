/*
 * Lets the base adapter build each view holder. When a `MemberCardViewHolder` is created, its view
 * is handed to the parallax scroll listener as `pagerHeader`.
 */
package com.torlanix.memberzone.v2;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlanix.memberzone.v2.viewholder.MemberCardViewHolder;
import com.torlanix.module.base.views.adapter.BaseRecyclerAdapter;
import com.torlanix.module.base.views.adapter.ItemViewHolder;

public final class MemberRecyclerAdapter<Base> extends BaseRecyclerAdapter {
    /**
     * Package-visible and set by package code. While it is null, holders are returned unchanged.
     */
    MemberZoneFragment.ParallaxScrollListener headerListener;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Routed through `onCreateItemViewHolder` so the header hook applies to every holder
        // created.
        return onCreateItemViewHolder(parent, type);
    }

    @Override
    public final ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int type) {
        ItemViewHolder holder = super.onCreateItemViewHolder(parent, type);
        if (holder instanceof MemberCardViewHolder && headerListener != null) {
            headerListener.pagerHeader = ((MemberCardViewHolder) holder).view;
        }
        return holder;
    }
}
