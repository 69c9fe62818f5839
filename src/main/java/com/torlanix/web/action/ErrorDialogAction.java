/*
 * Shows a dialog with the generic error message and an OK button whose click opens the home screen
 * through AppNavigator. The intercepted url is not read.
 */
package com.torlanix.web.action;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.R;
import com.torlanix.module.base.dialogs.DialogUtils;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.webutil.AppNavigator;

/**
 * show error dialog and back to home
 */

public final class ErrorDialogAction implements UrlInterceptor {
    @Override
    public void handleUrl(final FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        // The listener captures activity, so activity must stay final; the click runs later, after
        // handleUrl has already returned.
        DialogUtils.showDialog(activity, null,
                activity.getString(R.string.err_dialog_msg),
                activity.getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppNavigator.openHome(activity);
                    }
                }, null, null, null);
    }
}
