/*
 * A View.OnClickListener with an empty onClick; the button it is given is only stored in a
 * package-visible field.
 */
package com.torlanix.product.addshoppingcart;

import android.view.View;

/**
 * Click listener holding the button; a click does nothing.
 */
public final class NoOpCartButtonClickListener implements View.OnClickListener {
    final ShoppingCartAddShoppingCartBtn button;

    public NoOpCartButtonClickListener(ShoppingCartAddShoppingCartBtn button) {
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
    }
}
