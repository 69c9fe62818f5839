package com.torlanix.module.shoppingcart.ui.checkoutanddelivery;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container for shipping options; click events reach it through the package-visible
 * listener field.
 */
public class ShippingView extends LinearLayout {

    /**
     * Package-visible so ShippingViewClickListener can read it; null means clicks are dropped.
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
     * Positions are the indices the rows were bound with.
     */
    public interface OnShippingViewItemClickListener {
        void onItemClick(int position);

        void onDetailClick(int position);

        void onRadioClick(int position);
    }
}
