/*
 * Styling operations that take a color with a separate alpha for view backgrounds and drawable or
 * image tints, plus toolbar styling; applyTint returns a Drawable.
 */
package com.torlanix.module.base.image;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

public interface ImageStyler {

    void applyBackgroundColor(View view, int color, int alpha);

    void styleToolbar(Toolbar toolbar);

    Drawable applyTint(Drawable drawable, int color, int alpha);

    void applyImageTint(ImageView img, int color, int alpha);
}
