/*
 * A FrameLayout that adds a hidden badge dot as soon as it is built and lets callers toggle that
 * dot.
 */
package com.torlanix.badge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The sidebar card's notification button; a dot over it tells of unread messages.
 */
public class NotifyBadgeView extends FrameLayout {

    private View dot;

    public NotifyBadgeView(Context context) {
        super(context);
        dot = BadgeDot.addTo(this);
    }

    public NotifyBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The dot is added here, before any inflated children, so those children come after it in
        // child order.
        dot = BadgeDot.addTo(this);
    }

    /**
     * @param visibility View.VISIBLE or View.GONE
     */
    public void setBadgeVisibility(int visibility) {
        // Any visibility value is passed through, so View.INVISIBLE also hides the dot while
        // keeping its space.
        dot.setVisibility(visibility);
    }
}
