/*
 * Shows one row per LoyaltyPointInfo in items: onCreateViewHolder inflates the expire-date row
 * into an ExpireDateViewHolder, and onBindViewHolder fills it with a formatted date and a point
 * balance.
 */
package com.torlanix.memberzone.v2.loyaltypoint;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.AppResources.LayoutResource;
import com.torlanix.data.model.memberzone.LoyaltyPointInfo;
import com.torlanix.module.base.date.DateFactory;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyPointAdapter extends RecyclerView.Adapter {

    /**
     * Filled from outside the adapter; whoever changes it must notify the adapter, since nothing
     * in this class does.
     */
    List<LoyaltyPointInfo> items = new ArrayList<>();

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder returns an ExpireDateViewHolder whatever the
        // view type.
        ExpireDateViewHolder holder = (ExpireDateViewHolder) viewHolder;
        LoyaltyPointInfo point = items.get(i);
        // DateFactory turns the expiry date into a string, which becomes the argument of the
        // invalid-date string resource.
        holder.expireDateText.setText(viewHolder.itemView.getContext().getString(AppStringIds.member_loyalty_point_invalid_date, DateFactory.create(
                point.getExpireDate()).toString()));
        holder.pointsText.setText(viewHolder.itemView.getContext().getString(AppStringIds.price_format, point.getBalancePoint()));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(LayoutResource.member_loyalty_point_expire_date_viewholder, viewGroup, false);
        return new ExpireDateViewHolder(view);
    }
}
