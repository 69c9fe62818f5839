/*
 * Draws a one-color rounded-rectangle outline that fills the canvas bounds, with corner radii and
 * stroke width fixed at construction.
 */
package com.torlanix.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class RoundRectStrokeDrawable extends Drawable {

    private float cornerY;
    private float cornerX;

    private float strokeWidth;
    private int color;

    public RoundRectStrokeDrawable(int color, float cornerX, float cornerY, float strokeWidth) {
        this.color = color;
        this.cornerX = 15;
        this.cornerY = cornerY;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public void draw(Canvas canvas) {

        // The stroke is centred on the canvas edge, so about half of its width lies outside and is
        // clipped; a width of 4 shows about 2 pixels.
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);

        canvas.drawRoundRect(rectF, cornerX, cornerY, paint);
    }

    /**
     * Alpha and color filters are not applied, so setAlpha and setColorFilter have no visible
     * effect.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
