package com.torlanix.module.coupon.ui.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/**
 * Barcode Task, handling barcode encode task in background
 */
public class BarcodeTask extends AsyncTask<String, Void, Bitmap> {
    private String content;
    private int width;
    private int height;
    private BarcodeFormat format;
    private int requestCode;

    /**
     * Callback Interface for bitmap
     */
    public interface Callback2 {
        void onBarcodeReady(Bitmap bitmap, String content, int requestCode);
        void onBarcodeError(String content, int requestCode);
    }

    /**
     * Assigned by BarcodeLoader after construction. onPostExecute checks it.
     */
    Callback2 backgroundBitmap;

    /**
     * Constructor
     */
    public BarcodeTask(int width,
                       int height,
                       BarcodeFormat format,
                       int requestCode) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.requestCode = requestCode;
    }

    /**
     * Encode barcode string into Bitmap
     * @return {@link Bitmap} object for barcode, or null when encoding fails
     */
    private Bitmap encode (String string) {
        Bitmap bitmap = null;
        BitMatrix bitMatrix;

        try {
            // MultiFormatWriter throws on content the chosen format cannot encode; that lands in
            // the catch below and reports an error instead of returning a bitmap.
            bitMatrix = new MultiFormatWriter().encode(string, format, width, height);
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            // One pixel per matrix cell, set black or white, so the bitmap is exactly width by
            // height as requested from the writer.
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }

        } catch (Exception e) {
            BarcodeTask.class.toString();
            e.getMessage();
            // This runs on the background thread; onPostExecute reports the null bitmap as an
            // error on the main thread.
            return null;
        }

        return bitmap;
    }

    @Override
    protected Bitmap doInBackground(String... params) {

        // backup content
        this.content = params[0];

        // encode bitmap
        return this.encode(params[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        // The bitmap may be null here when encoding failed.
        if (this.backgroundBitmap != null) {
            if (bitmap == null) {
                this.backgroundBitmap.onBarcodeError(content, requestCode);
            } else {
                this.backgroundBitmap.onBarcodeReady(bitmap, content, requestCode);
            }
        }
    }
}
