/*
 * Restyles the base cart action view. It moves the count badge using margins from dimension
 * resources and gives the cart button a circular background filled with a blend of a resource
 * color and the header background. Calling super first is required, because that call inflates the
 * view and assigns cartButton and badgeText.
 */
package com.torlanix.module.base.menu.shoppingcart;

import app.module.base.res.R;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.torlanix.module.base.text.ColorUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;

public class ProductPlusPlusShoppingCartActionProvider extends ShoppingCartActionProvider {

    /**
     * Blend weight for ColorUtils.blendColors; at 0.25 each channel moves a quarter of the way
     * from the resource color to the header color. It is read only while the view is created.
     */
    public float blendRatio = 0;

    public ProductPlusPlusShoppingCartActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View v = super.onCreateActionView();

        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(
                DimensionUtils.getDimenPixelSize(R.dimen.product_page_shoppingcart_badge_margin_left),
                DimensionUtils.getDimenPixelSize(R.dimen.product_page_shoppingcart_badge_margin_top),
                0, 0);
        // These params replace the badge's layout params from the layout, leaving wrap-content
        // size and these two margins.
        this.badgeText.setLayoutParams(params);

        this.cartButton.setBackgroundResource(R.drawable.bg_product_plus_plus_btn_circle);
        final int defaultBadgeColor = getContext().getResources().getColor(R.color.bg_item_navi);
        final int backgroundColor = ColorStyleHelper.getHeaderBackgroundColor();
        final int finalColor = ColorUtils.blendColors(blendRatio, defaultBadgeColor, backgroundColor);
        // mutate keeps this fill from changing other users of the same background drawable.
        GradientDrawable gradientDrawable = (GradientDrawable) cartButton.getBackground().mutate();
        gradientDrawable.setColor(finalColor);

        return v;
    }

    public final ImageButton getCartButton() {
        return this.cartButton;
    }
}
