/*
 * Facebook button spec with label login_main_fbbtn, the Facebook background and Facebook icon.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;

public class FacebookLoginButtonSpec extends ButtonSpec {

    public FacebookLoginButtonSpec(Context context) {
        super(context);
    }

    /**
     * Label and icon stay overridable for subclasses, while the background is final.
     */
    @Override
    protected int getTextResId() {
        return LoginResources.string.login_main_fbbtn;
    }

    @Override
    public final int getBackgroundResId() {
        return LoginResources.drawable.bg_facebook_login_btn;
    }

    @Override
    public int getIconResId() {
        return LoginResources.drawable.ic_icon_login_fb;
    }

}
