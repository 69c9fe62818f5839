/*
 * Implements MenuButtonHolder for screens that have no search or cart buttons. Both getters return
 * null, as their @Nullable contract allows, and every alpha, visibility and refresh call is
 * ignored.
 */
package com.torlanix.p.a;

import android.support.annotation.Nullable;
import android.widget.ImageButton;

public final class EmptyMenuButtons implements MenuButtonHolder {
    @Nullable
    @Override
    public ImageButton getSearchButton() {
        return null;
    }

    @Override
    public void setSearchAlpha(float alpha) {
        // Do nothing
    }

    @Override
    public void updateVisibility(boolean enableSearch, boolean enableCart) {
        // Do nothing
    }

    @Nullable
    @Override
    public ImageButton getCartButton() {
        return null;
    }

    @Override
    public void setCartAlpha(float alpha) {
        // Do nothing
    }

    @Override
    public void refreshCart() {
        // Do nothing
    }
}
