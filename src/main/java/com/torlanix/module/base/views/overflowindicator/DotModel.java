/*
 * Holds the indicator's per-dot target sizes, the selected index and the spacing figures.
 * OverflowIndicator reads and rewrites these fields directly.
 */
package com.torlanix.module.base.views.overflowindicator;

import java.util.ArrayList;
import java.util.List;

/** Model for the indicator dots */
final class DotModel {
    /**
     * One pixel size per page, which OverflowIndicator uses as that dot's target radius.
     */
    List<Integer> dotSizes = new ArrayList<>();
    int selectedIndex = 0;
    int pendingIndex;
    int dotWidth;
    int dotSpacing;
    OverflowListener listener;
    int totalWidth;

    DotModel(int dotWidth, int dotSpacing, int totalWidth, OverflowListener listener) {
        this.dotWidth = dotWidth;
        this.dotSpacing = dotSpacing;
        this.totalWidth = totalWidth;
        this.listener = listener;
    }

    /**
     * True when the two values differ by five or more, e.g. 2 and 7.
     */
    static boolean isFarApart(int a, int b) {
        return Math.abs(a - b) >= 5;
    }

    /** Checks to see if pos is between 0 and size - 1, inclusive */
    static boolean isValidIndex(int pos, List dots) {
        return pos >= 0 && pos < dots.size();
    }

    /**
     * The dot at position becomes Large and the dot at current becomes XLarge.
     */
    void swapSizes(int current, int position) {
        dotSizes.set(position, OverflowIndicator.dotSizeLarge);
        dotSizes.set(current, OverflowIndicator.dotSizeXLarge);
    }

}
