/*
 * Supplies a pager with one full-width ImageView per banner material, and repeats the materials so
 * the pages can be swiped in a loop. getCount advertises a large virtual page count once there are
 * at least two materials. instantiateItem maps each virtual position back onto a real material by
 * modulo, and destroyItem removes that view again. Taps on a page are reported through the public
 * listener field, which must be set before a page is tapped.
 */
package com.torlanix.cms.views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.cms.CmsAdapter;
import com.torlanix.cms.CmsImageHelper;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.module.base.views.ItemCounter;

import java.util.List;

public final class CmsBannerPagerAdapter extends PagerAdapter implements ItemCounter {

    private List<CmsBannerMaterial> materials;
    private Context context;
    private int itemHeight;
    public CmsAdapter.BannerListener listener;

    public CmsBannerPagerAdapter(Context context, List<CmsBannerMaterial> materials, int itemHeight) {
        this.context = context;
        this.itemHeight = itemHeight;
        this.materials = materials;
    }

    @Override
    public final int getCount() {
        // With zero or one material the real count is returned, so a single banner does not loop.
        if (getPageIndex() <= 1) {
            return getPageIndex();
        } else {
            // large fixed count so the pages can be swiped around in a loop
            return 30000;
        }
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Maps a virtual position to a real material: with 4 materials, position 29999 gives index
        // 3.
        final int index = position % getPageIndex();
        final CmsBannerMaterial material = materials.get(index);
        ImageView imageView = new ImageView(context);
        imageView.setTag(material);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                listener.onBannerClick(material);
            }
        });

        new CmsImageHelper().loadImage(context, imageView, material.getImgUrl(), ImageView.ScaleType.FIT_START);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height passed to the constructor replaces WRAP_CONTENT, so every page has the same
        // fixed height.
        lp.height = itemHeight;
        imageView.setLayoutParams(lp);
        container.addView(imageView);
        // The view itself is the page key, which is why isViewFromObject compares with equals and
        // destroyItem casts the key back to a View.
        return imageView;
    }

    @Override
    public final int getPageIndex() {
        return materials.size();
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
