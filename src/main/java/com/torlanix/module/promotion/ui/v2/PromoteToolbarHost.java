/*
 * Implemented by PromotionDetailActivity, which reads R.id.toolbar for height and colour. There,
 * the height is 0 when the toolbar is missing or has not been laid out yet.
 */
package com.torlanix.module.promotion.ui.v2;

import com.torlanix.module.base.ui.ElevationLevel;

/**
 * The activity that hosts a promotion detail screen: its toolbar's height, colour and elevation.
 */
public interface PromoteToolbarHost {

    void applyAppBarStyle(ElevationLevel level);

    int getToolbarHeight();

    void setToolbarBackgroundColor(int color);
}
