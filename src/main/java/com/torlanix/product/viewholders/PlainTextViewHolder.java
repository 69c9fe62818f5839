/*
 * Shows a PlainTextItem's text. The row's root view must itself be a TextView, because the
 * constructor casts it directly, and bind casts every item to PlainTextItem.
 */
package com.torlanix.product.viewholders;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.TextView;

import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.items.PlainTextItem;

public class PlainTextViewHolder extends ItemViewHolder {
    private TextView textView;

    @Override
    public final void bind(Object item, int position) {
        PlainTextItem plainTextItem = (PlainTextItem) item;
        textView.setText(plainTextItem.text);
    }

    public PlainTextViewHolder(View view) {
        super(view);
        textView = (TextView) view;
        // Elevation in pixels, the same value the other text view holders use.
        ViewCompat.setElevation(view, 2);
    }
}
