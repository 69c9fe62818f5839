/*
 * Feeds the coupon RecyclerView from items: type 0 rows get a coupon item holder and type 1 rows a
 * section header holder. The screen fills items itself and then calls notifyDataSetChanged. It
 * sets mode and clickListener before rows are created, because each coupon holder copies both when
 * built. Binding hands each row's coupon, null for headers, and the shared image loader to the
 * holder's bind.
 */
package com.torlanix.coupon.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.R;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.module.base.ImageLoader;

import java.util.ArrayList;

/**
 * Adapter for the coupon list.
 */
public final class CouponListAdapter extends RecyclerView.Adapter {

	private ImageLoader imageLoader;

	public CouponListAdapter(Context context) {
		imageLoader = ImageLoader.getInstance(context);
	}

    /**
     * Copied into each holder at creation, so reassigning it later does not reach holders already
     * built.
     */
    OnCouponClickListener clickListener;

	// 0: my coupon list, 1: all coupons list
	int mode;

	ArrayList<CouponListItem> items = new ArrayList<>();

	public interface OnCouponClickListener {
		void onCouponClick(PhpCouponItem couponItem);
	}

	@Override
	public final int getItemViewType(int position) {
		return items.get(position).getViewType();
	}

	@Override
	public final int getItemCount() {
		return items != null ? items.size() : 0;
	}

	public final void clear() {
		items.clear();
		// Also called before refilling, so rows from an earlier load never stack up.
		notifyDataSetChanged();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// view type 0: coupon item, 1: section header
		if (viewType == 0) {
			View itemView = inflater.inflate(R.layout.coupon_list_item, parent, false);
			return new CouponViewHolder.ItemViewHolder(itemView, clickListener, mode);
		} else if (viewType == 1) {
			View itemView = inflater.inflate(R.layout.coupon_list_section_item, parent, false);
			return new CouponViewHolder.SectionViewHolder(itemView);
		}
		return null;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((CouponViewHolder) holder).bind(items.get(position).getCouponItem(), imageLoader);
	}

}
