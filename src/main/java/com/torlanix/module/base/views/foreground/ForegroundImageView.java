/*
 * An ImageView that paints an optional foreground drawable, read from the ny_foreground style
 * attribute, over its image. Each lifecycle override calls the superclass first and then passes
 * the same event to the ForegroundHelper. This keeps the foreground's bounds, drawable state,
 * hotspot and redraws in step with the view.
 */
package com.torlanix.module.base.views.foreground;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import module.base.res.generated.ResourceStyleable.Styleable;

public class ForegroundImageView extends ImageView {

    private ForegroundHelper foreground;

    public ForegroundImageView(Context context) {
        this(context, null);
    }

    public ForegroundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attribute is resolved through the default style attribute with no default style
        // resource. The TypedArray is recycled once the drawable has been read.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.NYforeground, defStyleAttr, 0);
        foreground = ForegroundHelper.attach(a.getDrawable(Styleable.NYforeground_ny_foreground), this);
        a.recycle();
    }

    public ForegroundImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // This four-argument View constructor exists only from API 21 onward.
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.NYforeground, defStyleAttr, defStyleRes);
        foreground = ForegroundHelper.attach(a.getDrawable(Styleable.NYforeground_ny_foreground), this);
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        // The foreground is drawn after super.draw, so it covers both the background and the
        // image.
        super.draw(canvas);
        foreground.draw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // onSizeChanged and onMeasure both stretch the foreground over the whole view: the first
        // with the new size, the second with the measured size.
        foreground.updateBounds(w, h, this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        foreground.fitToView(this);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Accepting the foreground here lets its own invalidations, such as state-change
        // animations, redraw this view.
        return super.verifyDrawable(who) || foreground.ownsDrawable(who);
    }

    @Override
    public void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        foreground.jumpToCurrentState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        foreground.syncDrawableState(this);
    }

    @Override
    public void drawableHotspotChanged(float x, float y) {
        super.drawableHotspotChanged(x, y);
        foreground.setHotspot(x, y);
    }
}
