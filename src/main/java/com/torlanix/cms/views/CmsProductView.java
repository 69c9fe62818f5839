/*
 * Product card that inflates its layout into itself and binds one CmsProduct through setup: an
 * image pager, a title, a price with a struck-through suggested price, and a favourite box. setup
 * switches between a placeholder state, used while the product's API data has not arrived, and the
 * full card. Clicks on the image pager are passed on as clicks on the card itself.
 */
package com.torlanix.cms.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.AppResources;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.module.base.ui2.PriceDisplay;
import com.torlanix.module.base.views.FavoritePopBox;
import com.torlanix.module.base.views.productinfo.ProductImagePagerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class CmsProductView extends RelativeLayout {

    private ProductImagePagerView pagerView;
    private TextView titleView;
    private TextView priceView;
    private TextView suggestPriceView;
    private FavoritePopBox favoriteBox;

    public CmsProductView(Context context) {
        super(context);
        // ViewCompat.setElevation takes pixels, so this is 2 px, not 2 dp.
        ViewCompat.setElevation(this, 2f);
        setBackgroundColor(Color.WHITE);
        // Inflated with attachToRoot true, so v is this layout and the lookups below search its
        // children.
        View v = LayoutInflater.from(getContext()).inflate(AppResources.LayoutResource.cms_product_layout, this, true);

        pagerView = (ProductImagePagerView) v.findViewById(AppResources.IdResource.cms_product_img_pager);
        titleView = (TextView) v.findViewById(AppResources.IdResource.cms_product_info_title);
        priceView = (TextView) v.findViewById(AppResources.IdResource.cms_product_info_price);
        suggestPriceView = (TextView) v.findViewById(AppResources.IdResource.cms_product_info_suggest_price);
        suggestPriceView.setPaintFlags(suggestPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        favoriteBox = (FavoritePopBox) v.findViewById(AppResources.IdResource.cms_product_info_fav_box);
    }

    public final void setup(CmsProduct product) {

        // Show/Hide skeleton para
        if (product.getIsApiDataBack()) {
            pagerView.setDefaultImg(getResources().getDrawable(AppResources.DrawableResource.ic_cms_nodata));
            titleView.setVisibility(VISIBLE);
            priceView.setVisibility(VISIBLE);
            suggestPriceView.setVisibility(VISIBLE);
            favoriteBox.setVisibility(VISIBLE);

        } else {
            pagerView.setDefaultImg(getResources().getDrawable(AppResources.DrawableResource.bg_default));
            // The placeholder state hides the text and favourite box with INVISIBLE rather than
            // GONE, so the card keeps its size while data loads.
            titleView.setVisibility(INVISIBLE);
            priceView.setVisibility(INVISIBLE);
            suggestPriceView.setVisibility(INVISIBLE);
            favoriteBox.setVisibility(INVISIBLE);
        }

        pagerView.setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Forwarding to performClick means a click listener set on the card also fires for
                // taps on the images.
                CmsProductView.this.performClick();
            }
        });

        List<String> productImages = product.getPictureList();
        if (productImages != null) {
            pagerView.setImageUrls(productImages);

        } else {
            List<String> pictureUrls = new ArrayList<>();
            // Without a picture list, the single main image URL is shown as a one-item list.
            pictureUrls.add(product.getImgUrl());
            pagerView.setImageUrls(pictureUrls);
        }

        String title = product.getTitle();
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText(AppResources.AppStringIds.cms_item_product_no_title);
        }

        PriceDisplay priceDisplay = new PriceDisplay(priceView, suggestPriceView);
        BigDecimal unit = product.getPrice();
        BigDecimal suggest = product.getSuggestPrice();
        // Both prices must be present; if either is missing, both are shown as 0.
        if (unit != null && suggest != null) {
            priceDisplay.setPrices(unit, suggest);
        } else {
            priceDisplay.setPrices(BigDecimal.valueOf(0L), BigDecimal.valueOf(0L));
        }

        Integer salePageId = product.getSalePageId();
        // This runs after the placeholder branch, so it decides the favourite box last. The box is
        // visible whenever a sale page id exists, even in the placeholder state, and GONE
        // otherwise.
        if (salePageId != null) {
            favoriteBox.setMode(0);
            favoriteBox.setItemFavorite(product.getSalePageId().intValue(), true);
            favoriteBox.setFrom(getResources().getString(AppResources.AppStringIds.ga_data_category_favorite_homepage));
            favoriteBox.setVisibility(VISIBLE);
        } else {
            favoriteBox.setVisibility(GONE);
        }
    }

    public final void setImagePagerScrollListener(ProductImagePagerView.ScrollListener scrollListener) {
        pagerView.setImagePagerScrollListener(scrollListener);
    }
}
