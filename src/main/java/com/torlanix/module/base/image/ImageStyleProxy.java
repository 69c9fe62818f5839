/*
 * Styles view backgrounds, toolbars, drawables and image views through one shared instance whose
 * methods all forward to the ImageStyler held in delegate.
 */
package com.torlanix.module.base.image;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

public class ImageStyleProxy implements ImageStyler {

    private static volatile ImageStyleProxy INSTANCE;

    /**
     * There is no default; assign it before styling anything, since a null delegate makes every
     * call throw NullPointerException.
     */
    public ImageStyler delegate;

    public static ImageStyleProxy getInstance() {
        if (INSTANCE == null) {
            synchronized (ImageStyleProxy.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImageStyleProxy();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public final void applyBackgroundColor(View view, int color, int alpha) {
        delegate.applyBackgroundColor(view, color, alpha);
    }

    @Override
    public final void styleToolbar(Toolbar toolbar) {
        delegate.styleToolbar(toolbar);
    }

    @Override
    public final Drawable applyTint(Drawable drawable, int color, int alpha) {
        // Returns exactly the Drawable the delegate returns, whether that is the input or a new
        // one.
        return delegate.applyTint(drawable, color, alpha);
    }

    @Override
    public final void applyImageTint(ImageView img, int color, int alpha) {
        delegate.applyImageTint(img, color, alpha);
    }
}
