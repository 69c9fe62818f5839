package com.torlanix.module.shoppingcart.callback;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Handle return code callback.
 */
public interface OnReturnCodeListener {
    /**
     * Invoked when return code is returned.
     */
    void onReturnCode(ReturnCode returnCode);
}
