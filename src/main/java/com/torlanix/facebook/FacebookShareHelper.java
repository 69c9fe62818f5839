/*
 * Builds link-share content through chained setters, then shares it. The share dialog is used when
 * the SDK can show it. Otherwise the content is posted directly through ShareApi, but only if a
 * profile is loaded and the current token holds publish_actions. When neither holds, share does
 * nothing.
 */
package com.torlanix.facebook;

import android.app.Activity;
import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public final class FacebookShareHelper {

    /**
     * Public and mutable. Setter calls accumulate, and share builds whatever the builder holds at
     * that moment.
     */
    public ShareLinkContent.Builder contentBuilder;

    private ShareDialog shareDialog;

    /**
     * Used only by the direct ShareApi path. Success and cancel are ignored, and the error message
     * is read but not used.
     */
    FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException e) {
            if (e != null) {
                e.getMessage();
            }
        }
    };

    public FacebookShareHelper(Activity activity) {
        shareDialog = new ShareDialog(activity);
        contentBuilder = new ShareLinkContent.Builder();
    }

    public final void share() {
        Profile profile = Profile.getCurrentProfile();
        ShareLinkContent content = contentBuilder.build();

        if (ShareDialog.canShow(ShareLinkContent.class)) {
            shareDialog.show(content);
        } else if (profile != null) {
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            // A null token short-circuits to false before getPermissions is reached.
            boolean isAllowedPublishAction = accessToken != null && accessToken.getPermissions().contains("publish_actions");
            if (isAllowedPublishAction) {
                ShareApi.share(content, shareCallback);
            }
        }
    }

    /**
     * Returns this for chaining, for example helper.setDescription(d).setContentUrl(u).share().
     */
    public final FacebookShareHelper setDescription(String description) {
        this.contentBuilder.setContentDescription(description);
        return this;
    }

    public final FacebookShareHelper setContentUrl(String uri) {
        this.contentBuilder.setContentUrl(Uri.parse(uri));
        return this;
    }

}
