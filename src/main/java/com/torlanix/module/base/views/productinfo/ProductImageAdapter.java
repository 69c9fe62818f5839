/*
 * Pager adapter for product images that presents a short URL list as a long ring of pages. With
 * two or more URLs it reports 30000 pages and maps each position back onto the list by modulo, so
 * swiping can continue past either end. Each page is an ImageView loaded through ImageLoader, or
 * given defaultImage when its URL is null or empty, and taps on it go to clickListener.
 * ProductImagePagerView fills the package-private fields directly.
 */
package com.torlanix.module.base.views.productinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.views.ItemCounter;

import resources.module.base.generated.ResourceStyleable;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of {@link ProductImagePagerView}.
 */
public final class ProductImageAdapter extends PagerAdapter implements ItemCounter {

    Drawable defaultImage;

    /**
     * Its size is the real page count that getPageIndex returns.
     */
    List<String> imageUrls;
    OnImageClickListener clickListener;

    protected Context context;

    public interface OnImageClickListener {
        void onImageClick();
    }

    public ProductImageAdapter(Context context) {
        this.context = context;
        this.imageUrls = new ArrayList<>();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Maps a virtual position onto the list, e.g. three URLs and position 301 give index 1.
        int infinityPageIndex = position % this.getPageIndex();
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(ResourceStyleable.Layout.product_info_image_view, container, false);

        ImageView image = (ImageView) view.findViewById(ResourceStyleable.Id.product_info_img);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // clickListener is not null-checked, so it must be set before any image is tapped;
                // ProductImagePagerView assigns it when it builds the adapter.
                ProductImageAdapter.this.clickListener.onImageClick();
            }
        });
        String imageUrl = this.imageUrls.get(infinityPageIndex);
        // The default image is used only when one has been set; without it, even an empty URL goes
        // to the loader.
        if (this.defaultImage != null && (imageUrl == null || imageUrl.isEmpty())) {
            image.setImageDrawable(defaultImage);
        } else {
            ImageLoader.with(this.context).load("https:" + imageUrl, image);
        }
        container.addView(image);
        return image;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // With zero or one URL the real count is returned, so no wrapping occurs.
        if (this.getPageIndex() <= 1) {
            return this.getPageIndex();
        } else {
            return 30000;
        }
    }

    @Override
    public final int getPageIndex() {
        // Returns the number of URLs, which IndicatorPageListener and
        // ProductInfoImageInfinityViewPager use as their modulus.
        return this.imageUrls.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
