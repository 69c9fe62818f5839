/*
 * Builds on the product-plus page screen. It sets the action bar title from a string resource and
 * overrides the three scale callbacks with empty bodies, so scale gestures set off nothing from
 * them here.
 */
package com.torlanix.web;

import com.torlanix.R;
import com.torlanix.product.productplus.ProductPlusBaseActivity;

/**
 * Shows the shop introduction's HTML, passed in the extras as the product-plus page's content, in
 * the zoomable web view.
 */
public class ShopInformationWebActivity extends ProductPlusBaseActivity {

    @Override
    protected final void setupTitle() {
        this.setActionBarTitle(this.getString(R.string.actionbar_title_shop_information));
    }

    @Override
    public final void onScale2() {
    }

    @Override
    public final void onScaleBegin2() {
    }

    @Override
    public final void onScaleEnd2() {
    }
}
