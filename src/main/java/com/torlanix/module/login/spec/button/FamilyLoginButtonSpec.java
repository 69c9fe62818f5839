/*
 * Button spec with label login_main_family_login_and_register, the family-app background and no
 * icon. All three are fixed resources, and ButtonSpec's constructor reads the label once.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;

public final class FamilyLoginButtonSpec extends ButtonSpec {

    public FamilyLoginButtonSpec(Context context) {
        super(context);
    }

    @Override
    public final int getTextResId() {
        return LoginResources.string.login_main_family_login_and_register;
    }

    @Override
    public final int getBackgroundResId() {
        return LoginResources.drawable.bg_login_family_app_btn;
    }

    @Override
    public final int getIconResId() {
        return 0;
    }

}
