/*
 * Relays article detail load results to the presenter. Loaded lists go to onDataLoaded, with the
 * refresh flag as its loading flag. An error string reaches showTitle, which toasts it, or a
 * default when it is null, and opens home.
 */
package com.torlanix.module.infomodule.ui.detail;

import com.torlanix.module.infomodule.ui.detail.item.DetailItem;

import java.util.ArrayList;

final class ArticlePresenterCallback implements DetailDataLoader.Callback {
		final InfoDetailPresenter presenter;

		ArticlePresenterCallback(InfoDetailPresenter presenter) {
			this.presenter = presenter;
		}

		@Override
		public void onSuccess(
				ArrayList<DetailItem> detailItems, ArrayList<DetailItem> basketItems, boolean refresh) {
			presenter.onDataLoaded(detailItems, basketItems, refresh);
		}

		@Override
		public void onError(String data) {

		        presenter.view.showTitle(data);
		        
		}
}
