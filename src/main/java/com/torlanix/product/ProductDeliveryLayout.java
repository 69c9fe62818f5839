/*
 * A LinearLayout that inflates the product delivery layout into itself from every constructor and
 * exposes the inner layout with the matching id as deliveryLayout. Passing this view as the
 * inflate root adds the inflated content as its own children, so deliveryLayout is looked up
 * inside that content. Both fields are public and set once during construction.
 */
package com.torlanix.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.torlanix.AppResources;

public class ProductDeliveryLayout extends LinearLayout {

    public Context context;
    public LinearLayout deliveryLayout;


    public ProductDeliveryLayout(Context context) {
        super(context);
        init(context);
    }

    public ProductDeliveryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductDeliveryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ProductDeliveryLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(AppResources.LayoutResource.product_delivery_layout, this);
        // Null if the inflated layout has no view with this id.
        deliveryLayout = (LinearLayout) findViewById(AppResources.IdResource.product_delivery_layout);

    }

}
