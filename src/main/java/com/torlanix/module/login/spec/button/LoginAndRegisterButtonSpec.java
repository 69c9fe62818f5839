/*
 * Implements LoginButtonSpec directly rather than through ButtonSpec. It keeps the Context and
 * resolves login_main_login_and_register on every getText call.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;
import com.torlanix.module.login.spec.LoginButtonSpec;

public final class LoginAndRegisterButtonSpec implements LoginButtonSpec {

    /**
     * Held for this spec's lifetime because getText needs it on each call.
     */
    private Context context;

    public LoginAndRegisterButtonSpec(Context context) {
        this.context = context;
    }

    @Override
    public final String getText() {
        return context.getString(LoginResources.string.login_main_login_and_register);
    }

    @Override
    public final int getBackgroundResId() {
        return LoginResources.drawable.bg_login_app_btn;
    }

    @Override
    public final int getIconResId() {
        return 0;
    }

}
