package com.torlanix.module.promotion.ui.basket;

import com.torlanix.module.base.retrofit.DisposableHolder;

public final class BasketPromotionController {

    /**
     * Shared holder for this controller's subscriptions, so they can be disposed together.
     */
    public DisposableHolder apiClient = new DisposableHolder();
}
