/*
 * Immutable event pairing the generated bitmap with the input string it came from, so a receiver
 * can match the result to its request.
 */
package com.torlanix.event;

import android.graphics.Bitmap;

/**
 * Posted when a barcode bitmap has been generated from its input.
 */
public final class GenBarCodeEvent {
    private final Bitmap bitmap;
    private final String input;

    public GenBarCodeEvent(Bitmap bitmap, String input) {
        this.bitmap = bitmap;
        this.input = input;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getInput() {
        return input;
    }
}
