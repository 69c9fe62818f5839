/*
 * Binds a product item to a row whose root view is itself the product view. Each bind reports the
 * item's module key to the page-load listener and fills the view. It also sets a click handler
 * that records an analytics product click, then passes the product to the product listener.
 */
package com.torlanix.cms.holder;

import android.support.annotation.NonNull;
import android.view.View;

import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.cms.CmsAdapter;
import com.torlanix.cms.item.ProductItem;
import com.torlanix.cms.CmsView.PageLoadListener;
import com.torlanix.cms.views.CmsProductView;
import com.torlanix.module.base.navigator.PageWording;

public final class ProductViewHolder extends CmsViewHolder {
    private CmsProductView productView;

    CmsAdapter.ProductListener listener;
    private PageLoadListener tracker;

    public ProductViewHolder(@NonNull View itemView,
                             @NonNull CmsAdapter.ProductListener listener,
                             @NonNull PageLoadListener tracker) {
        super(itemView);
        // The item view must itself be a CmsProductView; any other root view fails here with a
        // ClassCastException.
        productView = (CmsProductView) itemView;
        this.listener = listener;
        this.tracker = tracker;
    }

    @Override
    public void bind(Object object) {
        final ProductItem productItem = (ProductItem) object;
        // Runs on every bind, including when the same item is bound again after scrolling, so the
        // tracker can receive one module key many times.
        tracker.onPageRequested(productItem.product.getModuleKey());

        productView.setup(productItem.product);
        productView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.trackProductClick(
                        String.valueOf(productItem.product.getSalePageId()),
                        productItem.product.getTitle(),
                        productItem.product.getPrice(),
                        null,
                        PageWording.CmsHomeProduct.format(
                                itemView.getContext(),
                                String.valueOf(productItem.productInfo.getCategoryId())
                        ),
                        productItem.productInfo.getCategoryId()
                );
                // Called only after the analytics call has returned.
                listener.onProductClick(productItem.product);
            }
        });
    }
}
