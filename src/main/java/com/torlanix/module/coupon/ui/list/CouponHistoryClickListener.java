/*
 * Dialog button handler that ignores which button was pressed and the dialog itself. It reads the
 * coupon-history scheme string from the refresher's resources and hands it, with a fresh empty
 * Bundle, to NavigatorHelper.openLoginWithRealScheme using the refresher's context.
 */
package com.torlanix.module.coupon.ui.list;

import android.content.DialogInterface;
import android.os.Bundle;

import com.torlanix.AppResources;
import com.torlanix.module.base.link.NavigatorHelper;

final class CouponHistoryClickListener implements DialogInterface.OnClickListener {
    /**
     * Coupon list view
     */
    final CouponListRefresher refresher;

    /**
     * Constructor
     */
    CouponHistoryClickListener(final CouponListRefresher refresher) {
        this.refresher = refresher;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which) {
        // The scheme is resolved on every click rather than at construction, so it always uses the
        // refresher's current resources.
        final String scheme = refresher.getResources().getString(
                AppResources.AppStringIds.scheme_coupon_history);
        final Bundle bundle = new Bundle();

        NavigatorHelper.openLoginWithRealScheme(refresher.getContext(),
                null,
                scheme,
                bundle,
                false);
    }
}
