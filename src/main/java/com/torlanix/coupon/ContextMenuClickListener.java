/*
 * Handles a click by asking the clicked view itself to open its context menu.
 */
package com.torlanix.coupon;

import android.view.View;

final class ContextMenuClickListener implements View.OnClickListener {
    final CouponDetailFragment fragment;

    ContextMenuClickListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        v.showContextMenu();
    }
}
