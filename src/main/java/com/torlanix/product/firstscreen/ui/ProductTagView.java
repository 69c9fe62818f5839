/*
 * Shows a list of tag strings as separate text items that wrap across lines. setTags rebuilds the
 * content on each call. It clears the view, adds a single full-width flow layout with small side
 * and bottom margins between items, and inflates one tag TextView per string into it.
 */
package com.torlanix.product.firstscreen.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.product.sku.SkuFlowLayout;

import java.util.List;

public class ProductTagView extends LinearLayout {
    public ProductTagView(Context context) {
        super(context);
    }

    public ProductTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public ProductTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public final void setTags(List<String> tags) {
        // Drops content from earlier calls, so repeated calls replace the tags instead of stacking
        // them; an empty list leaves one empty flow layout.
        removeAllViews();
        SkuFlowLayout flowLayout = new SkuFlowLayout(getContext());
        flowLayout.setItemSideMargin(DimensionUtils.getDimenPixelSize(AppResources.DimenResource.small_margin_right));
        flowLayout.setItemBottomMargin(DimensionUtils.getDimenPixelSize(AppResources.DimenResource.small_margin_bottom));
        flowLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.addView(flowLayout);
        LayoutInflater inflater = LayoutInflater.from(this.getContext());

        for (String tag : tags) {
            // Inflated against this view for its layout params but not attached, because it is
            // added to the flow layout instead.
            TextView tv = (TextView) inflater.inflate(AppResources.LayoutResource.layout_product_tag_textview, this, false);
            tv.setText(tag);
            flowLayout.addView(tv);
        }
    }
}
