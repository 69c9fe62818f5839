/*
 * Starts rendering, in the background, a barcode as wide as the screen and 40 dp tall, and reports
 * the result through the callback. A missing or unknown format name is reported as an error right
 * away, before any task starts.
 */
package com.torlanix.module.coupon.ui.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.zxing.BarcodeFormat;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * Barcode loader
 */
public final class BarcodeLoader {

    /**
     * show barcode for the specified params
     */
    public static void show(Context context,
                            String content,
                            String types,
                            int requestCode,
                            BarcodeTask.Callback2 callback) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = DimensionUtils.dpToPx(40f, metrics);

        // A null or empty format skips the task and calls onBarcodeError synchronously.
        if (types == null
                || types.equals("")) {
            callback.onBarcodeError(content, requestCode);
            return;
        }

        try {
            // The name is upper-cased to match the zxing constants, so "qr_code" becomes QR_CODE.
            // An unknown name makes valueOf throw, and the catch below reports it.
            BarcodeFormat format = BarcodeFormat.valueOf(types.toUpperCase());

            // start task
            BarcodeTask barcodeTask = new BarcodeTask(width, height, format, requestCode);
            barcodeTask.backgroundBitmap = callback;
            // Runs asynchronously; the callback is invoked later, from the task's onPostExecute.
            barcodeTask.execute(content);
        } catch (Exception e) {
            callback.onBarcodeError(content, requestCode);
        }
    }
}
