/*
 * Tallies the items of one ReturnCode stream and reports a single number through
 * BasketQuantityListener.onCountChanged. Only onNext and onComplete are overridden; errors take
 * the inherited ErrorSubscriber path and never reach the listener. count lives in the instance and
 * is never reset, so each subscription needs a fresh instance.
 */
package com.torlanix.module.promotion.ui.basket;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.module.base.retrofit.ErrorSubscriber;

/**
 * Counts responses whose ReturnCode is API5102 and reports the total once, on completion.
 */
public final class AddToCartErrorCounter extends ErrorSubscriber
{
    final BasketQuantityListener listener;
    final BasketPromotionController controller;
    /**
     * Starts at 0 and only goes up by one. There is no locking; it relies on the reactive rule
     * that one subscriber's onNext calls never overlap.
     */
    int count;

    public AddToCartErrorCounter(BasketPromotionController controller, BasketQuantityListener listener)
    {
        count = 0;
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public final void onComplete()
    {
        // The count is reported only after the stream completes; on error, onCountChanged is never
        // called.
        super.onComplete();
        if (listener != null)
        {
            listener.onCountChanged(count);
        }
    }

    @Override
    public final void onNext(Object returnCode)
    {
        // Returns with a null ReturnCode simply do not count.
        if (ApiCode.API5102.name().equals(((ReturnCode) (returnCode)).ReturnCode))
        {
            // Example: API5102, another code, API5102 gives 2 at completion.
            count = count + 1;
        }
    }
}
