/*
 * Renders a product specification table. The item view is a LinearLayout, and each bind clears it
 * and adds one inflated row per property, holding the property title and its content strings.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.salepage.SalePageNotKeyProperty;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.secondscreen.model.SalePageListItem;

import java.util.List;

public class ProductSpecViewHolder extends ItemViewHolder {

    private LinearLayout specTable;

    @Override
    public final void bind(Object item, int position) {
        SalePageListItem salePageListItem = (SalePageListItem) item;
        // Clearing first stops rows from an item bound earlier from piling up when the holder is
        // reused.
        specTable.removeAllViews();
        List<SalePageNotKeyProperty> salePages = salePageListItem.salePages;
        // One builder serves every row and is emptied after each one, so content never carries
        // over from one row into the next.
        StringBuilder sb = new StringBuilder();
        for (SalePageNotKeyProperty salePage : salePages) {
            // Inflating with attachToRoot false gives the row layout params from the table without
            // adding it; addView below attaches it after its texts are set.
            View view = LayoutInflater.from(itemView.getContext()).inflate(AppResources.LayoutResource.product_salepage_product_spec_tablerow, specTable, false);

            ((TextView) view.findViewById(AppResources.IdResource.product_salepage_product_spec_title)).setText(salePage.Title);
            // Content strings are shown one to a line, e.g. "A" and "B" show as "A\nB".
            for (String s : salePage.ContentList) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(s);
            }
            ((TextView) view.findViewById(AppResources.IdResource.product_salepage_product_spec_content)).setText(sb.toString());

            sb.delete(0, sb.length());
            specTable.addView(view);
        }
    }

    public ProductSpecViewHolder(View itemView) {
        super(itemView);
        // Elevation is set through ViewCompat, which has no visible effect on platforms older than
        // Lollipop.
        ViewCompat.setElevation(itemView, 2.0F);
        specTable = (LinearLayout) itemView;
    }

}
