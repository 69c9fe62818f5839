/*
 * Turns each string emission into a no-argument onAction callback, for callers that only need to
 * know the request produced a response. onError is not overridden, so failures keep the inherited
 * ErrorSubscriber handling.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.shoppingcart.callback.OnActionListener;

/**
 * Signals the listener after a string response arrives; the message text itself is not passed on.
 */
final class RemoveItemSubscriber extends ErrorSubscriber {

        final ShoppingCartPresenter presenter;
        final OnActionListener listener;

        RemoveItemSubscriber(ShoppingCartPresenter presenter, OnActionListener listener) {

            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public final void onNext(Object message) {
            // The cast requires the stream to emit Strings; any other type throws
            // ClassCastException here, before the listener is checked.
            String message1 = (String)message;
            if(this.listener != null) {
                this.listener.onAction();
            }

        }
    }
