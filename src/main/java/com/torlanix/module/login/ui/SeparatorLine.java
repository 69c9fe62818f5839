package com.torlanix.module.login.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlanix.module.login.LoginResources;

/**
 * Separator Line
 */
public class SeparatorLine extends LinearLayout {

    /**
     * Create Object Programmatically
     * @param context
     */
    public SeparatorLine(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Create Object From Layout
     * @param context
     * @param attrs
     */
    public SeparatorLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Create Object From Layout
     * @param context
     * @param attrs
     * @param defStyle
     */
    public SeparatorLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @SuppressLint("NewApi")
    public SeparatorLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
    /**
     * Set up Views
     * @param context
     */
    private void initViews(Context context) {

        // view
        inflate(context, LoginResources.layout.login_separator_line, this);

    }
}
