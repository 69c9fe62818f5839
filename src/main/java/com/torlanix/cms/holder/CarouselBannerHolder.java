/*
 * Binds a Banner5Item into a horizontally paging, auto-scrolling banner with an overflow
 * indicator. bind sizes every page to the tallest material image scaled to screen width, then
 * builds a fresh CmsBannerPagerAdapter that forwards clicks to the shared BannerListener.
 */
package com.torlanix.cms.holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.torlanix.AppResources;
import com.torlanix.cms.CmsAdapter.BannerListener;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.cms.item.Banner5Item;
import com.torlanix.cms.views.CmsBannerPagerAdapter;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.module.base.ui.DimensionUtils;
import com.torlanix.module.base.views.overflowindicator.OverflowIndicator;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;

import java.util.List;

public final class CarouselBannerHolder extends CmsViewHolder<Banner5Item> {

  private ConstraintLayout container;

  private OverflowIndicator indicator;

  private InfiniteAutoScrollViewPager pager;

  private BannerListener listener;

  public CarouselBannerHolder(View itemView, BannerListener listener) {
    super(itemView);
    this.listener = listener;
    pager = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel_view);
    indicator = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel_indicator);
    container = itemView.findViewById(AppResources.IdResource.cms_item_view_carousel);
  }

  @Override
  public void bind(Banner5Item item) {
    // The scaled height of each material is compared so all pages share the largest one.
    final List<CmsBannerMaterial> material = item.banner.getCmsBannerMaterial();
    CmsImageHelper helper = new CmsImageHelper();

    int widthPixels = itemView.getResources().getDisplayMetrics().widthPixels;
    int maxHeight = 0;
    for (CmsBannerMaterial mat : material) {
      int scaledHeight = helper.scaleSize(mat.getImgHeight(), mat.getImgWidth(), widthPixels);
      maxHeight = scaledHeight > maxHeight ? scaledHeight : maxHeight;
    }
    // When no material yields a height, as with an empty list, the pager falls back to 0.57 of the
    // screen width: 1080 px gives 615.
    if (0 == maxHeight) {
      maxHeight = (int) (widthPixels * 0.57);
    }

    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.MATCH_PARENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    );
    // Replaces the container's layout params on every bind, with a 10 dp top margin.
    params.setMargins(
        0,
        DimensionUtils.dpToPx(10, itemView.getResources().getDisplayMetrics()),
        0,
        0
    );
    container.setLayoutParams(params);

    CmsBannerPagerAdapter pagerAdapter = new CmsBannerPagerAdapter(
        itemView.getContext(),
        material,
        maxHeight
    );
    // The listener is set before the adapter reaches the pager, so pages can forward clicks.
    pagerAdapter.listener = listener;
    pager.setHeight(maxHeight);
    pager.setAdapter(pagerAdapter);
    // Reattached on each bind so the indicator follows the new adapter.
    indicator.attachViewPager(pager);
  }
}
