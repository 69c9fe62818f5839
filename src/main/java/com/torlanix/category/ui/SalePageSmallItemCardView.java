/*
 * Builds the small list card. Like the large card, it shows its pictures in a swipeable pager that
 * also holds the sold-out overlay. Unlike the large card, it can be created from XML, and every
 * constructor inflates the small item layout through this class's own initDefaults. Image URLs,
 * the sale-page id and the scroll listener go straight to the pager, and the title block gets a
 * tighter 8 dp padding.
 */
package com.torlanix.category.ui;

import android.content.Context;
import android.util.AttributeSet;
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

public class SalePageSmallItemCardView extends SalePageBaseItemView implements ProductImageSource {

    ProductImagePagerView pagerView;

    public SalePageSmallItemCardView(Context context) {
        super(context);
        initDefaults();
    }

    public SalePageSmallItemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
    }

    public SalePageSmallItemCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    /**
     * This method is private, so it doesn't replace the base class's initDefaults. The super
     * constructor first applies the white background and elevation, and then this method inflates
     * the layout and fills the fields.
     */
    private void initDefaults() {
        View view = LayoutInflater.from(getContext()).inflate(AppResources.LayoutRes.salepage_list_small_item, this, true);
        pagerView = (ProductImagePagerView) view.findViewById(AppResources.IdResource.salepage_list_small_item_pic);
        // Forwards pager taps to the card, so the card's click listener handles them.
        pagerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SalePageSmallItemCardView.this.performClick();
            }
        });

        titleAndPriceLayout = (ProductInfoTitleAndPriceLayout) view.findViewById(AppResources.IdResource.salepage_list_small_item_title_and_price_layout);
        titleAndPriceLayout.setLayoutPaddingByDp(8);
    }

    /**
     * @deprecated use {@link SalePageSmallItemCardView#setImageUrls} instead
     */
    @Deprecated
    @Override
    public void setPic(final SalePageProvider data) {
        super.setPic(data);
    }

    @Override
    public ProductInfoSoldOutView getSoldOut() {
        // Returns whatever sold-out view the pager exposes; the base setSoldOut skips it when it
        // is null.
        return pagerView.getSoldOutView();
    }

    @Override
    public void setImageUrls(List<String> salePageImageUrls) {
        pagerView.setImageUrls(salePageImageUrls);
    }

    public void setSingleImageUrl(String salePageImageUrl) {
        pagerView.setImageUrls(Collections.singletonList(salePageImageUrl));
    }

    @Override
    public void setSalePageId(String salePageId) {
        pagerView.setSalePageId(salePageId);
    }

    public void setPageChangeListener(ProductImagePagerView.ScrollListener scrollListener) {
        pagerView.setImagePagerScrollListener(scrollListener);
    }

}
