/*
 * A bottom-sheet dialog that shows a ProductDeliveryView for a given sale page and reports its
 * screen name to analytics while it is visible. create sets the view's salePage before making it
 * the content view. onStart records the screen name, and onStop clears it.
 */
package com.torlanix.product.delivery;

import android.app.Dialog;
import android.content.Context;

import com.torlanix.AppResources;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.ProductBottomSheetDialog;

public final class ProductDeliveryDialog extends ProductBottomSheetDialog {

    private ProductDeliveryDialog(Context context) {
        super(context);
    }

    public static Dialog create(Context context, SalePageWrapper salePage) {
        ProductDeliveryDialog dialog = new ProductDeliveryDialog(context);
        ProductDeliveryView deliveryView = new ProductDeliveryView(context);
        // Must be set before the view is attached, because the shipping response handler started
        // on attach reads salePage.
        deliveryView.salePage = salePage;
        dialog.setContentView(deliveryView);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsTracker.trackScreenName(getContext().getString(AppResources.AppStringIds.product_plus_ga_screen_deliver));
    }

    @Override
    public void onStop() {
        super.onStop();
        AnalyticsTracker.clearScreenName();
    }

}
