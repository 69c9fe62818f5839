/*
 * Item image with overlay layouts for sold-out and customization states. Every constructor calls
 * initViews, which inflates the mask layout and keeps its image, both overlay layouts and their
 * texts in public fields for callers to fill and show. initViews does not add maskView to this
 * layout, so callers reach the views only through these fields.
 */
package com.torlanix.module.shoppingcart.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.module.shoppingcart.ShoppingCartResources;

/**
 * Item image with sold out and customization mask layouts.
 */

public class MaskImageViewV2 extends RelativeLayout {

    /**
     * Root of the inflated mask layout; the other public fields are its descendants.
     */
    public View maskView;
    public ImageView itemImage;
    public RelativeLayout soldOutLayout;
    public TextView soldOutText;
    public RelativeLayout customizationLayout;
    public TextView customizationText;

    public MaskImageViewV2(Context context) {
        super(context);
        initViews();
    }

    public MaskImageViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MaskImageViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The four-argument super constructor exists only from Lollipop on, hence the annotation;
     * older devices must use the other constructors.
     */
    @TargetApi(VERSION_CODES.LOLLIPOP)
    public MaskImageViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Inflated with a null parent, so the layout root's XML layout params are not applied; a
     * missing id makes findViewById return null, and each cast assumes the layout's view type.
     */
    private void initViews(){

        maskView = LayoutInflater.from(getContext()).inflate(ShoppingCartResources.LayoutRes2.shoppingcart_maskview, null);
        itemImage = (ImageView) maskView.findViewById(ShoppingCartResources.IdRes2.item_image);
        soldOutLayout = (RelativeLayout) maskView.findViewById(ShoppingCartResources.IdRes2.sold_out_layout);
        customizationLayout = (RelativeLayout) maskView.findViewById(ShoppingCartResources.IdRes2.customization_layout);
        soldOutText = (TextView) maskView.findViewById(ShoppingCartResources.IdRes2.item_sold_out_text);
        customizationText = (TextView) maskView.findViewById(ShoppingCartResources.IdRes2.item_customization_text);

    }

}
