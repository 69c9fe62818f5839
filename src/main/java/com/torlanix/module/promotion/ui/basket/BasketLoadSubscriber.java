/*
 * Subscriber for a Basket stream that keeps no state of its own. Each emission is cast and handed
 * straight to BasketLoadListener.onBasketLoaded, so a stream that emits twice calls the listener
 * twice, and the later call carries the newer basket.
 */
package com.torlanix.module.promotion.ui.basket;

import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

/**
 * Passes each loaded basket to the listener; errors are left to ErrorSubscriber.
 */
public final class BasketLoadSubscriber extends ErrorSubscriber {
    final BasketLoadListener listener;
    final BasketPromotionController controller;

    public BasketLoadSubscriber(BasketPromotionController controller, BasketLoadListener listener)
    {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onNext(Object obj)
    {
        // The stream is expected to emit Basket; any other type throws ClassCastException.
        Basket basket = (Basket)obj;
        // A null listener makes the result silently dropped.
        if (listener != null)
        {
            listener.onBasketLoaded(basket);
        }
    }
}
