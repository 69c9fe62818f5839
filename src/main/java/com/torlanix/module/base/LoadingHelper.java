/*
 * Wraps one non-cancelable ProgressDialog for an activity; show and hide check isShowing, so
 * repeated calls do nothing extra.
 */
package com.torlanix.module.base;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Shows a spinner dialog over the activity while something loads.
 */
public final class LoadingHelper {

    private final ProgressDialog dialog;

    public LoadingHelper(Activity activity) {
        this.dialog = new ProgressDialog(activity);
        // Neither the back key nor a tap outside can dismiss it; only hide does.
        this.dialog.setCancelable(false);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
