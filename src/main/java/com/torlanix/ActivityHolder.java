/*
 * Wraps one Activity and shows a modal message on it whose only button finishes that same
 * activity.
 */
package com.torlanix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Holds the welcome page to show its alerts: the shop's offline message closes the app.
 */
public final class ActivityHolder {

    private final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }

    /** Shows the server's offline message; its button closes the screen. */
    public void alertOffline(String message) {
        // An activity that is already finishing gets no dialog, because showing a window on it can
        // fail and the screen is closing anyway.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog is not cancelable, so neither back nor a tap outside dismisses it. The OK
        // button is the only way out, and it always finishes the activity.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getString(AppResources.AppStringIds.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                    }
                })
                .show();
    }
}
