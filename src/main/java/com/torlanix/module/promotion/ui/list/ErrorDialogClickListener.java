/*
 * Handles the OK button of the API0002 error dialog: it dismisses the dialog and backs out of the
 * hosting activity. The back step is skipped once the fragment is detached, because getActivity()
 * is null then.
 */
package com.torlanix.module.promotion.ui.list;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    final PromotionDiscountListFragment fragment;

    ErrorDialogClickListener(PromotionDiscountListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            this.fragment.getActivity().onBackPressed();
        }
    }
}
