/*
 * Restyles the base search action view as a circular button whose fill blends a resource color
 * with the header background. It calls the base onCreateActionView first so that searchButton
 * exists, then replaces the button's layout params and background and applies the icon tint again.
 */
package com.torlanix.module.base.menu.searchview;

import app.module.base.res.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.torlanix.module.base.image.ImageStyleProxy;
import com.torlanix.module.base.text.ColorUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;

public class ProductPlusPlusSearchActionProvider extends SearchActionProvider {

    /**
     * Blend weight for ColorUtils.blendColors: 0 keeps the resource color and 1 gives the header
     * color. It is read only while the action view is created.
     */
    public float blendRatio = 0;

    public ProductPlusPlusSearchActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View v = super.onCreateActionView();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Raw pixel margins, 32 on the left, not scaled for density.
        params.setMargins(32, 0, 0, 0);
        this.searchButton.setLayoutParams(params);
        this.searchButton.setBackgroundResource(R.drawable.bg_product_plus_plus_btn_circle);
        final int defaultBadgeColor = getContext().getResources().getColor(R.color.bg_item_navi);
        final int backgroundColor = ColorStyleHelper.getHeaderBackgroundColor();
        final int finalColor = ColorUtils.blendColors(blendRatio, defaultBadgeColor, backgroundColor);
        // The cast expects the circle background to be a GradientDrawable; mutate keeps this fill
        // from reaching other users of the drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) searchButton.getBackground().mutate();
        gradientDrawable.setColor(finalColor);

        ImageStyleProxy.getInstance().applyImageTint(this.searchButton, ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor());
        return v;
    }

    public final ImageButton getSearchButton() {
        return this.searchButton;
    }
}
