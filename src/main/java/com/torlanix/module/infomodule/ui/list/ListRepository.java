/*
 * Holds the disposable holder that each list request is added to, and declares the callback that
 * carries either an error message or a batch of items with its load-more flag.
 */
package com.torlanix.module.infomodule.ui.list;

import android.support.annotation.VisibleForTesting;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.infomodule.ui.item.Item;

import java.util.List;

public final class ListRepository {
    DisposableHolder service;

    @VisibleForTesting
    public ListRepository() {}

    public ListRepository(DisposableHolder service) {
        this.service = service;
    }

    public interface Callback2 {
        void onFailure(String message);
        void onSuccess(List<Item> items, boolean isLoadMore);
    }
}
