/*
 * ImageSpan that reserves padding on both sides of its image. getSize adds twice the padding to
 * the width, and draw shifts the image right by one padding so it sits centred in that space. For
 * example, a 48px image with padding 4 takes 56px and is drawn starting at x + 4.
 */
package io.privobex.android.sdk.messaging.ui.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

class OffsetImageSpan extends ImageSpan {

    private int padding = 0;

    public OffsetImageSpan(Drawable drawable, int verticalAlignment, int padding) {
        super(drawable, verticalAlignment);
        this.padding = padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
            int bottom, Paint paint) {
        super.draw(canvas, text, start, end, x + padding, top, y, bottom, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fontMetricsInt) {
        return super.getSize(paint, text, start, end, fontMetricsInt) + 2 * padding;
    }

}
