/*
 * Dialog click listener that reaches through the stored FirstDownloadView to its confirmListener
 * and calls onConfirm; it does not look at the dialog or the button index, so any button wired to
 * it confirms.
 */
package com.torlanix.views;

import android.content.DialogInterface;

/**
 * Positive dialog button: forwards the click to confirmListener, which must be set before the
 * dialog is shown.
 */
public final class FirstDownloadConfirmListener implements DialogInterface.OnClickListener {
    final FirstDownloadView firstDownloadView;

    public FirstDownloadConfirmListener(FirstDownloadView firstDownloadView) {
        super();
        this.firstDownloadView = firstDownloadView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.firstDownloadView.confirmListener.onConfirm();
    }
}
