/*
 * Draws a row of dots centred in the view, one per page. The dot at currentPosition is filled with
 * a styled colour, the other dots are white, and every dot gets a faint black outline. The three
 * paints are built once, from every constructor. The count and the position are plain fields set
 * by callers and read on each onDraw pass.
 */
package com.torlanix.shopapp.theme.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import app.res.shared.values.ResourceStyleable;

public class InfiniteAutoScrollPagerIndicator extends View {

    private Paint inactivePaint;
    private Paint activePaint;
    private Paint strokePaint;

    /**
     * Set directly by callers. Changing it does not redraw the view by itself; the caller has to
     * request an invalidate.
     */
    public int currentPosition = 0;
    private int indicatorCount;

    public InfiniteAutoScrollPagerIndicator(Context context) {
        super(context);
        this.initPaints();
    }

    public InfiniteAutoScrollPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints();
    }

    public InfiniteAutoScrollPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initPaints();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public InfiniteAutoScrollPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initPaints();
    }

    private void initPaints() {
        inactivePaint = new Paint();
        activePaint = new Paint();
        strokePaint = new Paint();

        inactivePaint.setColor(Color.WHITE);
        inactivePaint.setStyle(Paint.Style.FILL);

        // Looks up the colour by style name and falls back to the selected page-controller colour
        // resource.
        int indicatorColor = ColorStyleHelper.getColorOrDefault(
                "GlobalPagecontrollerIndicatorColor",
                AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.color_pagecontroller_selected));

        activePaint.setColor(indicatorColor);
        activePaint.setStyle(Paint.Style.FILL);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        // An alpha of 27 out of 255 makes the outline faint over both white and coloured fills.
        strokePaint.setAlpha(27);
        strokePaint.setStrokeWidth(DimensionUtils.dpToPx(1.0F, getResources().getDisplayMetrics()));
    }

    /**
     * Like currentPosition, this only stores the value; the dots change on the next draw.
     */
    public void setIndicatorCount(final int indicatorCount) {
        this.indicatorCount = indicatorCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int resolvedWidth = canvas.getWidth();
        int resolvedHeight = canvas.getHeight();

        int adjPageIndex = this.indicatorCount;

        final float radius = DimensionUtils.dpToPx(3.0F, getResources().getDisplayMetrics());
        final float diameter = radius * 2;

        final float itemSpacing = DimensionUtils.dpToPx(7.0F, getResources().getDisplayMetrics());
        // With radius 3dp and spacing 7dp, 4 dots span 4 * 6 + 3 * 7 = 45dp. With a count of 0 the
        // loop below draws nothing.
        final float totalLength = adjPageIndex * diameter + (adjPageIndex - 1) * itemSpacing;

        // Starts where a row of totalLength begins when it is centred horizontally.
        float touchX = (resolvedWidth - totalLength) / 2f;

        // Uses integer division of the height before the result is widened to float.
        final float touchY = resolvedHeight / 2;
        for (int i = 0; i < adjPageIndex; i++) {
            if (i == this.currentPosition) {
                canvas.drawCircle(touchX, touchY, radius, activePaint);
                canvas.drawCircle(touchX, touchY, radius, strokePaint);
            } else {
                canvas.drawCircle(touchX, touchY, radius, inactivePaint);
                canvas.drawCircle(touchX, touchY, radius, strokePaint);
            }
            // Steps one diameter plus one gap per dot, 13dp with the sizes above.
            touchX += (diameter + itemSpacing);
        }
    }
}
