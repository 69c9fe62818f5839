/*
 * The click handler has an empty body, so a press on this button has no effect beyond what the
 * dialog itself does when any button is pressed.
 */
package com.torlanix.views;

import android.content.DialogInterface;

/**
 * Negative dialog button; clicking only dismisses the dialog.
 */
public final class FirstDownloadCancelListener implements DialogInterface.OnClickListener {
    final FirstDownloadView firstDownloadView;

    public FirstDownloadCancelListener(FirstDownloadView firstDownloadView) {
        super();
        this.firstDownloadView = firstDownloadView;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
