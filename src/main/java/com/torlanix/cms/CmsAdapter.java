/*
 * Renders the CMS page as a RecyclerView list. Each CmsItem reports a view type,
 * onCreateViewHolder maps that number to a holder and layout, and onBindViewHolder passes the item
 * to the holder's bind. The four listener fields are made once per adapter and handed to every
 * holder, so all rows share them and the context they capture. Banner taps are tracked and then
 * opened; product and blog taps open their target only when it exists. items is public, and
 * whoever changes it must notify the adapter.
 */
package com.torlanix.cms;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.R;
import com.torlanix.analytics.AnalyticsTracker;
import com.torlanix.cms.holder.BannerViewHolder;
import com.torlanix.cms.holder.BlogViewHolder;
import com.torlanix.cms.holder.CarouselBannerHolder;
import com.torlanix.cms.holder.CarouselViewHolder;
import com.torlanix.cms.holder.CmsViewHolder;
import com.torlanix.cms.holder.FourImageBannerHolder;
import com.torlanix.cms.holder.ProductViewHolder;
import com.torlanix.cms.holder.SingleColumnBannerHolder;
import com.torlanix.cms.holder.ThreeColumnBannerHolder;
import com.torlanix.cms.holder.TitleViewHolder;
import com.torlanix.cms.item.BlogItem;
import com.torlanix.cms.item.CmsItem;
import com.torlanix.cms.views.CmsProductView;
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.webutil.AppNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the CMS list: one holder per item view type (see the items' getViewType), and the
 * click listeners that open a banner's, product's or blog's target.
 */
public final class CmsAdapter extends RecyclerView.Adapter<CmsViewHolder> {

    public List<CmsItem> items = new ArrayList<>();

    private final Context context;
    private final CmsView.PageLoadListener pageListener;

    private final BannerListener bannerListener = new BannerListener() {
        @Override
        public void onBannerClick(CmsBannerMaterial material) {
            // The event is tracked before the null check, so a banner with no target URL is still
            // counted.
            AnalyticsTracker.trackEvent(material.getGaCategory(context), material.getGaAction(context),
                    material.getGaLabel(context));
            if (material.getNaviTargetUrl() != null) {
                AppNavigator.openUrl(context, material.getNaviTargetUrl());
            }
        }
    };

    private final ProductListener productListener = new ProductListener() {
        @Override
        public void onProductClick(CmsProduct product) {
            // Empty slots have no sale page to open.
            if (product.getSalePageId() != null) {
                AppNavigator.openSalePage(context, product.getSalePageId());
            }
        }
    };

    private final BlogListener blogListener = new BlogListener() {
        @Override
        public void onBlogClick(BlogItem item) {
            // A blog with no link URL ignores the tap.
            if (item.blog.getLinkUrl() != null) {
                AppNavigator.openUrl(context, item.blog.getLinkUrl());
            }
        }
    };

    private final LinkListener linkListener = new LinkListener() {
        @Override
        public void onLinkClick(String url) {
            // Passes the URL from the holder straight to AppNavigator.openUrl, with no check.
            AppNavigator.openUrl(context, url);
        }
    };

    public CmsAdapter(Context context, CmsView.PageLoadListener pageListener) {
        this.context = context;
        this.pageListener = pageListener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public CmsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types 0 to 7 each have a holder; any other number falls to the blog holder. Types
        // 2, 3 and 4 share the columns layout, and types 0 and 5 share the carousel layout, so the
        // holder alone decides how those banners are arranged.
        switch (viewType) {
            case 0:
                return new CarouselViewHolder(inflater.inflate(R.layout.cms_item_view_carousel, parent, false), bannerListener);
            case 1:
                return new BannerViewHolder(inflater.inflate(R.layout.cms_item_view_carousel_with_two_img, parent, false), bannerListener);
            case 2:
                return new SingleColumnBannerHolder(inflater.inflate(R.layout.cms_item_view_columns, parent, false), bannerListener);
            case 3:
                return new ThreeColumnBannerHolder(inflater.inflate(R.layout.cms_item_view_columns, parent, false), bannerListener);
            case 4:
                return new FourImageBannerHolder(inflater.inflate(R.layout.cms_item_view_columns, parent, false), bannerListener);
            case 5:
                return new CarouselBannerHolder(inflater.inflate(R.layout.cms_item_view_carousel, parent, false), bannerListener);
            case 6:
                // The product row is built in code rather than inflated against parent, so it
                // needs RecyclerView layout params set here: full width and its own height. It is
                // also the only holder given pageListener.
                CmsProductView productView = new CmsProductView(parent.getContext());
                productView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ProductViewHolder(productView, productListener, pageListener);
            case 7:
                return new TitleViewHolder(inflater.inflate(R.layout.cms_item_view_title, parent, false));
            default:
                return new BlogViewHolder(inflater.inflate(R.layout.cms_blog_view, parent, false), blogListener, linkListener);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(CmsViewHolder holder, int position) {
        // A raw call on the holder, hence the suppressed warning. It works only because
        // getItemViewType makes each holder from its own item's type.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface BannerListener {
        void onBannerClick(CmsBannerMaterial material);
    }

    public interface ProductListener {
        void onProductClick(CmsProduct product);
    }

    public interface BlogListener {
        void onBlogClick(BlogItem item);
    }

    public interface LinkListener {
        void onLinkClick(String url);
    }
}
