/*
 * Binds a carousel component into a looping, auto-scrolling view pager. Each bind rebuilds the
 * template list and the matching image URL list, computes one page height for all pages, creates a
 * fresh image adapter, and attaches the indicator, the page callback and a click handler. The page
 * callback maps the looping pager position back onto the items by modulo. A click stores the
 * chosen template on the bound data and then forwards that data to the listener. The items list
 * and the data field are shared by bind, the click handler and the page callback, so they must
 * stay in step with the last bind.
 */
package com.torlanix.m.shophome;

import android.view.View;

import com.torlanix.TorlaNixApp;
import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.shophome.ItemClickListener;
import com.torlanix.shophome.ThemeAdapter;
import com.torlanix.shophome.ThemeImageListView;
import com.torlanix.shopapp.theme.item.CarouselComponentItem;
import com.torlanix.shopapp.theme.item.ThemeItem;
import com.torlanix.shopapp.theme.view.ImagePagerAdapter;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollPagerIndicator;
import com.torlanix.shopapp.theme.view.InfiniteAutoScrollViewPager;
import com.torlanix.ab.item.LayoutTemplateItem;
import com.torlanix.ab.item.LayoutTemplateListItem;
import com.torlanix.webutil.Logger;

import java.util.ArrayList;
import java.util.List;

public final class BannerViewHolder extends ThemeAdapter.ThemeViewHolder {

    /**
     * Index i here matches index i in imageUrls and the adapter page index that the click handler
     * receives.
     */
    List<LayoutTemplateItem> items = new ArrayList<>();
    private List<String> imageUrls = new ArrayList<>();
    public InfiniteAutoScrollViewPager viewPager;
    private InfiniteAutoScrollPagerIndicator indicator;

    public BannerViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
        viewPager = (InfiniteAutoScrollViewPager) itemView.findViewById(R.id.shop_home_banner_viewpager);
        indicator = (InfiniteAutoScrollPagerIndicator) itemView.findViewById(R.id.shop_home_banner_indicator);
    }

    /**
     * Holds the last bound item; the click handler writes selectedTemplate into it through the
     * outer reference.
     */
    CarouselComponentItem data;

    @Override
    public void bind(ThemeItem d, final int position) {
        CarouselComponentItem data = (CarouselComponentItem) d;
        super.bind(data, position);
        this.data = data;

        int displayWidth = itemView.getResources().getDisplayMetrics().widthPixels;
        /* Clear all data */
        items.clear();
        // Both lists are cleared because a recycled holder would otherwise append the new
        // templates after the old ones.
        imageUrls.clear();
        ImagePagerAdapter adapter;

        LayoutTemplateListItem listItem = data.item;
        ArrayList<LayoutTemplateData> layoutTemplates = listItem.templates;
        // Each template is scaled to the display width, keeping its aspect ratio, and the tallest
        // result wins. A 640×320 picture on a 1080 px display gives 540. A template with width 0
        // counts with its raw PicHeight, and an empty template list leaves 0.
        int maxHeight = 0;
        for (LayoutTemplateData template : layoutTemplates) {
            int height = template.PicHeight;
            int width = template.PicWidth;
            if (width > 0) {
                double ratio = (double) height / (double) width;
                int newHeight = (int) (displayWidth * ratio);
                height = newHeight;
            }
            if (height > maxHeight) {
                maxHeight = height;
            }
        }

        int size = layoutTemplates.size();
        for (int i = 0; i < size; i++) {
            LayoutTemplateItem item = new LayoutTemplateItem<>(listItem.categoryId,
                    data.key, layoutTemplates.get(i));
            items.add(i, item);
            String imgUrl = Logger.formatImageUrl(item.getImageUrl());
            imageUrls.add("https:" + imgUrl);
        }

        // A new adapter is created on every bind, so earlier click handlers are dropped along with
        // the old adapter.
        adapter = new ThemeImageListView(itemView.getContext(), imageUrls, maxHeight, displayWidth);

        /* Set ViewPager and Adapter */
        viewPager.setAdapter(adapter);

        // All pages share the tallest height, so no picture is clipped when paging.
        viewPager.setHeight(maxHeight);
        viewPager.setIndicator(indicator);
        viewPager.setPageChangeListener(pageListener);

        adapter.itemClickListener = new ImagePagerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                AnalyticsTracker.trackLayoutTemplate(
                        TorlaNixApp.getAppContext().getString(R.string.ga_label_sp_carouse));
                // The template is written onto the data before the listener is called, so the
                // listener sees which page was tapped.
                if (listener != null) {
                    LayoutTemplateData template = items.get(index).template;
                    BannerViewHolder.this.data.selectedTemplate = template;
                    listener.onItemClick(BannerViewHolder.this.data, position);
                }
            }
        };
    }

    private InfiniteAutoScrollViewPager.OnPageChangeCallback pageListener = new InfiniteAutoScrollViewPager.OnPageChangeCallback() {
        @Override
        public void onPageSelected2(int position) {
            // The pager loops, so map its page back onto the real item index.
            int index = position % items.size();
            InfiniteAutoScrollViewPager pager = viewPager;
            // The items list must not be empty here, or the modulo divides by zero. For example,
            // with 3 items, page 7 maps to index 1. postInvalidate asks the indicator to redraw
            // its current dot and may be called from any thread.
            if (pager.indicator != null) {
                InfiniteAutoScrollPagerIndicator pagerIndicator = pager.indicator;
                pagerIndicator.currentPosition = index;
                pagerIndicator.postInvalidate();
            }
        }

        // Scroll state changes need no handling here.
        @Override
        public void onPageScrollStateChanged2(int state) {
        }
    };
}
