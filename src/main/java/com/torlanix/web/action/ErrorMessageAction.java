/*
 * Takes the text after the last errMsg= in the url, URL-decodes it as UTF-8 and shows it in an
 * ErrorDialogFragment titled attention. The dialog's button restarts MainActivity with the
 * activities above it cleared.
 */
package com.torlanix.web.action;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.module.base.dialogs.ErrorDialogFragment;
import com.torlanix.web.UrlInterceptor;

import java.net.URLDecoder;

/**
 * decode error msg and show error dialog
 */

public final class ErrorMessageAction implements UrlInterceptor {
    @Override
    public void handleUrl(final FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        String errorMsg = url.substring(url.lastIndexOf("errMsg=") + "errMsg=".length());
        // The decoder also turns + into a space; a malformed % escape throws and the exception
        // propagates out of handleUrl.
        errorMsg = URLDecoder.decode(errorMsg, "UTF-8");
        ErrorDialogFragment.ErrorBuilder builder = new ErrorDialogFragment.ErrorBuilder(activity).setTitle(R.string.attention);
        builder.message = errorMsg;
        builder.listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(activity, MainActivity.class);
                        // CLEAR_TOP finishes any activities above an existing MainActivity in the
                        // task.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                   | Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(i);
                    }
                };
        builder.show();
    }
}
