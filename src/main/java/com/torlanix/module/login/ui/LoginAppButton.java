/*
 * Button whose text, background and optional left icon come from a LoginButtonSpec passed to
 * setLoginAppMode. The constructors only forward to Button, so the button looks plain until
 * setLoginAppMode is called, and that spec is kept in mode.
 */
package com.torlanix.module.login.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.torlanix.module.login.spec.LoginButtonSpec;

/**
 * Custom Button
 */
public class LoginAppButton extends Button {

    /**
     * Button Mode
     */
    private LoginButtonSpec mode;

    /**
     * Create Object Programmatically
     *
     * @param context
     */
    public LoginAppButton(Context context) {
        super(context);
    }

    /**
     * Create Object From Layout
     *
     * @param context
     * @param attrs
     */
    public LoginAppButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Create Object From Layout
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public LoginAppButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument Button constructor exists only from API level 21.
     */
    @SuppressLint("NewApi")
    public LoginAppButton(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setLoginAppMode(LoginButtonSpec spec) {
        this.mode = spec;

        // Reading text from the stored field means a null spec throws here.
        super.setText(mode.getText());
        super.setBackgroundResource(mode.getBackgroundResId());

        // An icon id of 0 skips the icon step, leaving any compound drawables the button already
        // shows.
        if(spec.getIconResId() != 0) {
            Drawable drawable= getResources().getDrawable(spec.getIconResId());
            // The icon goes on the left, sized to its intrinsic bounds.
            super.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
