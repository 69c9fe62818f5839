/*
 * Shows a vertical list of shipping rows rebuilt by setupData, plus a package-visible listener
 * that ShippingViewClickListener reads when a row reports a click. Each call clears the old rows,
 * then creates one row per item. Each row gets a fresh ShippingViewClickListener that points back
 * to this view, is bound with its index and is appended. The listener field is read only when a
 * click happens, so it may be set before or after setupData.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.shoppingcart.checkout.ShippingType;

import java.util.List;

public class ShippingView extends LinearLayout {

    /**
     * Package-private so ShippingViewClickListener can read it; null until set, and that class
     * checks for null before each call.
     */
    OnShippingViewItemClickListener listener;

    public ShippingView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
    }

    public ShippingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(VERTICAL);
    }

    public ShippingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
    }

    @TargetApi(21)
    public ShippingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setOrientation(VERTICAL);
    }

    public void setOnShippingViewItemClickListener(OnShippingViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the rows: one ShippingRadioView per known shipping type, an empty row otherwise,
     * each bound with its index as the position.
     */
    public void setupData(List<ShippingTypeItem> items, ShopShipping shipping) {
        // Clearing first makes repeated calls replace the rows instead of adding to them.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ShippingTypeItem item = items.get(i);
            ShippingItemView row;
            // A profile type name that ShippingType.fromName maps to Unknown gets the do-nothing
            // row, so later indexes still match the item list.
            if (ShippingType.fromName(item.shippingType.getShippingProfileTypeDef()) == ShippingType.Unknown) {
                row = new EmptyShippingItemView(this, getContext());
            } else {
                row = new ShippingRadioView(getContext());
            }
            // The listener is attached before bindItem so a row that wires clicks during binding
            // already has it.
            row.setOnCheckRadioClickListener(new ShippingViewClickListener(this));
            // Index i is the position later passed to the outer listener's callbacks.
            row.bindItem(i, item, shipping);
            addView(row);
        }
    }

    public interface OnShippingViewItemClickListener {
        void onItemClick(int position);

        void onDetailClick(int position);

        void onRadioClick(int position);
    }
}
