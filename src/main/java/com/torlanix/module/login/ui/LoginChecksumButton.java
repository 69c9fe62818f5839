/*
 * Button styled from a LoginButtonSpec in setLoginChecksumMode: text, background resource and,
 * when the spec has one, a left icon. Unlike LoginAppButton it keeps no reference to the spec, so
 * calling the method again simply overwrites the look.
 */
package com.torlanix.module.login.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.torlanix.module.login.spec.LoginButtonSpec;

/**
 * Checksum for Button Background
 */
public class LoginChecksumButton extends Button {

    /**
     * Create Object Programmatically
     * @param context
     */
    public LoginChecksumButton(Context context) {
        super(context);
    }

    /**
     * Create Object From Layout
     * @param context
     * @param attrs
     */
    public LoginChecksumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Create Object From Layout
     * @param context
     * @param attrs
     * @param defStyle
     */
    public LoginChecksumButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument Button constructor exists only from API level 21.
     */
    @SuppressLint("NewApi")
    public LoginChecksumButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setLoginChecksumMode(LoginButtonSpec spec) {
        super.setText(spec.getText());
        super.setBackgroundResource(spec.getBackgroundResId());

        // An icon id of 0 skips this step, so a previously set icon stays.
        if(spec.getIconResId() != 0) {
            Drawable drawable= getResources().getDrawable(spec.getIconResId());
            super.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

}
