/*
 * Shows a Banner2Item as a single full-width image tile. The constructor adds one CmsImageView to
 * a one-by-one grid, and bind sizes it from the first material, wires its click to BannerListener
 * and loads the image stretched with FIT_XY.
 */
package com.torlanix.cms.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.cms.CmsAdapter.BannerListener;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.cms.item.Banner2Item;
import com.torlanix.cms.views.CmsColumnsView;
import com.torlanix.cms.views.CmsImageView;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;

public final class SingleColumnBannerHolder extends CmsViewHolder<Banner2Item> {

  private CmsColumnsView columnsView;

  private CmsImageView imageView;

  BannerListener listener;

  public SingleColumnBannerHolder(View itemView, BannerListener listener) {
    super(itemView);
    this.listener = listener;
    columnsView = itemView.findViewById(AppResources.IdResource.cms_item_view_columns_columnsview);
    // A 1-column, 1-row grid holding the single tile.
    columnsView.setColumn(1);
    columnsView.setRow(1);

    imageView = (CmsImageView) LayoutInflater.from(itemView.getContext())
        .inflate(AppResources.LayoutRes.cms_item_view_columns_img, columnsView, false);

    columnsView.addView(imageView);
  }

  @Override
  public void bind(final Banner2Item item) {
    CmsImageHelper helper = new CmsImageHelper();

    final CmsBanner banner = item.banner;
    // Only binds when hasIndex confirms a first material; otherwise the tile keeps its previous
    // content and listener.
    if (helper.hasIndex(banner.getCmsBannerMaterial(), 0)) {
      final CmsBannerMaterial material = banner.getCmsBannerMaterial().get(0);

      // A nonzero height sizes the tile by the image's width and height; a zero height falls back
      // to a percentage of 0.57, not the 1.0 used by the grid holders.
      if (0 != material.getImgHeight()) {
        imageView.setPicHeight(material.getImgHeight());
        imageView.setPicWidth(material.getImgWidth());
        imageView.setPercentage(null);
      } else {
        imageView.setPercentage(0.57);
      }

      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          listener.onBannerClick(material);
        }
      });

      // apply image url
      CmsImageHelper.loadImage(
              itemView.getContext(),
              imageView,
              material.getImgUrl(),
              ImageView.ScaleType.FIT_XY
      );
    }
  }
}
