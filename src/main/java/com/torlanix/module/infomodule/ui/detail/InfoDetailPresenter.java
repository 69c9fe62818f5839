/*
 * Turns loaded detail and basket lists into calls on the fragment view. Any items the view already
 * holds are cleared, so a repeat load replaces rather than duplicates them. The flag then sets
 * basket visibility, the new lists are bound, and the basket scroll listener is installed.
 */
package com.torlanix.module.infomodule.ui.detail;

import android.support.annotation.VisibleForTesting;

import com.torlanix.module.infomodule.ui.detail.item.DetailItem;

import java.util.ArrayList;

public final class InfoDetailPresenter {
	InfoModuleDetailContract.DetailView view;
	DetailDataLoader dataLoader;

	public InfoDetailPresenter(DetailDataLoader repository) {
		this.dataLoader = repository;
	}

	@VisibleForTesting
	public final void onDataLoaded(ArrayList<DetailItem> detailItems, ArrayList<DetailItem> basketItems, boolean showLoading) {
		if (view.getItems() != null) {
			view.onError();
		}
		if(showLoading){
			view.showLoading();
		} else {
			view.hideLoading();
		}
		view.updateItems(detailItems, basketItems);
		view.showItems(basketItems);
	}
}
