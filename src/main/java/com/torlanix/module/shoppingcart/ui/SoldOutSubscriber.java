/*
 * Ends a stream by ignoring its values and refreshing through the listener at completion.
 * super.onComplete runs first, so the inherited completion handling happens before the refresh.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.shoppingcart.callback.OnRefreshListener;

/**
 * Refreshes only when the stream completes, so a refresh follows the whole operation, not each
 * item.
 */
final class SoldOutSubscriber extends ErrorSubscriber {

        final ShoppingCartPresenter presenter;
        final OnRefreshListener listener;

        SoldOutSubscriber(ShoppingCartPresenter presenter, OnRefreshListener listener) {

            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public final void onComplete() {
            super.onComplete();
            if(this.listener != null) {
                this.listener.onRefresh();
            }

        }

        /**
         * Left empty, so a stream carrying several removals still produces a single refresh at its
         * end.
         */
        @Override
        public final void onNext(Object message) {

        }
    }
