/*
 * Builds an AlertDialog with a title, a message and one positive button that only closes it, shows
 * it at once, and returns it so callers can adjust or dismiss it.
 */
package com.torlanix.beaconpair;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class DialogUtils {

    public static AlertDialog showMessageDialog(Context ctx, String title, String message, String positiveBtnText, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(ctx)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnText, null)
                .show();
    }
}
