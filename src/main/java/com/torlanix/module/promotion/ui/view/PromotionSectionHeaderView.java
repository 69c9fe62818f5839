/*
 * Section header with a title, an icon, a "more" label and a must-buy tag, inflated into itself by
 * every constructor. The child views are public fields, so callers may change them directly or
 * through the setters. setBackground paints the inflated container, which is this header itself
 * because the layout is attached on inflation.
 */
package com.torlanix.module.promotion.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.theme.TintHelper;

public class PromotionSectionHeaderView extends RelativeLayout {
    private View     container;
    public TextView  titleView;
    public ImageView iconView;
    public TextView  moreText;

    public View mustBuyTagView;

    public PromotionSectionHeaderView(Context context) {
        super(context);
        this.initView();
    }

    public PromotionSectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public PromotionSectionHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        this.container = LayoutInflater.from(this.getContext()).inflate(AppResources.LayoutResource.shopheader_layout, this, true);

        this.titleView = (TextView) this.container.findViewById(AppResources.IdResource.shopheader_title);
        // The icon id is read from the app's R class, while the other ids come through
        // AppResources.
        this.iconView = (ImageView) this.container.findViewById(com.torlanix.R.id.shopheader_icon);
        this.moreText = (TextView) this.container.findViewById(AppResources.IdResource.shopheader_more);
        this.mustBuyTagView = this.container.findViewById(AppResources.IdResource.shopheader_mustbuy_tag);
    }

    /**
     * Overloads View.setBackground(Drawable) with a drawable resource id; passing a Drawable still
     * reaches the platform method.
     */
    public void setBackground(int resourceId) {
        this.container.setBackgroundResource(resourceId);
    }

    public void setTitle(String title) {
        this.titleView.setText(title);
    }

    public void setMore(String more) {
        this.moreText.setText(more);
    }

    public final void hideMore() {
        // GONE takes the label out of the layout so it uses no space; showMore restores it.
        this.moreText.setVisibility(View.GONE);
    }

    public final void showMore() {
        this.moreText.setVisibility(View.VISIBLE);
    }

    public void setMoreTintColor(int color) {
        // The color is applied through TintHelper rather than with a direct setTextColor call.
        TintHelper.setTextColorValue(this.moreText, color);
    }
}
