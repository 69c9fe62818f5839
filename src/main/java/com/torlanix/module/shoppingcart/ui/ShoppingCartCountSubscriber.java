/*
 * Hands each string response unchanged to the listener's onMessage. Errors are not overridden and
 * keep the inherited ErrorSubscriber handling.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.shoppingcart.callback.OnMessageListener;

/**
 * Passes each string response to the message listener, unless the listener is null.
 */
final class ShoppingCartCountSubscriber extends ErrorSubscriber {

        final ShoppingCartPresenter presenter;
        final OnMessageListener listener;

        ShoppingCartCountSubscriber(ShoppingCartPresenter presenter, OnMessageListener listener) {

            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public final void onNext(Object message) {
            // Only String emissions are accepted; another type throws ClassCastException before
            // the null check.
            String message1 = (String)message;
            if(this.listener != null) {
                this.listener.onMessage(message1);
            }

        }
    }
