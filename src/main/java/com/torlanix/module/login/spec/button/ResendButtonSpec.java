/*
 * Resend button whose label is the caller's string rather than a resource, with the
 * resend-checksum background and no icon.
 */
package com.torlanix.module.login.spec.button;

import com.torlanix.module.login.LoginResources;
import com.torlanix.module.login.spec.LoginButtonSpec;

public final class ResendButtonSpec implements LoginButtonSpec {

    private final String text;

    /**
     * Stored as given; a null text comes back unchanged from getText.
     */
    public ResendButtonSpec(String text) {
        this.text = text;
    }

    @Override
    public final String getText() {
        return text;
    }

    @Override
    public final int getBackgroundResId() {
        return LoginResources.drawable.bg_login_resend_checksum_btn;
    }

    @Override
    public final int getIconResId() {
        return 0;
    }
}
