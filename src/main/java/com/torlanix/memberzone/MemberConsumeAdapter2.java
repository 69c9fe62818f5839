/*
 * Feeds a list of consumption records into a RecyclerView, one MemberzoneConsumeView row per
 * record. onCreateViewHolder inflates the row layout and wraps it in MemberConsumeViewHolder2, and
 * onBindViewHolder picks a shop or generic icon and sets the row text. The constructor keeps the
 * list by reference, and every bind and count reads it directly.
 */
package com.torlanix.memberzone;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torlanix.AppResources;
import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.List;

public final class MemberConsumeAdapter2 extends RecyclerView.Adapter {
    private List<MemberConsumeInfo> consumeList;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemberConsumeViewHolder2 holder2 = (MemberConsumeViewHolder2) holder;
        MemberConsumeInfo item = consumeList.get(position);

        // Records whose itemType equals the LOCATION category name get the shop icon; every other
        // type, including a null one, gets the generic icon.
        if (ConsumeCategory.LOCATION.mName.equals(item.itemType)) {
            holder2.consumeView.setIcon(AppResources.DrawableResource.icon_buydetail_shop);
        } else {
            holder2.consumeView.setIcon(AppResources.DrawableResource.icon_buydetail_other);
        }

        // The price is appended with no separator, so itemName "Tea" and price "30" show as
        // "Tea30"; a null price shows the name alone.
        holder2.consumeView.setShopConsume(item.price == null ? item.itemName : item.itemName + item.price);
    }

    public MemberConsumeAdapter2(List<MemberConsumeInfo> list) {
        consumeList = list;
    }

    @Override
    public final int getItemCount() {
        return consumeList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberConsumeViewHolder2(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutResource.memberzone_custom_item, parent, false));
    }
}
