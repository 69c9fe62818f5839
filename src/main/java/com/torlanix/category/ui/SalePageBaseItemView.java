/*
 * Holds what every sale-page list card shares: a white background with a small elevation, an
 * optional image loaded by sale-page id, and a title-and-price block. Subclasses inflate their
 * layouts and fill the protected fields. The setters null-check those fields, so when a subclass
 * leaves one unset, the matching call does nothing.
 */
package com.torlanix.category.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.views.productinfo.ProductInfoData;
import com.torlanix.module.base.views.productinfo.ProductInfoSoldOutView;
import com.torlanix.module.base.views.productinfo.ProductInfoTitleAndPriceLayout;
import com.torlanix.module.base.views.productinfo.SalePageProvider;
import com.torlanix.module.base.views.productinfo.SoldOutStatus;

public abstract class SalePageBaseItemView extends RelativeLayout {

    protected ProductInfoTitleAndPriceLayout titleAndPriceLayout;
    protected ImageView imageView;

    public SalePageBaseItemView(Context context) {
        super(context);
        initDefaults();
    }

    public SalePageBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public SalePageBaseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    private void initDefaults() {
        // ViewCompat.setElevation takes pixels, so this is 2 px regardless of screen density.
        ViewCompat.setElevation(this, 2);
        setBackgroundColor(Color.WHITE);
    }

    public void setPic(final SalePageProvider data) {
        if (imageView != null) {
            // data is read only when imageView is set, and it must then be non-null.
            ImageLoader
                    .getInstance(getContext())
                    .load(data.getSalePageId(), imageView);
        }
    }

    public abstract ProductInfoSoldOutView getSoldOut();

    public void setSoldOut(SoldOutStatus soldOutStatus) {
        if (titleAndPriceLayout != null) {
            titleAndPriceLayout.setPriceColorBySoldOut(soldOutStatus);
        }
        // The two parts update independently: the price colour changes even when the subclass
        // supplies no sold-out view.
        if (getSoldOut() != null) {
            getSoldOut().setSoldOutVisibility(soldOutStatus);
        }
    }

    public final void bindData(ProductInfoData data, String from) {
        if (titleAndPriceLayout != null) {
            titleAndPriceLayout.setData(data);
            titleAndPriceLayout.setFrom(from);
        }
    }
}
