/*
 * Sizes a spacer row: bind sets the item view's height from a ProductIntValueModel's value.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.model.ProductIntValueModel;

public class SpacerViewHolder extends ItemViewHolder {

    public SpacerViewHolder(View itemView) {
        super(itemView);

        ViewCompat.setElevation(itemView, 2.0f);
    }

    @Override
    public void bind(Object data, int position) {
        ProductIntValueModel model = (ProductIntValueModel) data;

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Height is applied as raw pixels, e.g. value 24 gives a 24 px gap; with no layout params
        // the view keeps its current size.
        if (layoutParams != null) {
            layoutParams.height = model.value;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
