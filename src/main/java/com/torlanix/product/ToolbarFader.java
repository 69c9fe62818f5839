/*
 * Fades a Toolbar's look according to a fraction passed to updateAlpha, where 1 maps to full image
 * alpha 255. The constructor installs the toolbar as the activity's action bar, hides its title
 * and places the given ImageView, starting fully transparent, as a centered custom view. When
 * buttonHelper has been assigned, updateAlpha recolors the search and cart button backgrounds and
 * sets the image alpha. It then, in every case, recolors the navigation icon background and scales
 * the alpha of the toolbar background and title color.
 */
package com.torlanix.product;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.torlanix.R;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.text.ColorUtils;
import com.torlanix.module.base.ui.ColorStyleHelper;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.theme.TintHelper;
import com.torlanix.p.a.MenuButtonHolder;

public final class ToolbarFader {

    private Toolbar toolbar;
    private ImageView imageView;
    private AppCompatActivity activity;

    MenuButtonHolder buttonHelper;

    public ToolbarFader(AppCompatActivity activity, Toolbar toolbar, ImageView imageView, View.OnClickListener listener) {

        this.imageView = imageView;
        // Starting at image alpha 0 keeps the image hidden until updateAlpha raises it.
        this.imageView.setImageAlpha(0);
        this.activity = activity;
        this.toolbar = toolbar;

        if (this.toolbar != null) {
            activity.setSupportActionBar(this.toolbar);
            // 重點，更改toolbar icon click事件
            this.toolbar.setNavigationOnClickListener(listener);
            activity.getSupportActionBar().setTitle("");
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            // Six dp of top and bottom margin around the centered custom view.
            int paddingHalfDP = DimensionUtils.dpToPx(6, activity.getResources().getDisplayMetrics());
            layoutParams.setMargins(0, paddingHalfDP, 0, paddingHalfDP);
            activity.getSupportActionBar().setCustomView(this.imageView, layoutParams);
        }
    }

    /** 更新透明度 */
    public final void updateAlpha(float alpha) {
        int pageBackgroundColor = activity.getResources().getColor(R.color.bg_item_navi);
        //header
        int headerColor = ColorStyleHelper.getHeaderBackgroundColor();

        // buttonHelper is assigned from outside this class. While it is null, the buttons and the
        // image are left unchanged.
        if (buttonHelper != null) {
            MenuButtonHolder buttonHelper = this.buttonHelper;
            ImageButton searchView = buttonHelper.getSearchButton();
            ImageButton shopCartView = buttonHelper.getCartButton();

            // When the view exists, its background is mutated so the recolor applies only to this
            // button and not to other drawables sharing its state. It is then set to a mix of the
            // page background and header colors weighted by alpha.
            if (searchView == null) {
                // With no button view, the holder applies the alpha itself instead.
                buttonHelper.setSearchAlpha(alpha);
            } else {
                // 背景色RGB轉換
                ((GradientDrawable) searchView.getBackground().mutate()).setColor(ColorUtils.blendColors(alpha, pageBackgroundColor, headerColor));
            }

            // The cart button follows the same two cases as the search button.
            if (shopCartView == null) {
                buttonHelper.setCartAlpha(alpha);
            } else {
                ((GradientDrawable) shopCartView.getBackground().mutate()).setColor(ColorUtils.blendColors(alpha, pageBackgroundColor, headerColor));
            }

            // For example, alpha 0.5 gives (int) 127.5, which is 127.
            this.imageView.setImageAlpha((int) (alpha * 255));
        }
        // Toolbar
        Toolbar toolbar = this.toolbar;
        int toolbarColor = ColorStyleHelper.getHeaderLinkFontColor();
        //Toolbar Icon
        LayerDrawable layerDrawable;
        // Unlike the constructor, this dereferences toolbar without a null check. It also needs
        // the navigation icon to be a LayerDrawable containing both layer ids used below.
        layerDrawable = (LayerDrawable) toolbar.getNavigationIcon();
        ((GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.bg_layer_btn_navi_back))
                .setColor(ColorUtils.blendColors(alpha, pageBackgroundColor, headerColor));
        // The glyph is tinted with the navigation icon color whatever the alpha, so only its
        // background layer fades.
        TintHelper.tintDrawable(layerDrawable.findDrawableByLayerId(R.id.drawable_btn_navi_back), ColorStyleHelper.getNaviIconColor(), ColorStyleHelper.getNaviIconColor());
        // Toolbar背景
        toolbar.setBackgroundColor(ColorUtils.scaleAlpha(alpha, ColorStyleHelper.getHeaderBackgroundColor()));
        // Toolbar Title
        toolbar.setTitleTextColor(ColorUtils.scaleAlpha(alpha, toolbarColor));
    }

    /** 載入圖片 */
    public final void loadImage(ImageLoader imageLoader, String url) {
        imageLoader.load(url, this.imageView);
    }
}
