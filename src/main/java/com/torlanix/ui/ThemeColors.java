package com.torlanix.ui;

import android.support.annotation.ColorInt;

/**
 * Theme colors
 */
public final class ThemeColors {

    /**
     * The accent color
     */
    @ColorInt
    public static int accentColor = 0xffff2750;

}
