/*
 * Handles the return code of a quantity update. Only API0001, compared by its enum name, triggers
 * a cart reload through the fragment; any other code is ignored.
 */
package com.torlanix.module.shoppingcart.ui;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.module.shoppingcart.callback.OnReturnCodeListener;

final class ReturnCodeListener implements OnReturnCodeListener {

    private final CheckSalePageFragment fragment;

    ReturnCodeListener(final CheckSalePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onReturnCode(final ReturnCode response) {
        if (ApiCode.API0001.name().equals(response.ReturnCode)) {
            fragment.refreshCart();
        }
    }
}
