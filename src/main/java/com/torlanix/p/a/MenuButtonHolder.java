/*
 * Adds search and cart button access and alpha setters to MenuController; either getter may return
 * null when no such button exists.
 */
package com.torlanix.p.a;

import android.support.annotation.Nullable;
import android.widget.ImageButton;

import com.torlanix.module.base.menu.MenuController;

public interface MenuButtonHolder extends MenuController {

    @Nullable
    ImageButton getSearchButton();

    void setSearchAlpha(float alpha);

    @Nullable
    ImageButton getCartButton();

    void setCartAlpha(float alpha);
}
