/*
 * Binds a header item that shows only an auto-scrolling banner carousel. The bind method scales
 * each material against the screen width and keeps the tallest result, with a fixed-ratio fallback
 * when that result is 0. It gives the height to both the pager and a new pager adapter, which
 * forwards taps to this holder's banner listener.
 */
package com.torlanix.cms.holder;

import android.support.annotation.NonNull;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.cms.CmsAdapter;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.cms.item.HeaderAItem;
import com.torlanix.cms.views.CmsBannerPagerAdapter;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.module.base.views.overflowindicator.OverflowIndicator;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import java.util.List;

public final class CarouselViewHolder extends CmsViewHolder {


    private InfiniteAutoScrollViewPager viewPager;
    private OverflowIndicator indicator;

    private CmsAdapter.BannerListener listener;

    public CarouselViewHolder(@NonNull View itemView, @NonNull CmsAdapter.BannerListener listener) {
        super(itemView);
        this.listener = listener;
        viewPager = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel_view);
        indicator = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel_indicator);
    }

    @Override
    public void bind(Object object) {
        HeaderAItem headerAItem = (HeaderAItem) object;

        List<CmsBannerMaterial> materials = headerAItem.header.getList();

        CmsImageHelper helper = new CmsImageHelper();
        int windowWidth = itemView.getResources().getDisplayMetrics().widthPixels;

        int mappingViewHeight = 0;
        int picHeight = 0;
        // If the scaled heights are 300 and 420, the pager height becomes 420, so every page fits.
        for (CmsBannerMaterial material : materials) {
            picHeight = helper.scaleSize(material.getImgHeight(), material.getImgWidth(), windowWidth);
            if (picHeight > mappingViewHeight) {
                mappingViewHeight = picHeight;
            }
        }
        // Covers an empty list, or materials that all scale to 0. On a screen 1080 pixels wide the
        // height becomes (int) (1080 * 0.57) = 615.
        if (mappingViewHeight == 0) {
            mappingViewHeight = (int) (windowWidth * 0.57);
        }

        CmsBannerPagerAdapter pagerAdapter = new CmsBannerPagerAdapter(
                itemView.getContext(), materials, mappingViewHeight);
        // The listener is set on the adapter before the adapter reaches the pager.
        pagerAdapter.listener = this.listener;
        viewPager.setHeight(mappingViewHeight);
        viewPager.setAdapter(pagerAdapter);
        indicator.attachViewPager(viewPager);
    }
}
