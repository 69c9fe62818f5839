/*
 * Holder whose whole row is a caller-supplied TextView; bind ignores its argument, so the row
 * shows whatever text the caller set on the view.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty.viewholder;

import android.widget.TextView;

/**
 * 只有textView的holder
 */
public final class TextViewPlaceholderHolder extends BindableViewHolder {
    public TextViewPlaceholderHolder(TextView textView) {
        super(textView);
    }

    @Override
    public void bind(Object item) {
        // No-op just a placeholder
    }
}
