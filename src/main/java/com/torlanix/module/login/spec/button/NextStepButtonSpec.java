/*
 * Next-step button spec: label login_checksum_nextstep and the app button background, both
 * overridable by subclasses. The zero icon is final.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;

public class NextStepButtonSpec extends ButtonSpec {

    public NextStepButtonSpec(Context context) {
        super(context);
    }

    @Override
    public int getTextResId() {
        return LoginResources.string.login_checksum_nextstep;
    }

    @Override
    public int getBackgroundResId() {
        return LoginResources.drawable.bg_login_app_btn;
    }

    @Override
    public final int getIconResId() {
        return 0;
    }

}
