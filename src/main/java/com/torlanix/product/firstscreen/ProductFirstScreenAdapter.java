/*
 * Extends the multi-type adapter so the gallery pager row gets the fragment's listeners and cart
 * flag, and can be moved to a given page without a full rebind. setCurrentPage posts
 * notifyItemChanged on position 0 with the page number as an Integer payload. onBindViewHolder
 * reads that payload and, if the holder is a ProductPagerViewHolder whose pager and gallery
 * adapter exist, sets the pager's current item before the base bind runs. The listener fields are
 * copied into a holder only when it is created, so they must be assigned before the RecyclerView
 * creates its holders.
 */
package com.torlanix.product.firstscreen;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlanix.module.base.views.FavoritePopBox;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.MultiTypeAdapter;
import com.torlanix.product.firstscreen.viewholder.ProductPagerViewHolder;

import java.util.List;

public final class ProductFirstScreenAdapter extends MultiTypeAdapter {
    /**
     * Copied into each ProductPagerViewHolder in createItemViewHolder; a later change does not
     * reach holders that already exist.
     */
    boolean isShoppingCart;

    SalePageGalleryAdapter.ImageClickListener imageClickListener;
    ProductPagerViewHolder.ProductPagerListener videoClickListener;
    FavoritePopBox.OnToggleListener favoriteListener;
    SalePageGalleryAdapter.PageSelectedListener pageChangeListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // An empty or null payload list means a full bind, so the base class handles it alone.
        if (payloads == null || payloads.isEmpty()) {
            super.onBindViewHolder(viewHolder, position, payloads);
            return;
        }
        // Only the first payload is looked at; a later entry in the same list is ignored here.
        Object payload = payloads.get(0);
        if (viewHolder != null && payload instanceof Integer) {
            if (viewHolder instanceof ProductPagerViewHolder) {
                int currentPage = (int) payload;
                ProductPagerViewHolder productPagerViewHolder = (ProductPagerViewHolder) viewHolder;
                if (productPagerViewHolder.viewPager != null && productPagerViewHolder.galleryAdapter != null) {
                    productPagerViewHolder.viewPager.setCurrentItem(currentPage);
                }
            }
        }
        // The base bind still runs after the page change, with the same payload list.
        super.onBindViewHolder(viewHolder, position, payloads);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes creation through createItemViewHolder so every holder the RecyclerView creates
        // gets the listener wiring below.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = super.createItemViewHolder(parent, viewType);
        if (viewHolder instanceof ProductPagerViewHolder) {
            ProductPagerViewHolder productPagerViewHolder = (ProductPagerViewHolder) viewHolder;
            productPagerViewHolder.imageClickListener = imageClickListener;
            productPagerViewHolder.listener = videoClickListener;
            productPagerViewHolder.favoriteClickListener = favoriteListener;
            productPagerViewHolder.pageSelectedListener = pageChangeListener;
            productPagerViewHolder.isShoppingCart = isShoppingCart;
        }
        return viewHolder;
    }

    public final void setCurrentPage(int page) {
        // Position 0 must hold the pager item; the int is boxed to an Integer, which is the type
        // onBindViewHolder checks the payload against.
        notifyItemChanged(0, page);
    }
}
