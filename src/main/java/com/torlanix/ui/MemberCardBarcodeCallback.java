/*
 * Links a barcode load to a MemberCardView: success puts the bitmap on the card's back, and
 * failure hides the barcode indicator and stops taps from turning the card.
 */
package com.torlanix.ui;

import android.graphics.Bitmap;

import com.torlanix.memberzone.BarcodeLoader;

/**
 * Puts the member card's barcode, once generated, on the card's back.
 */
public final class MemberCardBarcodeCallback implements BarcodeLoader.LoadCallback {

    final MemberCardView cardView;

    public MemberCardBarcodeCallback(MemberCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onLoadSuccess(Bitmap barcodeImage, String barcode, int tag) {
        cardView.setBarcode(barcodeImage);
    }

    @Override
    public void onLoadError() {
        // Disabling the click leaves no way to turn the card to a back without a barcode.
        cardView.barcodeIndicator.setVisibility(android.view.View.GONE);
        cardView.setEnableClick(false);
    }
}
