/*
 * Base for button specs whose label is a string resource, resolved once and cached for getText.
 */
package com.torlanix.module.login.spec.button;

import android.content.Context;
import android.support.annotation.StringRes;

import com.torlanix.module.login.spec.LoginButtonSpec;

abstract class ButtonSpec implements LoginButtonSpec {

    private final String text;

    ButtonSpec(Context context) {
        // Runs the subclass override before subclass fields exist, so getTextResId must return a
        // constant.
        text = context.getString(getTextResId());
    }

    protected abstract @StringRes int getTextResId();

    @Override
    public final String getText() {
        return this.text;
    }
}
