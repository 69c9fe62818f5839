/*
 * Resend button spec with the resource label login_checksum_resent_checksum and the resend icon.
 * It shares its background with ResendButtonSpec, which takes its label as a plain string.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;

import com.torlanix.module.login.LoginResources;

public final class ResendChecksumButtonSpec extends ButtonSpec {

    public ResendChecksumButtonSpec(Context context) {
        super(context);
    }

    @Override
    public final int getTextResId() {
        return LoginResources.string.login_checksum_resent_checksum;
    }

    @Override
    public final int getBackgroundResId() {
        return LoginResources.drawable.bg_login_resend_checksum_btn;
    }

    @Override
    public final int getIconResId() {
        return LoginResources.drawable.icon_login_resend;
    }

}
