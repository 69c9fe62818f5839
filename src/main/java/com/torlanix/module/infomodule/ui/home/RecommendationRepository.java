/*
 * Holds the disposable holder that loads add their subscriptions to, and declares the result
 * callback the presenter uses.
 */
package com.torlanix.module.infomodule.ui.home;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.item.Item;

import java.util.List;

public final class RecommendationRepository {

    interface Callback2 {
        void onSuccess(List<Item> items);
        void onFailure();
    }
    DisposableHolder service;

    public RecommendationRepository(DisposableHolder service) {
        this.service = service;
    }
}
