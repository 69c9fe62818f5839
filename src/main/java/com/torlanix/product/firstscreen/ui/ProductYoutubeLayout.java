/*
 * Frame layout that inflates the YouTube row into itself when constructed. The row is a text view
 * with a video icon on its left, tinted in the checkout background color, over a YouTube-styled
 * background. Every constructor calls initView, so the text view exists however the view is
 * created.
 */
package com.torlanix.product.firstscreen.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.theme.TintHelper;

public class ProductYoutubeLayout extends FrameLayout {
    private TextView textView;

    public ProductYoutubeLayout(Context context) {
        super(context);
        this.initView();
    }

    public ProductYoutubeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public ProductYoutubeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    public ProductYoutubeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView();
    }

    private void initView() {
        // Attaches the inflated children directly to this frame, so the text view lookup that
        // follows can find them.
        LayoutInflater.from(this.getContext()).inflate(AppResources.LayoutResource.layout_product_youtube, this, true);
        this.textView = (TextView) this.findViewById(AppResources.IdResource.layout_product_youtube_textview);
        Drawable icon = this.getContext().getResources().getDrawable(AppResources.DrawableResource.ic_icon_item_video);
        int color = this.getContext().getResources().getColor(AppResources.ColorRes.bg_item_checkout);
        // The icon keeps its intrinsic size and sits to the left of the text.
        this.textView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        TintHelper.tintCompoundDrawable(this.textView, color, color);
        this.setBackgroundResource(AppResources.DrawableResource.youtube_background);
    }
}
