/*
 * Adapts a shipping request's stream to one callback used on both paths: success hands over the
 * ShopShipping and failure hands over null. The listener therefore needs no error handling of its
 * own.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.shoppingcart.callback.OnShippingLoadedListener;

/**
 * Forwards a loaded ShopShipping to the listener. A null listener ignores the result.
 */
final class ShippingObserverHelper extends ErrorSubscriber {

        final ShoppingCartBase base;
        final OnShippingLoadedListener listener;

        ShippingObserverHelper(ShoppingCartBase base, OnShippingLoadedListener listener) {

            this.base = base;
            this.listener = listener;
        }

        @Override
        public final void onNext(Object shipping) {
            // A non-ShopShipping emission throws ClassCastException before the listener is
            // reached.
            ShopShipping shipping1 = (ShopShipping)shipping;
            if(this.listener != null) {
                this.listener.onShippingLoaded(shipping1);
            }

        }

        /**
         * super.onError is not called, so any error handling in ErrorSubscriber is skipped for
         * this stream.
         */
        @Override
        public final void onError(Throwable t) {
            if(this.listener != null) {
                // On failure, the listener is still called, with null, so callers must treat null
                // as "shipping unavailable".
                this.listener.onShippingLoaded(null);
            }

        }
    }
