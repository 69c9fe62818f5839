/*
 * Copies a load result into BuyExtraPresenter; on success it shows the sale pages and binds them
 * to listView if one is set.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;

public final class BuyExtraPresenterCallback implements BuyExtraComponent.Callback2 {
    final BuyExtraPresenter presenter;

    public BuyExtraPresenterCallback(BuyExtraPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BuyExtraData data, boolean success) {
        presenter.buyExtraData = data;
        // On failure the data is null and nothing is redrawn. On success, view must be non-null.
        presenter.hasSalePages = success;

        if (presenter.hasSalePages) {
            presenter.view.showSalePages();
            if (presenter.listView != null) {
                presenter.listView.bindData(data);
            }
        }
    }
}
