/*
 * Facebook-styled button that keeps the parent's final background, swaps the label to
 * login_fb_phonecheck_nextstep and drops the icon.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;

public final class FacebookPhoneCheckButtonSpec extends FacebookLoginButtonSpec {

    public FacebookPhoneCheckButtonSpec(Context context) {
        super(context);
    }

    @Override
    protected final int getTextResId() {
        return LoginResources.string.login_fb_phonecheck_nextstep;
    }

    @Override
    public final int getIconResId() {
        // Zero overrides the parent's Facebook icon.
        return 0;
    }

}
