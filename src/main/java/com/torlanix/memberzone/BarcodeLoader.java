/*
 * Turns a stored barcode text and format name into a bitmap through BarcodeGenerateTask, and
 * reports the result to a LoadCallback. The size is always 300 by 80 dp converted to pixels; the
 * width and height arguments are not used. Empty input reports an error at once on the calling
 * thread. Otherwise the task runs and its result is checked before onLoadSuccess is called.
 */
package com.torlanix.memberzone;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.torlanix.TorlaNixApp;
import com.torlanix.module.base.ui.DimensionUtils;

/**
 * Generates a barcode image and reports it to a callback
 */
public final class BarcodeLoader {

    /**
     * Holds the most recent callback; a second loadBarcode call on the same instance replaces it,
     * so the earlier task reports to the new callback.
     */
    LoadCallback callback;

    public interface LoadCallback {
        void onLoadSuccess(Bitmap barcodeImage, String barcode, int tag);

        void onLoadError();
    }

    public void loadBarcode(LoadCallback callback, int width, int height, final String barcode, String barcodeType, int tag) {

        int imageMaxWidth = DimensionUtils.dpToPx(300.0f, TorlaNixApp.getAppResources().getDisplayMetrics());
        int imageMaxHeight = DimensionUtils.dpToPx(80.0f, TorlaNixApp.getAppResources().getDisplayMetrics());

        this.callback = callback;

        if (TextUtils.isEmpty(barcode) || TextUtils.isEmpty(barcodeType)) {
            this.callback.onLoadError();
        } else {
            // The name is upper-cased to match the enum, so "qr_code" becomes QR_CODE; an unknown
            // name throws IllegalArgumentException to the caller instead of reaching onLoadError.
            BarcodeFormat format = BarcodeFormat.valueOf(barcodeType.toUpperCase());
            BarcodeGenerateTask task = new BarcodeGenerateTask(imageMaxWidth,
                    imageMaxHeight,
                    format, tag);
            task.callback = new BarcodeGenerateTask.BarcodeCallback() {
                @Override
                public void onBarcodeReady(Bitmap barcodeImage, String barcode, int tag) {
                    // A null image means encoding failed in the task, so that case, like missing
                    // content, goes to onLoadError.
                    if (BarcodeLoader.this.callback != null
                            && barcodeImage != null
                            && barcode != null) {
                        BarcodeLoader.this.callback.onLoadSuccess(barcodeImage, barcode, tag);
                    } else {
                        BarcodeLoader.this.callback.onLoadError();
                    }
                }
            };
            task.execute(barcode);
        }
    }
}
