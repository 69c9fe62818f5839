package com.torlanix.cms;

import android.content.Context;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.module.base.ImageLoader;

import java.util.List;

public final class CmsImageHelper {
    /**
     * A null url is still handed to the loader, with a centred scale type and the no-data drawable
     * as its last image. Any other url uses the caller's scale type and bg_default for both
     * images.
     */
    public static void loadImage(Context context, ImageView imageView, String url, ImageView.ScaleType scaleType) {

        if (null == url) {
            //show nodata img
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            ImageLoader.with(context).load(url,
                    imageView,
                    AppResources.DrawableResource.bg_default,
                    AppResources.DrawableResource.ic_cms_nodata);
        } else {
            //show img
            imageView.setScaleType(scaleType);
            ImageLoader.with(context).load(url,
                    imageView,
                    AppResources.DrawableResource.bg_default,
                    AppResources.DrawableResource.bg_default);
        }
    }

    /**
     * Checks only against the last position: a list of 3 accepts index 2 and rejects 3, and an
     * empty list accepts only negative indexes.
     */
    public static boolean hasIndex(List<CmsBannerMaterial> list, int index) {
        return (list.size() - 1) >= index;
    }

    /**
     * Scales maxSize by size/base, for example size 300, base 600 and maxSize 1080 give 540, with
     * the cast truncating any fraction. A zero or negative base returns size unchanged and so
     * never divides by zero.
     */
    public static int scaleSize(int size, int base, int maxSize) {
        if (base <= 0) {
            return size;
        }

        double ratio = (double) size / (double) base;
        return (int) (maxSize * ratio);
    }
}
