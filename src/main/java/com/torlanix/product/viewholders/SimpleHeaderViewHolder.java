/*
 * Shows a SimpleHeaderItem's text in a header row. The constructor casts the root view straight to
 * a TextView, so the layout's root must be one, and bind copies the item's text into it.
 */
package com.torlanix.product.viewholders;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.items.SimpleHeaderItem;

public class SimpleHeaderViewHolder extends ItemViewHolder {
    private TextView textView;

    @Override
    public final void bind(Object item, int position) {
        SimpleHeaderItem simpleHeaderItem = (SimpleHeaderItem) item;
        textView.setText(simpleHeaderItem.text);
    }

    public SimpleHeaderViewHolder(View view) {
        super(view);
        // Raised by 2 px, matching the dotted text rows that follow this header.
        ViewCompat.setElevation(view, 2);
        textView = (TextView) view;
    }
}
