/*
 * Builds a list card that shows its pictures in a swipeable image pager instead of a single image.
 * The constructor inflates the large item layout into this view, forwards pager taps to the card,
 * and hands the title-and-price block to the base class with 12 dp padding. Image URLs, the
 * sale-page id and the scroll listener go straight to the pager, which also owns the sold-out
 * overlay that the base setSoldOut toggles.
 */
package com.torlanix.category.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.module.base.views.productinfo.ProductImagePagerView;
import com.torlanix.module.base.views.productinfo.ProductImageSource;
import com.torlanix.module.base.views.productinfo.ProductInfoSoldOutView;
import com.torlanix.module.base.views.productinfo.ProductInfoTitleAndPriceLayout;
import com.torlanix.module.base.views.productinfo.SalePageProvider;

import java.util.Collections;
import java.util.List;

public final class LargeSalePageItemView extends SalePageBaseItemView implements ProductImageSource {

    /**
     * Created in the constructor and used by every setter here, so the inflated layout must
     * contain the pager id.
     */
    ProductImagePagerView pagerView;

    public LargeSalePageItemView(Context context) {
        super(context);

        View view = LayoutInflater.from(getContext()).inflate(AppResources.LayoutRes.salepage_list_large_item, this, true);
        pagerView = (ProductImagePagerView) view.findViewById(AppResources.IdResource.salepage_list_large_item_pic);
        // Relays taps on the pager to the card's own performClick, so a click listener set on the
        // card also fires for taps on the picture.
        pagerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LargeSalePageItemView.this.performClick();
            }
        });

        titleAndPriceLayout = (ProductInfoTitleAndPriceLayout) view.findViewById(AppResources.IdResource.salepage_list_large_item_title_and_price_layout);
        titleAndPriceLayout.setLayoutPaddingByDp(12);
    }

    /**
     * @deprecated use {@link LargeSalePageItemView#setImageUrls} instead
     */
    @Deprecated
    @Override
    public final void setPic(final SalePageProvider data) {
        super.setPic(data);
    }

    @Override
    public final ProductInfoSoldOutView getSoldOut() {
        return pagerView.getSoldOutView();
    }

    @Override
    public final void setImageUrls(List<String> salePageImageUrls) {
        pagerView.setImageUrls(salePageImageUrls);

    }

    public final void setSingleImageUrl(String salePageImageUrl) {
        pagerView.setImageUrls(Collections.singletonList(salePageImageUrl));
    }

    @Override
    public final void setSalePageId(String salePageId) {
        pagerView.setSalePageId(salePageId);
    }

    public final void setPageChangeListener(ProductImagePagerView.ScrollListener scrollListener) {
        pagerView.setImagePagerScrollListener(scrollListener);
    }
}
