/*
 * Shows a Banner4Item as a two-by-two grid of image tiles. The constructor inflates four
 * CmsImageView children once per holder, and bind fills each tile from the material at the same
 * index. A tile gets its image, its size rule and its click listener that reports the material to
 * BannerListener.
 */
package com.torlanix.cms.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.cms.CmsAdapter.BannerListener;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.cms.item.Banner4Item;
import com.torlanix.cms.views.CmsColumnsView;
import com.torlanix.cms.views.CmsImageView;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;

public final class FourImageBannerHolder extends CmsViewHolder<Banner4Item> {

  private CmsColumnsView columnsView;

  BannerListener listener;

  public FourImageBannerHolder(View itemView, BannerListener listener) {
    super(itemView);
    this.listener = listener;
    columnsView = itemView.findViewById(AppResources.IdResource.cms_item_view_columns_columnsview);
    // A 2-column, 2-row grid matching the four tiles added below.
    columnsView.setColumn(2);
    columnsView.setRow(2);

    Context context = itemView.getContext();
    CmsImageView img0 = (CmsImageView) LayoutInflater.from(context)
        .inflate(AppResources.LayoutRes.cms_item_view_columns_img, columnsView, false);

    CmsImageView img1 = (CmsImageView) LayoutInflater.from(context)
        .inflate(AppResources.LayoutRes.cms_item_view_columns_img, columnsView, false);

    CmsImageView img2 = (CmsImageView) LayoutInflater.from(context)
        .inflate(AppResources.LayoutRes.cms_item_view_columns_img, columnsView, false);

    CmsImageView img3 = (CmsImageView) LayoutInflater.from(context)
        .inflate(AppResources.LayoutRes.cms_item_view_columns_img, columnsView, false);

    columnsView.addView(img0);
    columnsView.addView(img1);
    columnsView.addView(img2);
    columnsView.addView(img3);
  }

  @Override
  public void bind(final Banner4Item item) {
    CmsImageHelper helper = new CmsImageHelper();

    final CmsBanner banner = item.banner;
    // Child count is used as the loop bound, so tile i maps to material i.
    int numberOfColumns = columnsView.getChildCount();

    for (int i = 0; i < numberOfColumns; ++i) {
      View child = columnsView.getChildAt(i);

      if (child instanceof CmsImageView) {
        // A tile is bound only when hasIndex confirms position i; with fewer materials than tiles,
        // the remaining tiles keep whatever they showed before.
        if (helper.hasIndex(banner.getCmsBannerMaterial(), i)) {
          final CmsBannerMaterial material = banner.getCmsBannerMaterial().get(i);

          // A nonzero height sizes the tile by the image's own width and height; a zero height
          // switches to a percentage of 1.0 instead.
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
                  // Reports the material captured for this tile, not the item's current one.
                  listener.onBannerClick(material);
                }
              });
          // apply image url
          CmsImageHelper.loadImage(
              itemView.getContext(),
              (ImageView) child,
              material.getImgUrl(),
              ImageView.ScaleType.FIT_CENTER
          );
        }
      }
    }
  }
}
