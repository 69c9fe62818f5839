/*
 * Builds the add-to-cart and sold-out button backgrounds from drawable resources and theme colors.
 * On Lollipop and later it returns a state-tinted drawable. Before Lollipop it returns a
 * single-color GradientDrawable, so the resources must be shape drawables.
 */
package com.torlanix.theme;

import android.graphics.drawable.Drawable;

import com.torlanix.AppResources;
import com.torlanix.module.base.appcontext.AppContextProxy;
import com.torlanix.module.base.text.DeviceUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;

import app.base.common.res.ResourceStyleable;

final class ButtonDrawables {

    static Drawable getAddToCartDrawable(){
        if(DeviceUtils.isLollipopOrLater()){
            // Pressed, active, selected or checked states get the
            // PrimaryButtonHoverBackgroundColor style, with the btn_item_addtocart_pressed color
            // passed as its default. All other states get the add-to-cart color.
            return TintHelper.createTintedDrawable(
                    AppResources.DrawableResource.btn_item_addtocart,
                    ColorStyleHelper.getColorOrDefault
                            ("PrimaryButtonHoverBackgroundColor", AppContextProxy.getInstance().getResources().getColor(ResourceStyleable.ColorResources.btn_item_addtocart_pressed)),
                    ColorStyleHelper.getAddToCartButtonColor());
        } else {
            return TintHelper.createGradientDrawable(
                    AppResources.DrawableResource.btn_item_addtocart,
                    ColorStyleHelper.getAddToCartButtonColor());
        }
    }

    static Drawable getSoldOutDrawable() {
        if (DeviceUtils.isLollipopOrLater()) {
            // Both colors are the disabled color, so the button looks the same in every state.
            return TintHelper.createTintedDrawable(AppResources.DrawableResource.btn_item_soldout,
                    ColorStyleHelper.getCommonDisabledColor(),
                    ColorStyleHelper.getCommonDisabledColor());
        } else {
            return TintHelper.createGradientDrawable(
                    AppResources.DrawableResource.btn_item_soldout,
                    ColorStyleHelper.getCommonDisabledColor());
        }
    }
}
