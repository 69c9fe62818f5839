/*
 * Ends a stream by turning every emitted item into a refresh request on the listener. Errors are
 * not overridden here and keep the inherited ErrorSubscriber handling.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.shoppingcart.callback.OnRefreshListener;

/**
 * Calls the refresh listener once for each emitted item, ignoring the item's value.
 */
final class FavoriteMoveSubscriber extends ErrorSubscriber {

        final ShoppingCartPresenter presenter;
        final OnRefreshListener listener;

        FavoriteMoveSubscriber(ShoppingCartPresenter presenter, OnRefreshListener listener) {

            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public final void onNext(Object message) {
            // A null listener is allowed; the emission is then dropped with no refresh.
            if(this.listener != null) {
                this.listener.onRefresh();
            }

        }
    }
