/*
 * Full-size text overlay that shows a fixed sold-out message centred over its parent and starts
 * hidden. Its text size comes from the npisoTextSize style attribute, with a default of 13, and
 * setSoldOutVisibility shows or hides it according to a SoldOutStatus.
 */
package com.torlanix.module.base.views.productinfo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.module.base.ui.DimensionUtils;

import resources.module.base.generated.ResourceStyleable;

public class ProductInfoSoldOutView extends AppCompatTextView {

    public ProductInfoSoldOutView(Context context) {
        this(context, null);
    }

    public ProductInfoSoldOutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductInfoSoldOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fills its parent in both directions; params supplied by a parent layout when the view is
        // added replace these.
        setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        setText(ResourceStyleable.StringRes.salepage_sale_out);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(Color.parseColor("#99000000"));
        setGravity(Gravity.CENTER);
        // Hidden by default; only setSoldOutVisibility makes it visible.
        this.
        setVisibility(View.GONE);

        TypedArray a = this.getContext().obtainStyledAttributes(attrs,
                ResourceStyleable.Styleable.NyProductInfoSoldOut);

        DimensionUtils.setTextSizeFromAttr(a, this, ResourceStyleable.Styleable.NyProductInfoSoldOut_npisoTextSize, 13);

        if (a != null) {
            a.recycle();
        }
    }

    public void setSoldOutVisibility(SoldOutStatus data) {
        if (data.isSoldOut()) {
            this.setVisibility(View.VISIBLE);
        } else {
            // Uses GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
            this.setVisibility(View.GONE);
        }
    }
}
