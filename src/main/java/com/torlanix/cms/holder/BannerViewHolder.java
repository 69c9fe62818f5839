/*
 * Binds a header item that pairs an auto-scrolling banner carousel with separate left and right
 * images. The bind method scales each carousel material against the screen width and keeps the
 * tallest result. It gives that height to the pager and to a new pager adapter, which shares this
 * holder's banner listener. The first two entries of a second banner list then fill the side
 * images, and a tap on each reports its own material.
 */
package com.torlanix.cms.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.cms.CmsAdapter;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.cms.item.HeaderBItem;
import com.torlanix.cms.views.CmsBannerPagerAdapter;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.module.base.views.overflowindicator.OverflowIndicator;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;
import com.torlanix.ui.SquareImageView;

import java.util.List;

public final class BannerViewHolder extends CmsViewHolder {

    private InfiniteAutoScrollViewPager viewPager;
    private OverflowIndicator indicator;

    private SquareImageView leftImageView;
    private SquareImageView rightImageView;

    /**
     * Package-private, and also handed to each pager adapter made in bind, so carousel taps and
     * side-image taps reach the same callback.
     */
    CmsAdapter.BannerListener listener;

    public BannerViewHolder(@NonNull View itemView, @NonNull CmsAdapter.BannerListener listener) {
        super(itemView);
        this.listener = listener;
        viewPager = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel_view);
        indicator = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel_indicator);

        leftImageView = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel_img_left);
        rightImageView = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel_img_right);
    }

    @Override
    public void bind(Object object) {
        final HeaderBItem headerBItem = (HeaderBItem) object;
        List<CmsBannerMaterial> carouselMaterials = headerBItem.header.getCarouselItems();

        CmsImageHelper helper = new CmsImageHelper();
        int windowWidth = itemView.getResources().getDisplayMetrics().widthPixels;

        // Holds the tallest scaled height: if the scaled heights are 300 and 420, the pager gets
        // 420, so no page is clipped. An empty carousel list leaves it at 0, and that 0 is passed
        // on as is.
        int mappingViewHeight = 0;
        int picHeight = 0;
        for (CmsBannerMaterial material : carouselMaterials) {
            picHeight = helper.scaleSize(material.getImgHeight(), material.getImgWidth(), windowWidth);
            if (picHeight > mappingViewHeight) {
                mappingViewHeight = picHeight;
            }
        }

        CmsBannerPagerAdapter pagerAdapter = new CmsBannerPagerAdapter(
                itemView.getContext(), carouselMaterials, mappingViewHeight);
        pagerAdapter.listener = this.listener;

        viewPager.setHeight(mappingViewHeight);
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter, so the indicator attaches to a pager that already holds this
        // bind's adapter.
        indicator.attachViewPager(viewPager);

        List<CmsBannerMaterial> banners = headerBItem.header.getBanner();
        // Each side image is filled only when the banner list has that index. With a single banner
        // only the left view is set, and a view without an entry keeps the tag, listener and image
        // from an earlier bind.
        if (helper.hasIndex(banners, 0)) {
            // Declared final so the anonymous click listener can capture it. The same material is
            // also stored as the view's tag.
            final CmsBannerMaterial material = banners.get(0);
            leftImageView.setTag(material);
            leftImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBannerClick(material);
                }
            });
            helper.loadImage(itemView.getContext(),
                    leftImageView, material.getImgUrl(), ImageView.ScaleType.FIT_XY);
        }
        if (helper.hasIndex(banners, 1)) {
            final CmsBannerMaterial material = banners.get(1);
            rightImageView.setTag(material);
            rightImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBannerClick(material);
                }
            });
            helper.loadImage(itemView.getContext(),
                    rightImageView, material.getImgUrl(), ImageView.ScaleType.FIT_XY);
        }
    }
}
