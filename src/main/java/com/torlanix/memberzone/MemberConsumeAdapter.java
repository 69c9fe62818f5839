/*
 * Feeds consume records to a RecyclerView, picking one of three row holders by item type: footer
 * items, custom items and all other records. Every bind hands the holder the row's item, the
 * adapter's context and the whole other-items list.
 */
package com.torlanix.memberzone;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources.LayoutIds;
import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

public final class MemberConsumeAdapter extends RecyclerView.Adapter {
	/**
	 * Rows shown, one per entry; must be non-null because getItemCount reads its size.
	 */
	private ArrayList<MemberConsumeInfo> items;
	private Context context;
	/**
	 * Passed unchanged to every bind; this adapter never indexes it.
	 */
	private ArrayList<MemberConsumeInfo> otherItems;

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds only because each holder onCreateViewHolder returns is one of
		// MemberConsumeViewHolder's nested holder types.
		MemberConsumeViewHolder viewHolder = (MemberConsumeViewHolder) holder;
		viewHolder.bindData(items.get(position), context, otherItems);
	}

	public MemberConsumeAdapter(ArrayList<MemberConsumeInfo> datas, Context context, ArrayList<MemberConsumeInfo> others) {
		items = datas;
		this.context = context;
		otherItems = others;
	}

	@Override
	public final int getItemViewType(int position) {
		// Footer maps to 0 and custom to 2; any other itemType, null included, maps to 1, and
		// onCreateViewHolder reads the same numbers.
		if (ConsumeCategory.FOOTER.mName.equals(items.get(position).itemType)) {
			return 0;
		}

		if (ConsumeCategory.CUSTOM.mName.equals(items.get(position).itemType)) {
			return 2;
		}

		return 1;
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (viewType == 0) {
			View footerView = LayoutInflater.from(parent.getContext()).inflate(
					LayoutIds.memberzone_custom_recyclerview_footer, parent, false);
			return new MemberConsumeViewHolder.UpdateDateViewHolder(footerView);
		}

		if (viewType == 2) {
			View customItemView = LayoutInflater.from(parent.getContext()).inflate(
					LayoutIds.member_custom_list_item, parent, false);
			return new MemberConsumeViewHolder.CustomItemViewHolder(customItemView);
		}

		View recordView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.memberzone_custom_item, parent, false);
		return new MemberConsumeViewHolder.ConsumeViewHolder(recordView);
	}
}
