/*
 * Shows a ProductTextModel's text in a title row whose whole item view is the text view.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.model.ProductTextModel;

public class TitleViewHolder extends ItemViewHolder {

    private TextView titleText;

    public TitleViewHolder(View itemView) {
        super(itemView);

        ViewCompat.setElevation(itemView, 2.0f);

        // The item view itself is cast, so the inflated row must be a TextView at its root or
        // construction throws ClassCastException.
        titleText = (TextView) itemView;
    }

    @Override
    public void bind(Object data, int position) {
        ProductTextModel model = (ProductTextModel) data;
        titleText.setText(model.text);
    }
}
