/*
 * Holds the tab views of a SlidingTabLayout in a horizontal LinearLayout and paints a colored
 * indicator under the selected tab, plus a full-width bottom border. SlidingTabLayout feeds in the
 * page position and fractional offset through setScrollPosition. onDraw slides the indicator from
 * the current tab toward the next one, blending their colors when they differ. Indicator colors
 * come from a custom TabColorizer when one is set, otherwise from DefaultColorizer. Setting
 * default colors drops the custom colorizer. The thickness fields are package-visible, and
 * SlidingTabLayout writes them directly.
 */
package com.torlanix.module.base.toolbartab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.torlanix.module.base.toolbartab.SlidingTabLayout.IndicatorWidth;
import com.torlanix.module.base.toolbartab.SlidingTabLayout.TabColorizer;
import com.torlanix.module.base.ui.DimensionUtils;

public final class SlidingTabStrip extends LinearLayout {

    /**
     * Reading this triggers SlidingTabLayout's static initialization, which carries the same
     * requirement for an application context.
     */
    private static final int defaultIndicatorColor = SlidingTabLayout.defaultIndicatorColor;
    private static final IndicatorWidth defaultIndicatorWidth = IndicatorWidth.Full;

    int mSelectedIndicatorThickness;
    IndicatorWidth indicatorWidth = defaultIndicatorWidth;

    private final int mBottomBorderColor;
    private final Paint mSelectedIndicatorPaint;
    private final Paint mBottomBorderPaint;
    final DefaultColorizer mDefaultColorizer;

    private int mSelectedPosition;
    private float mSelectionOffset;

    int mBottomBorderThickness;

    TabColorizer customTabColorizer;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    private SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context);
        // A LinearLayout skips onDraw by default, so clearing this flag is what lets the indicator
        // and border be painted.
        setWillNotDraw(false);

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
        final int themeForegroundColor = outValue.data;

        // The border uses the theme's foreground color at 15% alpha: 255 × 0.15 = 38.25, truncated
        // to 38.
        mBottomBorderColor =
                Color.argb((int) (255 * 0.15f),
                        Color.red(themeForegroundColor),
                        Color.green(themeForegroundColor),
                        Color.blue(themeForegroundColor));

        mDefaultColorizer = new DefaultColorizer();
        mDefaultColorizer.setIndicatorColors(defaultIndicatorColor);

        // This is zero at any density, so the border paints an empty rectangle until a thickness
        // is set.
        mBottomBorderThickness = (int) (0 * density);

        mBottomBorderPaint = new Paint();
        mBottomBorderPaint.setColor(mBottomBorderColor);

        // The default is 3 dp, or 6 px at density 2. SlidingTabLayout's constructor overwrites it
        // right after creating the strip.
        mSelectedIndicatorThickness = (int) (3 * density);
        mSelectedIndicatorPaint = new Paint();
    }

    void setCustomTabColorizer(TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    /**
     * Setting default colors discards any custom colorizer, so call setCustomTabColorizer after
     * these setters if both are used.
     */
    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        mDefaultColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        mDefaultColorizer.setDividerColors(colors);
        invalidate();
    }

    void setScrollPosition(int position, float positionOffset) {
        mSelectedPosition = position;
        mSelectionOffset = positionOffset;
        invalidate();
    }

    void setSelectedIndicatorWidth(IndicatorWidth width) {
        indicatorWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        final TabColorizer tabColorizer = customTabColorizer != null ?
                customTabColorizer : mDefaultColorizer;


        // Thick colored underline below the current selection
        if (childCount > 0) {
            View selectedTitle = getChildAt(mSelectedPosition);
            int color = tabColorizer.getIndicatorColor(mSelectedPosition);
            int width;
            switch (indicatorWidth) {
                case Full:
                    width = selectedTitle.getWidth() >> 1;
                    break;
                case Proportion:
                    width = DimensionUtils.dpToPx(62, this.getResources().getDisplayMetrics()) >> 1;
                    break;
                default:
                    width = selectedTitle.getWidth() >> 1;
                    break;
            }
            // "left + right >> 1" parses as (left + right) >> 1, the tab's center. For a tab
            // spanning 100 to 300 with Full width, the half-width is 100, so the indicator spans
            // 100 to 300. With Proportion at density 2, 62 dp becomes 124 px, the half is 62, and
            // the indicator spans 138 to 262.
            int left = (selectedTitle.getLeft() + selectedTitle.getRight() >> 1) - width;
            int right = (selectedTitle.getLeft() + selectedTitle.getRight() >> 1) + width;

            // The last tab has no next tab, so any offset there is ignored.
            if (mSelectionOffset > 0f && mSelectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(mSelectedPosition + 1);
                if (color != nextColor) {
                    // nextColor is passed first so it is weighted by the offset. At an offset of
                    // 0.25 the result is a quarter of the next color and three quarters of the
                    // current one.
                    color = blendColors(nextColor, color, mSelectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(mSelectedPosition + 1);
                // Holds the next tab's center point.
                final int nextWidth = nextTitle.getLeft() + nextTitle.getRight() >> 1;

                // Moves each edge linearly toward the next tab's center plus or minus the current
                // half-width. For example, take a current tab spanning 0 to 200 and a next tab
                // spanning 200 to 400 (center 300) at offset 0.5. Then left = 0.5×200 + 0.5×0 =
                // 100 and right = 0.5×400 + 0.5×200 = 300.
                left =
                        (int) ((mSelectionOffset * (nextWidth - width))
                                + ((1.0f - mSelectionOffset) * left));
                right =
                        (int) ((mSelectionOffset * (nextWidth + width))
                                + ((1.0f - mSelectionOffset) * right));
            }

            mSelectedIndicatorPaint.setColor(color);

            canvas.drawRect(left,
                    height - mSelectedIndicatorThickness,
                    right,
                    height,
                    mSelectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0,
                height - mBottomBorderThickness,
                getWidth(),
                height,
                mBottomBorderPaint);

    }


    /**
     * Unlike the package setters, these two do not invalidate, so the change shows at the next
     * redraw.
     */
    public final void setSelectedIndicatorThickness(int thickness) {
        this.mSelectedIndicatorThickness = thickness;
    }

    public final void setBottomBorderThinkness(int thickness) {
        this.mBottomBorderThickness = thickness;
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will
     *            give an even blend,
     *            0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        // Mixes each channel separately and truncates to int. Alpha is not carried over, so the
        // result is opaque. For example, red 255 and red 0 at ratio 0.25 give 63.75, which becomes
        // 63.
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        return Color.rgb((int) r, (int) g, (int) b);
    }

    static final class DefaultColorizer implements TabColorizer {
        int[] mIndicatorColors;
        int[] mDividerColors;

        @Override
        public final int getIndicatorColor(int position) {
            // Colors cycle by position: with two colors, tab 3 gets color index 1.
            return mIndicatorColors[position % mIndicatorColors.length];
        }

        void setIndicatorColors(int... colors) {
            mIndicatorColors = colors;
        }

        void setDividerColors(int... colors) {
            mDividerColors = colors;
        }
    }
}
