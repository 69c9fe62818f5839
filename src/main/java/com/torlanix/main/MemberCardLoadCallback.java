/*
 * Receives the result of the member-card barcode load. On success it puts the bitmap into the
 * dialog's image view and hides the dialog's spinner. On error it dismisses the dialog and shows a
 * long toast, using the offline view's context.
 */
package com.torlanix.main;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.torlanix.R;
import com.torlanix.memberzone.BarcodeLoader;

public final class MemberCardLoadCallback implements BarcodeLoader.LoadCallback {

    final WelcomeOfflineView welcomeView;
    final ImageView imageView;
    final ProgressBar progressBar;
    final Dialog dialog;

    public MemberCardLoadCallback(WelcomeOfflineView welcomeView, ImageView imageView, ProgressBar progressBar, Dialog dialog) {
        this.welcomeView = welcomeView;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onLoadSuccess(Bitmap barcodeImage, String barcode, int tag) {
        // A success is dropped when either view is null; the barcode text and the tag are not
        // needed to show the image.
        if (imageView != null && progressBar != null) {
            imageView.setImageBitmap(barcodeImage);
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadError() {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The offline view is dereferenced without a null check, unlike the dialog, so it must be
        // non-null.
        Toast.makeText(welcomeView.getContext(), welcomeView.getContext().getString(R.string.memberzone_code_error), Toast.LENGTH_LONG).show();
    }
}
