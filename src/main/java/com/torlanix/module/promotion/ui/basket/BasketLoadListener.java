/*
 * Callback that receives a Basket once it has been loaded.
 */
package com.torlanix.module.promotion.ui.basket;

import com.torlanix.data.model.promotion.basket.Basket;

public abstract interface BasketLoadListener {


  abstract void onBasketLoaded(Basket basket);
}
