/*
 * Copies a load result into BuyExtraPresenterAlt; only on success does it reload the view and bind
 * the data plus discount.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import com.torlanix.data.model.shoppingcart.buyextra.BuyExtraData;

public final class BuyExtraPresenterAltCallback implements BuyExtraComponent.Callback2 {
    final BuyExtraPresenterAlt presenter;

    public BuyExtraPresenterAltCallback(BuyExtraPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResult(BuyExtraData data, boolean success) {
        presenter.buyExtraData = data;
        // A failed load sets buyExtraData to null but leaves the view untouched. On success,
        // presenter.view must already be set.
        presenter.hasSalePages = success;

        if (presenter.hasSalePages) {
            presenter.view.reloadSalePages();
            if (presenter.listener != null) {
                presenter.listener.bindBuyExtraData(data, presenter.discount);
            }
        }
    }
}
