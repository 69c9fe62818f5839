/*
 * Converts between dp, sp and pixels using a given DisplayMetrics, and reads dimension resources
 * and text sizes through the app-wide Resources.
 */
package com.torlanix.module.base.ui;

import android.content.res.TypedArray;
import android.support.annotation.DimenRes;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.torlanix.module.base.appcontext.AppContextProxy;

/**
 * <pre>
 * Convenient methods to deal with UI dimension.
 * </pre>
 */
public final class DimensionUtils {

    public static int dpToPx(float dp, DisplayMetrics metrics) {
        // Rounds to the nearest pixel: 16 dp at density 2.0 gives 32 px, and 10.5 dp at 1.5 gives
        // 15.75, which rounds to 16.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics));
    }

    public static int spToPx(float sp, DisplayMetrics metrics) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics));
    }

    public static int pxToDp(float px, DisplayMetrics metrics) {
        // Uses density only: 45 px at density 2.0 is 22.5, which rounds to 23.
        return Math.round(px / metrics.density);
    }

    public static int getDimenPixelSize(@DimenRes int dimenId) {
        return AppContextProxy.getInstance().getResources().getDimensionPixelSize(dimenId);
    }

    public static void setTextSizeFromAttr(TypedArray typedArray, TextView textView, int textSizeAttr, int defaultSize) {
        // -1 marks a missing attribute. In that case defaultSize is taken as sp and truncated to
        // whole pixels, so 14 sp at scaled density 2.5 gives 35. The size is then always set in
        // px.
        float textSize = typedArray.getDimension(textSizeAttr, -1);
        textSize = (textSize == -1) ?
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultSize, AppContextProxy.getInstance().getResources().getDisplayMetrics()) : textSize;
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

}
