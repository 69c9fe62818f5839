/*
 * Closes the coupon detail screen when the take-coupon error dialog is answered, by sending a back
 * press to the hosting activity.
 */
package com.torlanix.coupon;

import android.content.DialogInterface;

final class ErrorDialogListener implements DialogInterface.OnClickListener {
    final CouponDetailFragment fragment;

    ErrorDialogListener(CouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().onBackPressed();
    }
}
