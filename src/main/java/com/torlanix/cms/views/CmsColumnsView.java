/*
 * Lays its children out as a grid of equal-width cells, with a fixed number of columns and a
 * uniform gap between cells and between rows. Row count, column count and gap come from XML
 * attributes or the setters, and padding is read once when the view is constructed. onMeasure
 * sizes every child to the column width and adds up the tallest child of each row, up to rowCount
 * rows. onLayout then places the children left to right, wrapping after every columnCount
 * children, using the measured sizes.
 */
package com.torlanix.cms.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.AppResources;

/**
 * Row counts Column counts and Inside Spacing
 */
public class CmsColumnsView extends ViewGroup {
    private int rowCount = 0;
    private int columnCount = 0;
    private int insideMargin = 0;
    private int paddingStart;
    private int paddingTop;
    private int paddingEnd;
    private int paddingBottom;
    /**
     * Column width from the latest onMeasure; it is 0 until the view has been measured.
     */
    private int childWidth = 0;

    public CmsColumnsView(Context context) {
        super(context);
        loadAttributes(null, 0, 0);
    }

    public CmsColumnsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(attrs, 0, 0);
    }

    public CmsColumnsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CmsColumnsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttributes(attrs, defStyleAttr, defStyleRes);
    }

    private void loadAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        if (attrs != null) {
            // Load attributes
            final TypedArray a = getContext().obtainStyledAttributes(attrs, AppResources.StyleableRes.CmsColumnsView, defStyleAttr, defStyleRes);
            rowCount = a.getInteger(AppResources.StyleableRes.CmsColumnsView_rowCount, 0);
            columnCount = a.getInteger(AppResources.StyleableRes.CmsColumnsView_columnCount, 0);
            insideMargin = a.getDimensionPixelSize(AppResources.StyleableRes.CmsColumnsView_insideMargin, 0);
            a.recycle();
        }

        // Start and end padding fall back to left and right when the relative value is zero. These
        // cached values, not the live padding, are what measure and layout use.
        paddingStart = getPaddingStart() != 0 ? getPaddingStart() : getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingEnd = getPaddingEnd() != 0 ? getPaddingEnd() : getPaddingRight();
        paddingBottom = getPaddingBottom();
    }

    public void setRow(int rowCount) {
        this.rowCount = rowCount;
    }

    public void setColumn(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Despite its name, row holds the child's column index. onLayout places every child,
        // including any beyond rowCount that onMeasure left out of the height.
        int row = 0, left = paddingStart, top = paddingTop, rowMaxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            if (i != 0) {
                row = i % columnCount;
                // A new row begins every columnCount children: with 3 columns, child 3 moves back
                // to the start and drops by the previous row's tallest child plus the gap.
                if (row == 0) {
                    left = paddingStart;
                    top += rowMaxHeight + insideMargin;
                    rowMaxHeight = 0;
                }
            }

            if (childHeight > rowMaxHeight) {
                rowMaxHeight = childHeight;
            }

            child.layout(left, top, left + childWidth, top + childHeight);

            left += childWidth + insideMargin;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingHorizontal = paddingStart + paddingEnd;
        // Width left for cells after padding and the gaps between columns: width 1000, padding 20
        // on each side, a gap of 10 and 3 columns give 1000-40-20=940, so each cell is 313 px.
        int childContentWidth = getMeasuredWidth() - paddingHorizontal - (insideMargin * (columnCount - 1));
        int childSize = childContentWidth / columnCount;
        childWidth = childSize;
        int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY);
        int thisViewTotalHeight = 0;
        int row = 0, rowMaxHeight = 0;
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // Children keep their own height rule, resolved against this view's height spec with
            // no padding subtracted.
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
            child.measure(childWidthMeasureSpec, childHeightSpec);

            // row indexes, counted from 1; measuring stops once more than rowCount rows begin
            if (i != 0 && i % columnCount == 0) {
                thisViewTotalHeight += rowMaxHeight;
                row++;
                rowMaxHeight = 0;
                if (row > rowCount) {
                    break;
                }
            } else if (i == 0) {
                row = 1;
            }

            int childHeight = child.getMeasuredHeight();
            if (childHeight > rowMaxHeight) {
                rowMaxHeight = childHeight;
            }
        }
        // Adds the last open row, the padding and rowCount-1 gaps. Example with 2 rows, 2 columns
        // and five 100 px children: rows 1 and 2 add 200, then child 4 starts row 3 and breaks out
        // with rowMaxHeight at 0, giving 200 plus padding plus one gap.
        thisViewTotalHeight += rowMaxHeight + paddingTop + paddingBottom + (insideMargin * (rowCount - 1));
        setMeasuredDimension(resolveSize(getMeasuredWidth(), widthMeasureSpec), resolveSize(thisViewTotalHeight, heightMeasureSpec));
    }

    public int getChildWidth() {
        return childWidth;
    }
}
