/*
 * Hands a URL string to whichever app answers ACTION_VIEW, without checking that any app can
 * handle it.
 */
package com.torlanix.web;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

public final class ExternalLinkHelper {
    public static void openExternalUrl(FragmentActivity activity, String externalUrl) {
        Uri uri = Uri.parse(externalUrl);
        // Opaque URIs, whose part after the scheme does not start with a slash, have a null path,
        // so nothing is started for them.
        if (uri != null && uri.getPath() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }
}
