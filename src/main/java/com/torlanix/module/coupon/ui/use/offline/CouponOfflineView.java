/*
 * A vertical LinearLayout that inflates its own children and is driven from outside: showLoading
 * first, then either showCoupon or one of the showError forms. showCoupon fills in the code and
 * the used line, then asks BarcodeLoader for the image, which answers through the Callback2
 * methods below. Errors hide the spinner and pass a message to the OfflineUseCallback, which is
 * the view's only way of reporting back to its screen.
 */
package com.torlanix.module.coupon.ui.use.offline;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.module.coupon.model.CouponOffline;
import com.torlanix.module.coupon.service.CouponVerifyException;
import com.torlanix.module.coupon.ui.util.BarcodeLoader;
import com.torlanix.module.coupon.ui.util.BarcodeTask;
import com.torlanix.module.coupon.ui.util.DateFormatter;

import java.util.Date;

/**
 * The coupon's code and barcode, shown to the store's staff; a coupon already used also shows when
 * and where.
 */
public final class CouponOfflineView extends LinearLayout implements BarcodeTask.Callback2 {
    /**
     * Receives every failure message; set once, in the constructor.
     */
    final OfflineUseCallback callback;
    final String from;
    final TextView codeText;
    final ImageView barcodeImage;
    final TextView usedText;
    final ProgressBar progressBar;

    public CouponOfflineView(Activity activity, OfflineUseCallback callback, String from) {
        super(activity);
        this.callback = callback;
        this.from = from;
        // Inflates the layout with this view as its root, so the child ids below are found under
        // this view.
        inflate(activity, R.layout.coupon_offline_use_view, this);
        setOrientation(VERTICAL);
        // The casts assume that the layout's ids have these widget types; a mismatch throws while
        // the view is being built.
        codeText = (TextView) findViewById(R.id.coupon_offline_code);
        barcodeImage = (ImageView) findViewById(R.id.coupon_offline_barcode);
        usedText = (TextView) findViewById(R.id.coupon_offline_used);
        progressBar = (ProgressBar) findViewById(R.id.coupon_offline_progress);
    }

    public final void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void showCoupon(CouponOffline coupon) {
        progressBar.setVisibility(View.GONE);
        codeText.setText(coupon.couponCode);
        // Visibility is set on both branches, so the used line always reflects only the latest
        // coupon passed in.
        if (coupon.usingDateTime != null) {
            // getTimeLong gives the moment as a long, which is wrapped in a Date for
            // DateFormatter; the format string takes the date first and the store second.
            usedText.setText(getContext().getString(R.string.coupon_offline_used,
                    DateFormatter.formatDate(getContext(), new Date(coupon.usingDateTime.getTimeLong())),
                    coupon.usingStore));
            usedText.setVisibility(View.VISIBLE);
        } else {
            usedText.setVisibility(View.GONE);
        }
        // Request code 0: the callbacks below ignore it, since this view asks for only one
        // barcode.
        BarcodeLoader.show(getContext(), coupon.couponCode, coupon.barCodeTypeDef, 0, this);
    }

    public final void showError(CouponVerifyException.ErrorCode errorCode) {
        // Only OVER_USE_DATE has its own text; every other code, null included, gets the generic
        // error string.
        showError(getContext().getString(errorCode == CouponVerifyException.ErrorCode.OVER_USE_DATE
                ? R.string.coupon_offline_error_over_use_date : R.string.coupon_offline_error));
    }

    public final void showError(String message) {
        // The callback may close the screen, so the spinner is hidden first in either case.
        progressBar.setVisibility(View.GONE);
        callback.onUseFailed(message);
    }

    @Override
    public void onBarcodeReady(Bitmap bitmap, String content, int requestCode) {
        barcodeImage.setImageBitmap(bitmap);
        // Made visible only here, once a bitmap exists.
        barcodeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBarcodeError(String content, int requestCode) {
        // The code text stays readable without the barcode.
        barcodeImage.setVisibility(View.GONE);
    }
}
