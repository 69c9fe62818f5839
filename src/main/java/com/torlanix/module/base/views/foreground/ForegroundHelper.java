/*
 * Holds one optional foreground drawable for a host view and applies the host's drawing, sizing,
 * state and hotspot callbacks to it, so a view class only forwards its overrides here. Instances
 * come only from attach, which also sets up the host once. Every later method does nothing when
 * the drawable is null, so hosts can forward their calls without checking.
 */
package com.torlanix.module.base.views.foreground;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public final class ForegroundHelper {

    private Drawable drawable;

    private ForegroundHelper() {
    }

    /**
     * A null drawable marks a layout as not drawing, which the layout relies on to skip onDraw.
     */
    protected static final ForegroundHelper attach(final Drawable drawable, final View view) {
        ForegroundHelper foreground;
        foreground = new ForegroundHelper();
        foreground.drawable = drawable;
        // With a null drawable, only a ViewGroup is flagged as not drawing; a plain view keeps its
        // own drawing setting.
        if (null == drawable) {
            // stop onDraw() call
            if (view instanceof ViewGroup) {
                view.setWillNotDraw(true);
            }
        } else {
            // Making the view the callback sends the drawable's invalidations to it. They redraw
            // the view only if its verifyDrawable accepts the drawable, which ownsDrawable
            // provides. Clearing willNotDraw lets a layout run its draw pass.
            drawable.setCallback(view);
            view.setWillNotDraw(false);
            view.requestLayout();
            view.invalidate();
        }
        return foreground;
    }

    protected final void draw(final Canvas canvas) {
        if (null != drawable) {
            drawable.draw(canvas);
        }
    }

    protected final void updateBounds(final int w, final int h, final View view) {
        if (null != drawable) {
            drawable.setBounds(0, 0, w, h);
            view.invalidate();
        }
    }

    protected final void fitToView(final View view) {
        if (null != drawable) {
            drawable.setBounds(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.invalidate();
        }
    }

    protected final boolean ownsDrawable(final Drawable who) {
        return who == drawable;
    }

    public final void jumpToCurrentState() {
        if (null != drawable) {
            drawable.jumpToCurrentState();
        }
    }

    protected final void syncDrawableState(final View view) {
        if (null != drawable && drawable.isStateful()) {
            drawable.setState(view.getDrawableState());
        }
    }

    public final void setHotspot(final float x, final float y) {
        // Drawable hotspots exist only from API 21, so older platforms skip the call.
        if (null != drawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setHotspot(x, y);
        }
    }
}
