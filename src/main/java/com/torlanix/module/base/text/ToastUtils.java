/*
 * Shows long or short toasts, including a fixed data-error message taken from resources.
 */
package com.torlanix.module.base.text;

import app.module.base.res.R;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    public static void showDataError(Context context) {
        ToastUtils.showToast(context, context.getText(R.string.data_error));
    }

    public static void showToast(final Context context, CharSequence text) {
        // The application context is used, so the toast holds no reference to the caller's
        // activity.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(final Context context, CharSequence text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
