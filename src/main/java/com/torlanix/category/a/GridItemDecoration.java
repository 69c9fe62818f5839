/*
 * Sets the gaps around each RecyclerView item for the list layout chosen by layoutMode. Mode 1
 * arranges items in two columns, splitting spacing so outer edges get the full amount and each
 * inner edge half. The other modes give every item the same left and right inset. An optional
 * header at position 0 gets no side insets, and spacing comes from setSpacingResource, so until
 * that runs every gap is zero.
 */
package com.torlanix.category.a;

import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.AppResources;

public final class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixel gap, truncated from a dimension resource; stays 0 until setSpacingResource runs.
     */
    private int spacing;

    /**
     * 1 selects the two-column rules, 0 and 2 use the small margin dimensions, and any other value
     * uses spacing on both sides.
     */
    public int layoutMode;

    public boolean hasHeader = false;
    public int topMargin = 0;

    public GridItemDecoration() {
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // With spacing 16, a left-column item gets left 16 and right 8 and its neighbour left 8
        // and right 16, so both outer edges and the gap between columns are each 16.
        if(layoutMode == 1) {
            if(hasHeader) {
                // Returns early so the bottom = spacing at the end does not reach the header.
                if(parent.getChildPosition(view) == 0) { // header
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.bottom = 0;
                    outRect.top = topMargin;
                    return;
                } else if(parent.getChildPosition(view) == 1 || parent.getChildPosition(view) == 2) {
                    if(parent.getChildPosition(view) % 2 == 0) {
                        outRect.left = spacing / 2;
                        outRect.right = spacing;
                        outRect.bottom = spacing;
                        outRect.top = spacing;
                    } else {
                        outRect.left = spacing;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing;
                        outRect.top = spacing;
                    }
                } else {
                    if(parent.getChildPosition(view) % 2 == 0) {
                        outRect.left = spacing / 2;
                        outRect.right = spacing;
                        outRect.bottom = spacing;
                        outRect.top = 0;
                    } else {
                        outRect.left = spacing;
                        outRect.right = spacing / 2;
                        outRect.bottom = spacing;
                        outRect.top = 0;
                    }
                }
            } else {
                // Without a header, positions 0 and 1 form the first row and even positions form
                // the left column.
                if (parent.getChildPosition(view) == 0 || parent.getChildPosition(view) == 1) {
                    outRect.top = topMargin + spacing;
                }

                if (parent.getChildPosition(view) % 2 == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                    outRect.right = spacing;
                }
            }
        }
        else {

            // Only the first item gets a top offset; a header sits at topMargin, while a first
            // product also gets spacing.
            if (parent.getChildPosition(view) == 0) {
                if(hasHeader) {
                    outRect.top = topMargin;
                } else {
                    outRect.top = topMargin + spacing;
                }
            }

            if(layoutMode == 0 || layoutMode == 2) {
                if (parent.getChildPosition(view) == 0 && hasHeader) {
                    outRect.left = 0;
                    outRect.right = 0;
                } else {
                    outRect.left = TorlaNixApp.getAppResources().getDimensionPixelSize(AppResources.DimenResource.small_margin_left);
                    outRect.right = TorlaNixApp.getAppResources().getDimensionPixelSize(AppResources.DimenResource.small_margin_right);
                }
            } else {
                outRect.left = spacing;
                outRect.right = spacing;
            }
        }
        // Every item except a mode-1 header gets spacing below it.
        outRect.bottom = spacing;
    }

    public final void setSpacingResource(@DimenRes int resId) {
        spacing = (int)TorlaNixApp.getAppResources().getDimension(resId);
    }
}
