/*
 * Shows a DottedTextItem in a row. The constructor raises the row's elevation and looks up the
 * ProductDottedTextView by its id, and bind casts the item and copies its text. An item of any
 * other type fails the cast in bind.
 */
package com.torlanix.product.viewholders;

import android.support.v4.view.ViewCompat;
import android.view.View;

import com.torlanix.R;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.items.DottedTextItem;
import com.torlanix.product.ui.ProductDottedTextView;

public class DottedTextViewHolder extends ItemViewHolder {
    private ProductDottedTextView dottedTextView;

    @Override
    public final void bind(Object item, int position) {
        DottedTextItem dottedTextItem = (DottedTextItem) item;
        dottedTextView.setText(dottedTextItem.text);
    }

    public DottedTextViewHolder(View view) {
        super(view);
        // ViewCompat.setElevation takes pixels, so this is 2 px, not 2 dp.
        ViewCompat.setElevation(view, 2);
        dottedTextView = (ProductDottedTextView) view.findViewById(R.id.viewholder_product_dotted_textview);
    }
}
