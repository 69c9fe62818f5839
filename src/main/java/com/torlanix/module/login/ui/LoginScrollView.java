package com.torlanix.module.login.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LoginScrollView extends ScrollView {

    /**
     * Public and unsynchronized; set it on the UI thread. Null disables callbacks.
     */
    public OnScrollListener scrollListener;

    /**
     * Create Object Programmatically
     * @param context
     */
    public LoginScrollView(Context context) {
        super(context);
    }

    /**
     * Create Object From Layout
     * @param context
     * @param attrs
     */
    public LoginScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Create Object From Layout
     * @param context
     * @param attrs
     * @param defStyle
     */
    public LoginScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LoginScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Set Scroll Listener
     * @param listener
     */
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Fires after every scroll offset change, with no positions passed; listeners read the
     * position from the view if they need it.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (this.scrollListener != null) {
            this.scrollListener.onScrolled();
        }
    }

    /**
     * The callback carries no arguments.
     */
    public interface OnScrollListener {
        public void onScrolled();
    }
}
