/*
 * Builds a share of the app's shop link from string resources and host settings, then hands it
 * straight to the chooser.
 */
package com.torlanix.share;

import android.app.Activity;

import com.torlanix.AppResources.AppStringIds;
import com.torlanix.FeatureFlags;
import com.torlanix.ServerHosts;
import com.torlanix.data.ApiUrls;

/**
 * Opens the share sheet for the app's shop link, as the sidebar's share row does.
 */
public final class ShareDialogHelper {

    private final Activity activity;

    public ShareDialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void onCreateDialog() {
        ShareContent.ShareContentBuilder shareBuilder = new ShareContent.ShareContentBuilder();
        // The app name is formatted into the share_app_desc text as its argument.
        shareBuilder.description = activity.getString(AppStringIds.share_app_desc, activity.getString(AppStringIds.app_name));
        // The custom domain is used only when the flag is on and the domain is non-empty;
        // otherwise the web host is used. Either way the ref prefix is appended over plain http.
        // ShareContent takes url as the link because imageUrl is left unset.
        shareBuilder.url = FeatureFlags.hasCustomDomain() && !FeatureFlags.getCustomDomain().isEmpty()
                ? "http://" + FeatureFlags.getCustomDomain() + ApiUrls.getRefPrefix()
                : "http://" + ServerHosts.getWebHost() + ApiUrls.getRefPrefix();
        shareBuilder.build().share(activity);
    }
}
