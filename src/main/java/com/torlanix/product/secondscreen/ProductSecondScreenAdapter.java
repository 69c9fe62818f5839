/*
 * A multi-type adapter for the second screen that preloads HTML into web view holders and reports
 * every bind to an impression tracker. Creation and binding are routed through the ItemViewHolder
 * versions, so the cast in onBindViewHolder holds for holders this adapter makes.
 */
package com.torlanix.product.secondscreen;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.torlanix.analytics.ImpressionListener;
import com.torlanix.module.base.views.adapter.ItemViewHolder;
import com.torlanix.product.MultiTypeAdapter;
import com.torlanix.product.secondscreen.viewholder.ProductWebViewHolder;

public final class ProductSecondScreenAdapter extends MultiTypeAdapter {

    ImpressionListener tracker;

    @Nullable
    String htmlContent;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder viewHolder = super.createItemViewHolder(parent, viewType);
        // HTML is loaded once, when the holder is created and not on bind, so a recycled holder
        // keeps its page and an htmlContent set later does not reach existing holders; while
        // htmlContent is null nothing is loaded.
        if (viewHolder instanceof ProductWebViewHolder && htmlContent != null) {
            ProductWebViewHolder productWebViewHolder = (ProductWebViewHolder) viewHolder;
            productWebViewHolder.webView.loadDataWithBaseURL(
                    null,
                    htmlContent,
                    "text/html",
                    "UTF-8",
                    null);
        }

        return viewHolder;
    }

    @Override
    public final void bindItemViewHolder(ItemViewHolder viewHolder, int position) {
        super.bindItemViewHolder(viewHolder, position);
        // tracker must be assigned before the first bind, and it is called again on every rebind
        // of a position.
        tracker.trackItem(getItem(position), position);
    }

}
