/*
 * Quantity picker with minus and plus image buttons around a numeric text view. Every change to
 * the text goes through the TextWatcher into updateButtons, which enables minus above 1 and plus
 * below maxQty and swaps their icons. The view never changes the quantity itself: callers attach
 * plus and minus click listeners, call setQty, and call setMaxQty so that plus can be enabled.
 */
package com.torlanix.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.R;
import com.torlanix.theme.TintHelper;

public class QtyLayout extends LinearLayout {
    private ImageButton minusButton;

    private ImageButton plusButton;

    private TextView qtyText;

    /**
     * Starts at 0, so until setMaxQty is called, plus stays disabled for any quantity of 0 or
     * more.
     */
    private int maxQty;

    public QtyLayout(Context context) {
        super(context);
        this.initViews(context);
    }

    public QtyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initViews(context);
    }

    public QtyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initViews(context);
    }

    private void initViews(Context context) {
        View view = inflate(context, R.layout.sku_qty_layout, this);

        minusButton = (ImageButton) view.findViewById(R.id.addcart_btn_qty_minus);
        plusButton = (ImageButton) view.findViewById(R.id.addcart_btn_qty_plus);

        qtyText = (TextView) view.findViewById(R.id.addcart_qty);
        qtyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Parses the whole current text rather than the changed span, so the text must
                // always hold an integer.
                int currentQty = Integer.parseInt(qtyText.getText().toString());

                updateButtons(currentQty);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // do nothing
            }
        });

        // Setting the text fires the watcher, so the buttons get their first state here: qty 1
        // with maxQty 0 disables both.
        qtyText.setText("1");
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;

        // Checks the current quantity again against the new limit.
        this.updateButtons(getQty());
    }

    public int getMaxQty() {
        return this.maxQty;
    }

    public int getQty() {
        String qtyString = qtyText.getText().toString();
        if (qtyString != null) {
            return Integer.parseInt(qtyString);
        } else {
            return 0;
        }
    }

    public void setQty(int qty) {
        qtyText.setText(String.valueOf(qty));
        this.updateButtons(qty);
    }

    /**
     * Example: qty 3 with maxQty 5 enables both buttons, qty 5 with maxQty 5 disables plus, and
     * qty 1 disables minus. Enabled buttons get a tinted copy of the normal icon; disabled ones
     * get the separate disabled drawable.
     */
    private void updateButtons(int qty) {
        minusButton.setEnabled(qty > 1);
        plusButton.setEnabled(qty < maxQty);

        if (plusButton.isEnabled()) {
            Drawable drawable = TintHelper.createTintedDrawableFromRes(plusButton.getContext(),
                    R.drawable.btn_item_add, 0xFFFF5353, 0xFFFF5353);
            plusButton.setImageDrawable(drawable);
        } else {
            plusButton.setImageResource(R.drawable.btn_item_add_disable);
        }
        if (minusButton.isEnabled()) {
            Drawable drawable = TintHelper.createTintedDrawableFromRes(minusButton.getContext(),
                    R.drawable.btn_item_minus, 0xFFFF5353, 0xFFFF5353);
            minusButton.setImageDrawable(drawable);
        } else {
            minusButton.setImageResource(R.drawable.btn_item_minus_disable);
        }

    }

    public void setPlusListener(View.OnClickListener listener) {
        plusButton.setOnClickListener(listener);
    }

    public void setMinusListener(View.OnClickListener listener) {
        minusButton.setOnClickListener(listener);
    }

    /**
     * DO NOT USE THIS METHOD!
     * 
     * please use setPlusListener & setMinusListener to set listener
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        throw new UnsupportedOperationException(" NOT SUPPORT THIS METHOD HERE! ");
    }
}
