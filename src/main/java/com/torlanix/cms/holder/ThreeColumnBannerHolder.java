/*
 * Shows a Banner3Item as one row of three image tiles. The constructor inflates three CmsImageView
 * children once, and bind fills tile i from material i, setting its size rule, its click listener
 * that reports the material to BannerListener and its image loaded with FIT_XY.
 */
package com.torlanix.cms.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.cms.CmsAdapter.BannerListener;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.cms.item.Banner3Item;
import com.torlanix.cms.views.CmsColumnsView;
import com.torlanix.cms.views.CmsImageView;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;

public final class ThreeColumnBannerHolder extends CmsViewHolder<Banner3Item> {

  private CmsColumnsView columnsView;

  BannerListener listener;

  public ThreeColumnBannerHolder(View itemView, BannerListener listener) {
    super(itemView);
    this.listener = listener;
    columnsView = itemView.findViewById(AppResources.IdResource.cms_item_view_columns_columnsview);
    // A 3-column, 1-row grid matching the three tiles added below.
    columnsView.setColumn(3);
    columnsView.setRow(1);

    // Inflated with attachToRoot false so the addView calls below control the order 0 to 2.
    CmsImageView img0 = (CmsImageView) LayoutInflater.from(itemView.getContext())
        .inflate(AppResources.LayoutRes.cms_item_view_columns_img, columnsView, false);

    CmsImageView img1 = (CmsImageView) LayoutInflater.from(itemView.getContext())
        .inflate(AppResources.LayoutRes.cms_item_view_columns_img, columnsView, false);

    CmsImageView img2 = (CmsImageView) LayoutInflater.from(itemView.getContext())
        .inflate(AppResources.LayoutRes.cms_item_view_columns_img, columnsView, false);

    columnsView.addView(img0);
    columnsView.addView(img1);
    columnsView.addView(img2);
  }

  @Override
  public void bind(final Banner3Item item) {
    CmsImageHelper helper = new CmsImageHelper();

    final CmsBanner banner = item.banner;
    int numberOfColumns = columnsView.getChildCount();

    // Loops over the grid's children, so tile count bounds how many materials are shown.
    for (int i = 0; i < numberOfColumns; ++i) {
      View child = columnsView.getChildAt(i);

      if (child instanceof CmsImageView) {
        // Tiles past the end of the material list are skipped and keep their earlier image and
        // click listener.
        if (helper.hasIndex(banner.getCmsBannerMaterial(), i)) {
          final CmsBannerMaterial material = banner.getCmsBannerMaterial().get(i);

          // A nonzero height sizes the tile by the image's own dimensions; a zero height uses a
          // percentage of 1.0 instead.
          if (0 != material.getImgHeight()) {
            ((CmsImageView) child).setPicHeight(material.getImgHeight());
            ((CmsImageView) child).setPicWidth(material.getImgWidth());
            ((CmsImageView) child).setPercentage(null);
          } else {
            ((CmsImageView) child).setPercentage(1.0);
          }

          child.setOnClickListener(
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Reports the material captured for this tile.
                  listener.onBannerClick(material);
                }
              });
          // apply image url
          CmsImageHelper.loadImage(
              itemView.getContext(),
              (ImageView) child,
              material.getImgUrl(),
              ImageView.ScaleType.FIT_XY
          );
        }
      }
    }
  }
}
