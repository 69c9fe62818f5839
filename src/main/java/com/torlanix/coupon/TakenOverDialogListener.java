/*
 * Closes the coupon detail screen when the taken-over dialog, shown for a null coupon item, is
 * answered, via a back press.
 */
package com.torlanix.coupon;

import android.content.DialogInterface;

final class TakenOverDialogListener implements DialogInterface.OnClickListener {
    final CouponDetailFragment fragment;

    TakenOverDialogListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
