/*
 * Next-step button with the Facebook login background and label login_fb_checksum_completed;
 * NextStepButtonSpec's final getIconResId keeps it iconless.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;

public final class FacebookButtonSpec extends NextStepButtonSpec {

    public FacebookButtonSpec(Context context) {
        super(context);
    }

    @Override
    public final int getBackgroundResId() {
        return LoginResources.drawable.bg_facebook_login_btn;
    }

    /**
     * Same label resource as FacebookCompletedButtonSpec; the two differ only in background.
     */
    @Override
    public final int getTextResId() {
        return LoginResources.string.login_fb_checksum_completed;
    }

}
