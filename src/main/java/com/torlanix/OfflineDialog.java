/*
 * Builds an alert telling the user the network is unavailable, with a single OK button wired to
 * the caller's click listener.
 */
package com.torlanix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class OfflineDialog {

    OfflineDialog(Context context, DialogInterface.OnClickListener listener) {

        // Non-cancelable, so the back key and taps outside the dialog do not dismiss it; the OK
        // button does.
        this.dialog = new AlertDialog.Builder(context)
                .setMessage(context.getString(AppResources.AppStringIds.offline_network_disable_msg))
                .setCancelable(false)
                .setPositiveButton( context.getString(AppResources.AppStringIds.ok),listener)
                .create();

    }

    AlertDialog dialog;

}
