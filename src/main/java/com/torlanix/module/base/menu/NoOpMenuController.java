/*
 * MenuController that ignores every visibility and cart-refresh call, leaving any menu untouched.
 */
package com.torlanix.module.base.menu;

public final class NoOpMenuController implements MenuController {
    @Override
    public final void updateVisibility(boolean cart, boolean search) {
        //do nothing
    }

    @Override
    public final void refreshCart() {
        //do nothing
    }
}
