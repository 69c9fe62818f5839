/*
 * Starts the app whose package AppPackages maps to the stored app type and hands it the url as
 * intent data. When that package is not in the installed list, it asks AppPackages to open the
 * store for that type instead.
 */
package com.torlanix.web.action;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.torlanix.TorlaNixApp;
import com.torlanix.web.UrlInterceptor;
import com.torlanix.webutil.AppPackages;

import java.util.List;

/**
 * Launches a third party app, or its store page when it is not installed.
 */

public final class AppLaunchAction implements UrlInterceptor {

    /**
     * Key for AppPackages, used both to look up the package name and for the store fallback.
     */
    private int appType;

    public AppLaunchAction(int appType) {
        this.appType = appType;
    }

    @Override
    public void handleUrl(final FragmentActivity activity, Fragment fragment, WebView webView, String url) throws Exception {
        if (isPackageInstalled(AppPackages.getPackageName(appType))) {
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(AppPackages.getPackageName(appType));
            // A null or empty url launches the app with no data.
            if (url != null && !url.isEmpty()) {
                intent.setData(Uri.parse(url));
            }
            // CLEAR_TASK only works together with NEW_TASK; it clears the app's existing task
            // before the launch.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            AppPackages.openAppStore(activity, appType);
        }
    }

    boolean isPackageInstalled(String packagename) {
        PackageManager pm = TorlaNixApp.getAppContext().getPackageManager();
        // Scans every installed package for an exact name match; flags 0 requests no extra detail.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packagename)) {
                return true;
            }
        }
        return false;
    }
}
