/*
 * Composite button: a RelativeLayout that inflates login_fb_layout into itself and styles it from
 * a LoginButtonSpec. The spec's text and icon go onto the inner text view, while its background
 * goes onto the whole layout. Every constructor calls initViews, so the text view is found before
 * setLoginAppMode needs it.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.module.login.LoginResources;
import com.torlanix.module.login.spec.LoginButtonSpec;

/**
 * Custom Button
 */
public class LoginFBBtn extends RelativeLayout {

    /**
     * Button Mode
     */
    private LoginButtonSpec mode;

    public LoginFBBtn(Context context) {
        super(context);
        initViews(context);
    }

    public LoginFBBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LoginFBBtn(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public LoginFBBtn(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inner label found in initViews; it carries the text and icon.
     */
    private TextView textView;
    /**
     * Set up Views
     * @param context
     */
    private void initViews(Context context) {

        // view
        View view = inflate(context, LoginResources.layout.login_fb_layout, this);
        this.textView = (TextView) view.findViewById(LoginResources.id.login_fb_layout_text);

    }

    public void setLoginAppMode(LoginButtonSpec spec) {
        this.mode = spec;

        this.textView.setText(mode.getText());
        // The background is set on the layout, not the label, so it covers the whole button area.
        super.setBackgroundResource(mode.getBackgroundResId());

        // An icon id of 0 leaves the label's current compound drawables unchanged.
        if(spec.getIconResId() != 0) {
            Drawable drawable= getResources().getDrawable(spec.getIconResId());
            this.textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }
}
