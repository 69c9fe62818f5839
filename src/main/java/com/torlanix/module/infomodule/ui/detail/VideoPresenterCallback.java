/*
 * Passes video detail results to the presenter. Item and basket lists go to onDataLoaded, and an
 * error message goes to showTitle, which toasts it and returns to the home page.
 */
package com.torlanix.module.infomodule.ui.detail;

import com.torlanix.module.infomodule.ui.detail.item.DetailItem;

import java.util.ArrayList;

final class VideoPresenterCallback implements DetailDataLoader.Callback {
final InfoDetailPresenter presenter;

VideoPresenterCallback(InfoDetailPresenter presenter) {
	this.presenter = presenter;
}

@Override
public void onSuccess(
		ArrayList<DetailItem> detailItems, ArrayList<DetailItem> basketItems,
		boolean refresh) {
	presenter.onDataLoaded(detailItems, basketItems, refresh);
}

@Override
public void onError(String error) {
		presenter.view.showTitle(error);
}
}
