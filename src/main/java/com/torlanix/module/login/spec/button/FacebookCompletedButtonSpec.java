/*
 * Next-step button that keeps the inherited background and no icon, changing only its label to
 * login_fb_checksum_completed.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;

public final class FacebookCompletedButtonSpec extends NextStepButtonSpec {

    public FacebookCompletedButtonSpec(Context context) {
        super(context);
    }

    @Override
    public final int getTextResId() {
        return LoginResources.string.login_fb_checksum_completed;
    }

}
