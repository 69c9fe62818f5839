/*
 * Draws a row of page dots for a ViewPager. Up to five dots are centred; longer lists show
 * shrinking dots that scroll. setCount fills the DotModel with a target radius per page and copies
 * them into Dot objects. onDraw paints the dots within visibleRadius of the selected index,
 * shifted left by scrollAmount. animateSizes moves each Dot's radius toward its target, and
 * onPositionChanged animates scrollAmount; both invalidate on every frame.
 */
package com.torlanix.module.base.views.overflowindicator;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.torlanix.module.base.views.ItemCounter;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that shows a list of dots that represent the pages of a view pager.
 */

public class OverflowIndicator extends View implements OverflowListener {

    /** Range of dots drawn on each side of the selected dot */
    private static int visibleRadius = 10;

    private List<Dot> dotRadii;
    private ValueAnimator scrollAnimator;
    private List<ValueAnimator> sizeAnimators = new ArrayList<>();

    private int scrollAmount = 0;

    private int dotDiameter;
    private int dotSpacing;

    /** The x position of the first dot */
    private int startX;
    private int totalWidth;
    DotModel dots;
    private Paint unselectedPaint;
    private Paint selectedPaint;
    private int count;
    private IndicatorPageListener pageChangeListener;

    /**
     * Pixel sizes converted from dp with the system display density and truncated to int. They
     * serve as dot radii; at density 2, for example, they are 0, 2, 3, 4 and 5.
     */
    public static final int dotSizeZero = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, Resources.getSystem().getDisplayMetrics());
    public static final int dotSizeSmall = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
    public static final int dotSizeMedium = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.9f, Resources.getSystem().getDisplayMetrics());
    public static final int dotSizeLarge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().getDisplayMetrics());
    public static final int dotSizeXLarge = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.5f, Resources.getSystem().getDisplayMetrics());

    public OverflowIndicator(Context context) {
        super(context);
        init();
    }

    public OverflowIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverflowIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public OverflowIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        dotRadii = new ArrayList<>();
        selectedPaint = new Paint();
        unselectedPaint = new Paint();
        selectedPaint.setAntiAlias(true);
        unselectedPaint.setAntiAlias(true);
        selectedPaint.setColor(Color.parseColor("#999999"));
        selectedPaint.setStyle(Paint.Style.FILL);
        unselectedPaint.setColor(Color.parseColor("#E1E1E1"));
        unselectedPaint.setStyle(Paint.Style.FILL);
        scrollAnimator = new ValueAnimator();
        // With a dotSizeXLarge of 5 px, the diameter is 10 and the spacing is 5 + 2 = 7, so each
        // dot takes a 17 px step.
        dotDiameter = dotSizeXLarge * 2;
        dotSpacing = dotSizeXLarge + dotSizeXLarge / 2;

        // The model's width spans four dots without trailing spacing (61 px in that example). The
        // view itself is seven steps wide (119 px).
        int width = (dotDiameter + dotSpacing) * 4 - dotSpacing;
        dots = new DotModel(dotDiameter, dotSpacing, width, this);
        totalWidth = 7 * (dotDiameter + dotSpacing);
        computeStartX(totalWidth);
    }

    /**
     * For two to five pages the row is centred in width, and startX is the first dot's centre.
     * With 3 pages, indicatorWidth is 3*17 - 7 = 44 and startX is 59 - 22 + 5 = 42. Any other
     * count, including 0 before setCount, puts the first centre at 2*17 - 3 = 31.
     */
    private void computeStartX(int width) {
        switch (count) {
            case 2:
            case 3:
            case 4:
            case 5:
                int indicatorWidth = (dotDiameter + dotSpacing) * count - dotSpacing;
                startX = (width / 2) - (indicatorWidth / 2) + (dotDiameter / 2);
                break;
            default:
                startX = (dotDiameter + dotSpacing) * 2 - dotSpacing / 2;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The measure specs are ignored; the view is totalWidth wide and one dot diameter tall.
        setMeasuredDimension(totalWidth, dotDiameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count == 0 || count == 1) return;
        int x = startX;
        final int start = getDrawRangeStart();
        final int end = getDrawRangeEnd();
        // Moves x to the first dot in range. The loop end is exclusive and stops at the list end
        // or visibleRadius dots past the selected one.
        x += (dotDiameter + dotSpacing) * start;
        for (int i = start; i < end; i++) {
            if (!isValidIndex(i, dotRadii)) return;
            // Each circle is centred vertically. Only the selected index uses the darker paint,
            // and subtracting scrollAmount shifts the whole row left.
            canvas.drawCircle(x - scrollAmount, dotDiameter / 2, dotRadii.get(i).radius, i == dots.selectedIndex
                ? selectedPaint : unselectedPaint);
            x += dotDiameter + dotSpacing;
        }
    }

    public final void attachViewPager(ViewPager viewPager) {
        // Resetting scrollAmount here jumps the row back to its start without animating, so
        // setCount's final onPositionChanged(0) runs from 0 to 0.
        count = 0;
        scrollAmount = 0;

        // Removes the listener from an earlier attach, so a pager attached again does not get two
        // listeners.
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);

        pageChangeListener = new IndicatorPageListener(this, viewPager);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // An adapter that implements ItemCounter supplies the count through getPageIndex instead
        // of getCount.
        if (viewPager.getAdapter() instanceof ItemCounter) {
            setCount(((ItemCounter) viewPager.getAdapter()).getPageIndex());
        } else {
            setCount(viewPager.getAdapter().getCount());
        }
    }

    /**
     * Up to five pages give the first dot XLarge and the rest Large. More pages give XLarge,
     * Large, Large, Large, Medium and Small, then zero-sized dots, which stay invisible until
     * their sizes change. A count of 0 still leaves one entry, which onDraw does not paint.
     */
    public void setCount(int count) {
        dots.dotSizes.clear();
        dots.selectedIndex = 0;
        if (count <= 5) {
            dots.dotSizes.add(0, dotSizeXLarge);
            for (int i = 1; i < count; i++) {
                dots.dotSizes.add(dotSizeLarge);
            }
        } else {
            dots.dotSizes.add(0, dotSizeXLarge);
            dots.dotSizes.add(1, dotSizeLarge);
            dots.dotSizes.add(2, dotSizeLarge);
            dots.dotSizes.add(3, dotSizeLarge);
            dots.dotSizes.add(4, dotSizeMedium);
            dots.dotSizes.add(5, dotSizeSmall);
            for (int i = 6; i < count; i++) {
                dots.dotSizes.add(i, dotSizeZero);
            }
        }
        this.count = count;
        // Each Dot starts at its target size, so no size animation is pending right after
        // setCount.
        dotRadii.clear();
        for (Integer size : dots.dotSizes) {
            dotRadii.add(new Dot(size));
            sizeAnimators.add(new ValueAnimator());
        }
        computeStartX(totalWidth);
        invalidate();
        onPositionChanged(0);
    }

    void animateSizes() {
        final int start = getDrawRangeStart();
        final int end = getDrawRangeEnd();

        // The range is inclusive here. When end equals the list size, the isValidIndex check ends
        // the loop.
        for (int i = start; i <= end; i++) {
            if (!isValidIndex(i, dotRadii)) return;
            final Dot dot = dotRadii.get(i);
            float currentSize = dotRadii.get(i).radius;
            float targetSize = dots.dotSizes.get(i);

            if (currentSize != targetSize) {
                // Cancelling the index's previous animator keeps two animators from writing the
                // same Dot.
                sizeAnimators.get(i).cancel();
                // A dot dropping from XLarge to Large starts at Large, so the deselected dot
                // shrinks at once.
                if (currentSize == dotSizeXLarge && targetSize == dotSizeLarge) {
                    currentSize = dotSizeLarge;
                }
                ValueAnimator animator = ValueAnimator.ofFloat(currentSize, targetSize);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public final void onAnimationUpdate(ValueAnimator animation) {
                        dot.radius = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.setDuration(200);
                animator.setInterpolator(new DecelerateInterpolator());
                // Growing from Small to XLarge waits 100 ms, half of the 200 ms run, before
                // starting.
                if (currentSize == dotSizeSmall && targetSize == dotSizeXLarge) {
                    animator.setStartDelay(100);
                }
                animator.start();
                sizeAnimators.set(i, animator);
            }
        }
    }

    private int getDrawRangeStart() {
        return Math.max(0, dots.selectedIndex - visibleRadius);
    }

    private int getDrawRangeEnd() {
        // For example, selectedIndex 3 with 30 dots gives a start of 0 and an end of min(30, 13) =
        // 13.
        return Math.min(dots.dotSizes.size(), dots.selectedIndex + visibleRadius);
    }

    @Override
    public final void onPositionChanged(int scrollAmount) {
        // Cancelling first makes the new animation start from the scroll value reached so far, so
        // two animations never compete.
        scrollAnimator.cancel();
        scrollAnimator = ValueAnimator.ofInt(this.scrollAmount, scrollAmount);
        scrollAnimator.setDuration(200);
        scrollAnimator.setInterpolator(new DecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                OverflowIndicator.this.scrollAmount = (int) animation.getAnimatedValue();
                new StringBuilder("scroll amount: ").append(OverflowIndicator.this.scrollAmount);
                invalidate();
            }
        });
        scrollAnimator.start();
    }

    /** Checks to see if pos is between 0 and size - 1, inclusive */
    private static boolean isValidIndex(int pos, List list) {
        return pos >= 0 && pos < list.size();
    }
}
