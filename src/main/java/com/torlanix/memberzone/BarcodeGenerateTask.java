/*
 * Draws a barcode string as a black-and-white bitmap on a background thread, using ZXing. The
 * caller runs execute with the content; doInBackground records it and encodes it. onPostExecute
 * posts a GenBarCodeEvent on the default EventBus and then calls the callback, if one is set. If
 * encoding fails, an ErrorHandle event carrying the exception message is posted and the bitmap is
 * null, so the event and the callback both receive null. The callback must be assigned before
 * execute, since it is read only at the end.
 */
package com.torlanix.memberzone;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.torlanix.event.ErrorHandle;
import com.torlanix.event.GenBarCodeEvent;

import de.greenrobot.event.EventBus;

public final class BarcodeGenerateTask extends AsyncTask<String, Void, Bitmap> {

    /**
     * Written on the background thread and read in onPostExecute; AsyncTask makes the value
     * visible on the main thread.
     */
    private String content;
    private int width;
    private int height;
    private BarcodeFormat format;
    /**
     * Stays 0 with the three-argument constructor; it is handed back to the callback unchanged.
     */
    private int tag;

    public interface BarcodeCallback {
        void onBarcodeReady(Bitmap barcodeImage, String barcode, int tag);
    }

    public BarcodeCallback callback;

    public BarcodeGenerateTask(int width, int height, BarcodeFormat format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public BarcodeGenerateTask(int width, int height, BarcodeFormat format, int tag) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.tag = tag;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Only the first argument is used; calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException.
        this.content = params[0];
        return encodeBarcode(params[0]);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        EventBus.getDefault().post(new GenBarCodeEvent(bitmap, content));

        if (callback != null) {
            callback.onBarcodeReady(bitmap, content, tag);
        }
    }

    private Bitmap encodeBarcode(String contents) {
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            BitMatrix result = writer.encode(contents, this.format, this.width, this.height);
            Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);

            // Copies the matrix pixel by pixel: a 600 by 160 image takes 96,000 setPixel calls,
            // all on the background thread.
            for (int x = 0; x < this.width; x++) {
                for (int y = 0; y < this.height; y++) {
                    bitmap.setPixel(x, y, result.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            EventBus.getDefault().post(new ErrorHandle(e.getMessage()));
            return null;
        }
    }
}
