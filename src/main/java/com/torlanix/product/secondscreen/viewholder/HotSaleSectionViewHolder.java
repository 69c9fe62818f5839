/*
 * Shows a section title in a list row. The constructor looks up the title text view once, and each
 * bind casts the item to a TextItem and writes its text into that view.
 */
package com.torlanix.product.secondscreen.viewholder;

import android.view.View;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.secondscreen.model.TextItem;

public class HotSaleSectionViewHolder extends ItemViewHolder {

    private TextView titleView;

    @Override
    public final void bind(Object item, int position) {
        // Any item that is not a TextItem throws ClassCastException here.
        TextItem textItem = (TextItem) item;
        titleView.setText(textItem.text);
    }

    public HotSaleSectionViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(AppResources.IdResource.viewholder_product_hotsale_section_title_textview);
    }

}
