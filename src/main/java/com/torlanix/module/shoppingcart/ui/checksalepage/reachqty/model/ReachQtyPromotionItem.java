/*
 * An ItemData for one reach-quantity promotion inside a cart. It keeps the id and the cart, and it
 * resolves the matching promotion entry once, at construction.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.model;

import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public final class ReachQtyPromotionItem implements ItemData {
    public int promotionId;
    public ShoppingCartV4 cart;
    public ReachQtyPromotionList promotion;

    public ReachQtyPromotionItem(int promotionId, ShoppingCartV4 cart) {
        this.promotionId = promotionId;
        this.cart = cart;
        // Linear search where the first matching id wins. promotion stays null when nothing
        // matches, and the cart, its data and its list must all be non-null.
        for (ReachQtyPromotionList p : this.cart.getShoppingCartData().getReachQtyPromotionList()) {
            if (p.getPromotionId().longValue() == this.promotionId) {
                promotion = p;
                break;
            }
        }
    }

    @Override
    public Object getData() {
        // Returns itself, so callers read the public fields from the result.
        return this;
    }
}
