/*
 * Lays children out left to right and starts a new line when the next child would pass the view's
 * width. A single routine serves both passes: in measure mode it measures the children and sets
 * this view's height from the line heights and bottom gaps, and in layout mode it places each
 * child at the same positions.
 */
package com.torlanix.product.sku;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SkuFlowLayout extends ViewGroup {

  public SkuFlowLayout(Context context) {
    super(context);
  }

  /**
   * Horizontal gap after each child and vertical gap between lines, in pixels. Both start at zero,
   * and the setters do not request layout, so a change shows only on the next pass.
   */
  private int itemSideMargin = 0;
  private int itemBottomMargin = 0;

  private void layoutItems(int widthMeasureSpec, int heightMeasureSpec, boolean measure) {
    if (measure) {
      measureChildren(widthMeasureSpec, heightMeasureSpec);
    }
    int cursorX = 0, cursorY = 0, lineHeight = Integer.MIN_VALUE;
    int childCount = getChildCount();
    // Reads the measured width that the super call in onMeasure has just set.
    int width = getMeasuredWidth();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // A child wraps only if the line already holds something, so a child wider than the whole
      // view still sits alone on its own line.
      if (cursorX > 0 && cursorX + childWidth > width) {
        cursorX = 0;
        cursorY += itemBottomMargin + lineHeight;
        lineHeight = Integer.MIN_VALUE; // reset line height
      }
      // The line is as tall as its tallest child, and that height is added to cursorY when the
      // line wraps.
      if (lineHeight < childHeight) {
        lineHeight = childHeight;
      }
      if (!measure) {
        child.layout(cursorX, cursorY, cursorX + childWidth, cursorY + childHeight);
      }
      // The side gap is added after every child before the next wrap check; with width 100,
      // children 40 wide and a gap of 10, the second child starts at 50 and ends at 90, and the
      // third would end at 140, so it wraps.
      cursorX += childWidth + itemSideMargin;
    }

    cursorY += lineHeight; // final height
    if (measure) {
      setMeasuredDimension(widthMeasureSpec, cursorY);
    }
  }

  @Override protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The super call sets a provisional measured size, whose width layoutItems uses for wrapping.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    layoutItems(widthMeasureSpec, heightMeasureSpec, true);
  }

  @Override protected final void onLayout(boolean changed, int l, int t, int r, int b) {
    // Children are placed again on every layout pass.
    layoutItems(-1,-1,false);
  }

  public final void setItemSideMargin(int itemSideMargin) {
    this.itemSideMargin = itemSideMargin;
  }

  public final void setItemBottomMargin(int itemBottomMargin) {
    this.itemBottomMargin = itemBottomMargin;
  }

}
