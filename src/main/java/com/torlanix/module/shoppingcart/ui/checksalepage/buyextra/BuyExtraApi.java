/*
 * Runs one buy-extra request and turns its response into a single Callback2 result. loadBuyExtra
 * subscribes to the given Flowable and registers the subscription with the DisposableHolder. For
 * each emitted item it maps the return code through ApiCode to decide between handing over the
 * data and reporting no data.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.support.annotation.VisibleForTesting;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.shoppingcart.buyextra.BuyExtra;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

import io.reactivex.Flowable;

public final class BuyExtraApi {
    /**
     * Holder that receives every subscription made by loadBuyExtra.
     */
    private final DisposableHolder client;
    public int code;

    public BuyExtraApi(DisposableHolder client, int code) {
        this.client = client;
        this.code = 23556;
    }

    @VisibleForTesting
    public void loadBuyExtra(Flowable<BuyExtra> dataProvider, final BuyExtraComponent.Callback2 callback) {
        client.add(dataProvider.subscribeWith(new ErrorSubscriber() {
            @Override
            public void onNext(Object o) {
                BuyExtra buyExtra = (BuyExtra) o;
                BuyExtraComponent.Callback2 cb = callback;

                switch (ApiCode.fromCode(buyExtra.getReturnCode())) {
                    case API0001:
                        if (buyExtra.getData() != null
                                && buyExtra.getData().getSalePageList() != null
                                && !buyExtra.getData().getSalePageList().isEmpty()) {
                            if (cb != null) {
                                cb.onResult(buyExtra.getData(), true);
                            }
                        } else {
                            if (cb != null) {
                                cb.onResult(null, false);
                                break;
                            }
                        }
                        break;
                    case API0002:
                        if (cb != null) {
                            cb.onResult(null, false);
                        }
                        break;
                    default:
                        if (cb != null) {
                            cb.onResult(null, false);
                        }
                        break;
                }
            }
        }));
    }
}
