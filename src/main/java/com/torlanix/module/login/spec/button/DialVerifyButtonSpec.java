/*
 * Dial-verify button spec: label login_checksum_dial_verify, its own background and the call icon,
 * all fixed resources.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;

public final class DialVerifyButtonSpec extends ButtonSpec {

    public DialVerifyButtonSpec(Context context) {
        super(context);
    }

    /**
     * Widened to public; ButtonSpec's constructor reads it once, so later changes to the resource
     * id would not alter the label.
     */
    @Override
    public final int getTextResId() {
        return LoginResources.string.login_checksum_dial_verify;
    }

    @Override
    public final int getBackgroundResId() {
        return LoginResources.drawable.bg_login_dial_verify_btn;
    }

    @Override
    public final int getIconResId() {
        return LoginResources.drawable.icon_login_call;
    }

}
