/*
 * Computes the width left for SKU buttons: the default display's width in pixels minus the left
 * and right SKU padding dimensions.
 */
package com.torlanix.ui;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.torlanix.AppResources.DimenResource;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * Sku button 寬度計算器
 */
final class SkuWidthCalculator {

    /**
     * Context 物件
     */
    private Context context;

    /**
     * 建立 Sku button 寬度計算器的建構子, 並指定 Context
     *
     * @param context Context 物件
     */
    public SkuWidthCalculator(Context context) {
        this.context = context;
    }

    /**
     * 取得可使用的寬度
     *
     * @return 可使用的寬度
     */
    @SuppressWarnings("deprecation")
    public final int getAvailableWidth() {

        WindowManager wm = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Display.getWidth is deprecated, which is why the warning is suppressed; it returns the
        // width in pixels.
        int width = display.getWidth();

        width -= DimensionUtils
                .getDimenPixelSize(DimenResource.sku_left_padding);

        width -= DimensionUtils
                .getDimenPixelSize(DimenResource.sku_right_padding);

        return width;
    }
}
