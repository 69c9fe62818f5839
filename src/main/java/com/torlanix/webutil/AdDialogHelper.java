/*
 * Shows a one-button AlertDialog; the OK button has no listener, so pressing it only closes the
 * dialog.
 */
package com.torlanix.webutil;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows an ad dialog with the given title and message over the activity.
 */
public final class AdDialogHelper {

    public static void show(Activity activity, String title, String message, boolean cancelable) {
        // No dialog is shown for a null or finishing activity, so none is attached to a window
        // that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
