/*
 * Sizes a blank row: bind sets the item view's height from a ProductIndexModel's index.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.model.ProductIndexModel;

public class HeightViewHolder extends ItemViewHolder {

    public HeightViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(Object data, int position) {
        ProductIndexModel model = (ProductIndexModel) data;

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Without layout params nothing changes; the index is used directly as pixels, so index 48
        // gives a row 48 px tall.
        if (layoutParams != null) {
            layoutParams.height = model.index;
            itemView.setLayoutParams(layoutParams);
        }
    }
}
