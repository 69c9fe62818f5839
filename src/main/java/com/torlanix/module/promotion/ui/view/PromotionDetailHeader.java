/*
 * Promotion detail header that inflates the banner layout into itself, paints a white background
 * and raises itself with an elevation of 6 pixels. All three constructors share this setup, and
 * getView hands back the result of the inflation.
 */
package com.torlanix.module.promotion.ui.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlanix.module.promotion.PromotionResources;

public class PromotionDetailHeader extends RelativeLayout {

    private View              contentView;

    public PromotionDetailHeader(Context context) {
        super(context);
        this.initView();
    }

    public PromotionDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public PromotionDetailHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        // Because the layout is attached on inflation, the returned view is this header itself,
        // not the banner layout's root child.
        View v = LayoutInflater.from(this.getContext()).inflate(PromotionResources.LayoutResource.promotion_banner_layout, this, true);
        this.contentView = v;

        this.setBackgroundColor(0xFFFFFFFF);
        ViewCompat.setElevation(this, 6f);
    }

    public View getView() {
        return this.contentView;
    }
}
