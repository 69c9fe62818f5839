/*
 * Binds a list of SalePageShort items to PromotionItemView rows, each held by a
 * FreeGiftViewHolder. Each holder's view is set to the free-gift add-to-cart mode, with its
 * must-buy line shown. Every view type gets the same holder. When a holder's add-to-cart listener
 * reports an update, it posts a SalePageListClickEvent on the default EventBus carrying the item,
 * its image pager view and its bound position.
 */
package com.torlanix.category;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.category.newcategory.SalePageViewHolder;
import com.torlanix.data.model.salepage.SalePageShort;
import com.torlanix.event.salepagelistevent.SalePageListClickEvent;
import com.torlanix.promotion.PromotionCallback;
import com.torlanix.ui.AddShoppingCartButton;
import com.torlanix.ui.PromotionItemView;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * 顯示 SalePageShort 的 adapter.
 */
public final class SalePageAdapter extends RecyclerView.Adapter {

	/**
	 * Callers in this package fill this list directly and must then call notifyDataSetChanged.
	 */
	ArrayList<SalePageShort> salePages = new ArrayList<>();

	public static final class FreeGiftViewHolder extends SalePageViewHolder {

		SalePageShort salePage;
		PromotionItemView productView;

		public FreeGiftViewHolder(PromotionItemView view) {
			super(view);
			this.productView = view;
			this.productView.setAddShoppingCartBtnMode(new AddShoppingCartButton.AddToCartConfig.FreeGiftCartConfig());
			this.productView.mustBuyLine.setVisibility(View.VISIBLE);
		}

		@Override
		public final void bind(SalePageShort salePage, final int position) {
			// The field is reassigned on each bind, and the listener reads it through the holder,
			// so it posts the item currently shown; the position is captured as bound.
			this.salePage = salePage;
			this.productView.setData(salePage);
			this.productView.setAddShoppingCartListener(new PromotionCallback() {
				@Override
				public void onUpdate() {
					EventBus.getDefault().post(new SalePageListClickEvent(FreeGiftViewHolder.this.salePage, productView.getImagePagerView(), position));
				}
			});
		}

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		PromotionItemView productView = new PromotionItemView(parent.getContext());
		return new FreeGiftViewHolder(productView);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((SalePageViewHolder) holder).bind(salePages.get(position), position);
	}

	@Override
	public int getItemCount() {
		return this.salePages.size();
	}

}
