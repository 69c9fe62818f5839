/*
 * Opens the intercepted url with a view intent when the LINE package is installed with a version
 * code of at least 230; otherwise it shows a dialog that cannot be cancelled. In that dialog,
 * confirm opens the package's market details page, and cancel finishes the activity and opens the
 * shopping cart. Both routes that start LINE or the market go through openLine, which opens the
 * home screen first.
 */
package com.torlanix.web.action;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import com.torlanix.R;
import com.torlanix.module.base.link.NavigatorHelper;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.webutil.AppNavigator;

/**
 * install line app
 */
public final class LineInstallAction implements UrlInterceptor {

    /**
     * Store deep link prefix; with LINE_PACKAGE appended, it names that package's store page.
     */
    private static final String MARKET_DETAILS = "market://details?id=";
    private static final String LINE_PACKAGE = "jp.naver.line.android";
    /**
     * Lowest accepted version code: 229 brings up the install dialog, while 230 or higher opens
     * the url.
     */
    private static final int MIN_VALID_VERSION = 230;

    @Override
    public void handleUrl(final FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(LINE_PACKAGE, 0);
            if (MIN_VALID_VERSION > info.versionCode) {
                showInstallDialog(activity);
            } else {
                openLine(activity, url);
            }
        } catch (PackageManager.NameNotFoundException e) {
            showInstallDialog(activity);
        }
    }

    /**
     * Both button listeners use activity after this method returns, so it must be final. Because
     * the dialog cannot be cancelled, back does not dismiss it and one of the two buttons must be
     * pressed.
     */
    private void showInstallDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.web_flow_line_no_install_title))
                .setMessage(activity.getString(R.string.web_flow_line_no_install_msg))
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.web_flow_line_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openLine(activity, MARKET_DETAILS + LINE_PACKAGE);
                    }
                }).setNegativeButton(activity.getString(R.string.web_flow_line_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The activity is finished before the cart is opened.
                activity.finish();
                NavigatorHelper.openShoppingCart(activity);
            }
        }).show();
    }

    /**
     * Home is started before the view intent, so the viewed target is the last activity started.
     */
    static void openLine(Context context, String url) {
        AppNavigator.openHome(context);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
