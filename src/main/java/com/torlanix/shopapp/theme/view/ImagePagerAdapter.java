/*
 * Supplies image pages to a ViewPager so that it looks endless. When the url list is not empty, it
 * reports a fixed large page count and maps each pager position back onto the list with a modulo,
 * so the pages repeat the urls in order. Each page is an ImageView built by the subclass and
 * filled from its url or from a default wide placeholder. A tap reports the list index, not the
 * pager position.
 */
package com.torlanix.shopapp.theme.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.AppResources;
import com.torlanix.module.base.ImageLoader;
import com.torlanix.module.base.views.ItemCounter;

import java.util.List;

public abstract class ImagePagerAdapter extends PagerAdapter implements ItemCounter {

    public interface OnItemClickListener {

        void onItemClick(int pos);
    }

    protected Context context;
    private List<String> urls;
    public OnItemClickListener itemClickListener;

    public ImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // Folds the raw pager position onto the url list: with 3 urls, position 301 gives 301 % 3
        // = 1. An empty list would divide by zero here, but getCount is 0 in that case.
        final int adj = position % this.getPageIndex();

        final ImageLoader helper = ImageLoader.with(this.context);
        final ImageView iv = this.createImageView();

        String url = urls.get(adj);
        int bgDefaultWide = AppResources.drawable.bg_default_wide;
        if (url != null && !"".equals(url)) {
            helper.load(url, iv, bgDefaultWide, bgDefaultWide);
        } else {
            // no url: show the default wide placeholder image
            helper.requestManager.load(bgDefaultWide).into(iv);
        }

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // adj is captured per page, so two pages that show the same url report the
                    // same index.
                    itemClickListener.onItemClick(adj);
                }
            }
        });

        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public int getCount() {
        if (getPageIndex() == 0) {
            return 0;
        } else {
            // A fixed count for any non-empty list. InfiniteAutoScrollViewPager starts at size *
            // 100, so with 3 urls it opens at position 300.
            return 30000;
        }
    }

    @Override
    public final int getPageIndex() {
        return urls.size();
    }

    public abstract ImageView createImageView();
}
