package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Base row type for CheckoutView's pay-type list; each subclass draws one PayTypeItem at its list
 * position.
 */
public abstract class PayTypeItemView extends RelativeLayout {

    public PayTypeItemView(Context context) {
        super(context);
    }

    public abstract void bindItem(int position, PayTypeItem payTypeItem);


}
