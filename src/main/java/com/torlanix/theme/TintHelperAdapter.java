/*
 * Implements the ImageStyler interface by passing each call straight to the matching TintHelper
 * static method. Code that only knows ImageStyler can therefore use this module's tinting.
 */
package com.torlanix.theme;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.module.base.image.ImageStyler;

public final class TintHelperAdapter implements ImageStyler {

    @Override
    public final void applyBackgroundColor(View view, int activeColor, int defaultColor) {
        TintHelper.tintBackground(view, activeColor, defaultColor);
    }

    @Override
    public final void styleToolbar(Toolbar toolbar) {
        // Besides tinting the collapse icon, this also sets the toolbar background to the header
        // color.
        TintHelper.tintCollapseIcon(toolbar);
    }

    @Override
    public final Drawable applyTint(Drawable drawable, int activeColor, int defaultColor) {
        return TintHelper.tintDrawable(drawable, activeColor, defaultColor);
    }

    @Override
    public final void applyImageTint(ImageView img, int activeColor, int defaultColor) {
        TintHelper.tintImage(img, activeColor, defaultColor);
    }
}
