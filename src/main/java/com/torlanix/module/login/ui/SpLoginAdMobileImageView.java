/*
 * Image view that ignores the size offered by its parent: it always measures to the full display
 * width and picks a height that keeps the drawable's aspect ratio. With no drawable it measures to
 * zero.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.torlanix.module.base.ui.DimensionUtils;

public class SpLoginAdMobileImageView extends ImageView {

    public SpLoginAdMobileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable w = this.getDrawable();
        // With no image the view takes no space.
        if (w == null) {
            this.setMeasuredDimension(0, 0);
            return;
        }

        int dIntrinsicHeight = DimensionUtils.pxToDp(w.getIntrinsicHeight(), this.getResources().getDisplayMetrics());
        int dIntrinsicWidth = DimensionUtils.pxToDp(w.getIntrinsicWidth(), this.getResources().getDisplayMetrics());

        int screenWidth = this.getScreenWidth();
        // Height follows the drawable's height-to-width ratio: for dp sizes 180 by 360 the ratio
        // is 0.5, so a 1080-pixel-wide display gives a height of 540.
        int adjustHeight = (int)(screenWidth * ((float)dIntrinsicHeight / (float)dIntrinsicWidth));

        // The parent's measure specs are never consulted, so the width is the display width even
        // inside a narrower parent.
        this.setMeasuredDimension(screenWidth, adjustHeight);
        return;
    }

    /**
     * Width in pixels of the default display, read through the window manager.
     */
    private int getScreenWidth(){
        WindowManager wm = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

}
