/*
 * Sizes an ImageView to the spec sizes it receives. When exactly one of them is zero, that one is
 * derived from the drawable's intrinsic aspect ratio, and a derived height is capped at 400 dp.
 */
package com.torlanix.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;

public class FitImageView extends ImageView {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FitImageView(final Context context,
                        final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FitImageView(final Context context,
                        final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FitImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FitImageView(final Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The superclass measures first, so a view with no drawable keeps the default ImageView
        // size. With a drawable, that result is overwritten below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() != null) {
            final int width = MeasureSpec.getSize(widthMeasureSpec);
            final int height = MeasureSpec.getSize(heightMeasureSpec);

            // When both sizes are zero or both are non-zero, they are used as given, whatever the
            // measure mode.
            if (height == 0 && width == 0) {
                setMeasuredDimension(width, height);
            } else if (height != 0 && width != 0) {
                setMeasuredDimension(width, height);
            } else if (height == 0) {
                // The height is width times intrinsic height over intrinsic width, with integer
                // truncation, capped at 400 dp in pixels. Example: width 1080 with a 1000 by 500
                // drawable gives 540, unless 400 dp converts to fewer pixels.
                setMeasuredDimension(width,
                        Math.min(DimensionUtils.dpToPx(400.0F,
                                TorlaNixApp.getAppResources().getDisplayMetrics()), width * getDrawable().getIntrinsicHeight() / getDrawable().getIntrinsicWidth()));
            } else if (width == 0) {
                // The width is derived without a cap. Example: height 300 with a 200 by 100
                // drawable gives 600.
                int width2 = height * getDrawable().getIntrinsicWidth() / getDrawable().getIntrinsicHeight();
                setMeasuredDimension(width2, height);
            }
        }
    }
}
