/*
 * Compound product image view that inflates a layout holding a ViewPager, an OverflowIndicator and
 * a ProductInfoSoldOutView, and owns one ProductImageAdapter for its whole life. Every constructor
 * runs initViews, so the child references and the adapter exist once construction ends.
 * setImageUrls loads new URLs into that adapter, sets it on the pager and attaches the indicator.
 * Taps on any image become a click on this view. The sale page id and type are only stored.
 */
package com.torlanix.module.base.views.productinfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.torlanix.module.base.views.overflowindicator.OverflowIndicator;

import resources.module.base.generated.ResourceStyleable;

import java.util.List;

public class ProductImagePagerView extends RelativeLayout {

    ViewPager viewPager;

    ProductImageAdapter adapter;

    private ScrollListener scrollListener;

    public interface ScrollListener {
    }

    OverflowIndicator indicator;

    private String salePageType;

    private String salePageId;

    ProductInfoSoldOutView soldOutView;

    public void setSalePageId(String salePageId) {
        this.salePageId = salePageId;
    }

    public void setSalePageType(String salePageType) {
        this.salePageType = salePageType;
    }

    public ProductImagePagerView(Context context) {
        super(context);
        initViews();
    }

    public ProductImagePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProductImagePagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProductImagePagerView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        final View v = inflate(getContext(), ResourceStyleable.Layout.product_info_image_pager_view, this);
        viewPager  = (ViewPager) v.findViewById(ResourceStyleable.Id.product_info_image_view_pager);
        viewPager.requestDisallowInterceptTouchEvent(true);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (adapter.getPageIndex() <= 1) {
                    }
                }
            }
        });

        indicator = (OverflowIndicator) v.findViewById(ResourceStyleable.Id.product_info_image_indicator);
        soldOutView = (ProductInfoSoldOutView) v.findViewById(ResourceStyleable.Id.product_info_image_soldout);
        // The adapter is created after the child views are found, and every later setImageUrls
        // call reuses it.
        adapter = new ProductImageAdapter(this.getContext());
        adapter.clickListener = new ProductImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick() {
                // Forwarding to performClick lets an OnClickListener set on this view handle taps
                // on any image page.
                ProductImagePagerView.this.performClick();
            }
        };
    }

    public void setImageUrls(List<String> imageUrls) {
        // Copies the caller's URLs into the adapter's own list rather than keeping the caller's
        // list.
        this.adapter.imageUrls.clear();
        this.adapter.imageUrls.addAll(imageUrls);
        this.adapter.notifyDataSetChanged();
        // The adapter is set only after the list is filled, so a ProductInfoImageInfinityViewPager
        // computes its starting offset from the new count; the indicator is attached once the
        // pager holds this adapter.
        this.viewPager.setAdapter(this.adapter);
        this.indicator.attachViewPager(this.viewPager);
    }

    public void setDefaultImg(Drawable defaultImg) {
        // Read when pages are created, so it affects only pages built after this call; setting it
        // before setImageUrls covers the first pages.
        this.adapter.defaultImage = defaultImg;
    }

    public void setImagePagerScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public ProductInfoSoldOutView getSoldOutView() {
        // Exposed so callers can drive setSoldOutVisibility on the overlay.
        return soldOutView;
    }

}
