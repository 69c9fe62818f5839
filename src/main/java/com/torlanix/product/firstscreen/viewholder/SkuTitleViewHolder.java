/*
 * Binds the SKU section title, reflecting a ProductToggleModel's selected flag on the title text.
 */
package com.torlanix.product.firstscreen.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources.IdResource;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.firstscreen.model.ProductToggleModel;

public class SkuTitleViewHolder extends ItemViewHolder {

    private TextView titleText;

    public SkuTitleViewHolder(View itemView) {
        super(itemView);

        ViewCompat.setElevation(itemView, 2.0f);

        titleText = (TextView) itemView.findViewById(IdResource.viewholder_product_sku_title_textview);
    }

    @Override
    public void bind(Object data, int position) {
        ProductToggleModel model = (ProductToggleModel) data;
        // The selected flag maps to the view's enabled state, so any enabled-state styling from
        // the layout follows it; the text itself is not changed here.
        titleText.setEnabled(model.selected);
    }
}
