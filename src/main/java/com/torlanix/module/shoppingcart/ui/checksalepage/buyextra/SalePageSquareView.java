/*
 * Image view that is always square, because it measures itself as tall as it is wide.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.buyextra;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class SalePageSquareView extends AppCompatImageView {
    public SalePageSquareView(Context context) {
        super(context);
    }

    public SalePageSquareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SalePageSquareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec counts: a width of 300px gives 300x300, whatever height the parent
        // offers.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

}
