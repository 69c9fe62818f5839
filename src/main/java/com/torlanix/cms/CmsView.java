/*
 * A LinearLayout holding a two-column RecyclerView that shows CMS sections; as the presenter's
 * ThemeCallback, it turns each list of wrappers into adapter items. When the adapter asks for a
 * module's products through pageListener, they are loaded through the presenter's productLoader
 * and written into the matching CmsProductA data in presenter.themes. The whole list then goes
 * back through presenter.listener.onThemesChanged, which re-renders. setPresenter must come before
 * any page request, and setOnCmsViewRefreshedListener before any render, since both are used
 * without null checks.
 */
package com.torlanix.cms;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.torlanix.AppResources;
import com.torlanix.cms.item.BlogItem;
import com.torlanix.cms.item.Banner2Item;
import com.torlanix.cms.item.Banner3Item;
import com.torlanix.cms.item.Banner4Item;
import com.torlanix.cms.item.Banner5Item;
import com.torlanix.cms.item.CmsItem;
import com.torlanix.cms.item.HeaderAItem;
import com.torlanix.cms.item.HeaderBItem;
import com.torlanix.cms.item.ProductItem;
import com.torlanix.cms.item.TitleItem;
import com.torlanix.cms.views.CmsProductItemDecoration;
import com.torlanix.data.model.cms.model.CmsThemeWrapper;
import com.torlanix.data.model.cms.model.data.CmsBanner;
import com.torlanix.data.model.cms.model.data.CmsBlogItem;
import com.torlanix.data.model.cms.model.data.CmsBlogList;
import com.torlanix.data.model.cms.model.data.CmsHeaderA;
import com.torlanix.data.model.cms.model.data.CmsHeaderB;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.data.model.cms.model.data.CmsProductA;
import com.torlanix.data.model.cms.model.data.CmsTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CmsView extends LinearLayout implements ThemeCallbacks.ThemeCallback {

    /**
     * Read by pageListener without a null check, so it must be set before the adapter requests a
     * page.
     */
    CmsPresenter presenter;
    RecyclerView recyclerView;
    CmsAdapter adapter;
    /**
     * Its seat map is emptied at the start of every render.
     */
    private CmsProductItemDecoration itemDecoration;

    /**
     * Given to the adapter in the constructor. Only CmsProductA wrappers whose module key appears
     * in the returned map get a new product list; all others keep theirs. If no request is sent,
     * because the key is unknown, already loaded or queued, this callback never runs.
     */
    private PageLoadListener pageListener = new PageLoadListener() {
        @Override
        public final void onPageRequested(String moduleKey) {

            final CmsPresenter cmsPresenter = presenter;
            cmsPresenter.productLoader.loadProducts(moduleKey, new ProductLoader.ProductCallback() {
                @Override
                public void onProductsLoaded(final Map<String, List<CmsProduct>> products) {

                    for (CmsThemeWrapper wrapper : cmsPresenter.themes) {
                        if (wrapper.getData() instanceof CmsProductA) {
                            CmsProductA data = (CmsProductA) wrapper.getData();
                            if (products.containsKey(data.getModuleKey())) {
                                data.setProduct(products.get(data.getModuleKey()));
                            }
                        }
                    }

                    // Goes through the presenter's listener rather than this view, so the
                    // re-render reaches whichever callback the presenter was built with.
                    cmsPresenter.listener.onThemesChanged(cmsPresenter.themes);
                }
            });
        }
    };

    public CmsView(Context context) {
        super(context);
        inflate(getContext(),
                AppResources.LayoutResource.cms_view_layout,
                this);

        recyclerView = (RecyclerView) findViewById(AppResources.IdResource.cms_view_recycler_view);

        adapter = new CmsAdapter(getContext(), pageListener);

        recyclerView.setAdapter(adapter);

        // Two columns pair with CmsSpanSizeLookup, which returns 2 for full-width rows and 1 for
        // type-6 items; changing one without the other breaks the layout.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                2);
        recyclerView.setLayoutManager(layoutManager);
        itemDecoration = new CmsProductItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        CmsSpanSizeLookup spanSizeLookup = new CmsSpanSizeLookup();
        // The lookup reads view types from this same adapter, so widths follow whatever items
        // renderItems installs.
        spanSizeLookup.adapter = adapter;
        spanSizeLookup.setSpanIndexCacheEnabled(true);
        layoutManager.setSpanSizeLookup(spanSizeLookup);
    }

    public final void setPresenter(final CmsPresenter presenter) {
        this.presenter = presenter;
    }

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void onThemesLoaded(List<CmsThemeWrapper> themes) {
        renderItems(themes);
    }

    @Override
    public final void onThemesChanged(List<CmsThemeWrapper> themes) {
        renderItems(themes);
    }

    /**
     * Rebuilds every item from scratch. Banner, product and blog sections get a title item first
     * when their title is turned on, while headers never do. ProductA adds one ProductItem per
     * product, each carrying the module's info, so a module with its title on and 4 products gives
     * 5 items. Types without a case add nothing.
     */
    private void renderItems(List<CmsThemeWrapper> themes) {
        itemDecoration.positionMapper.seatMap.clear();

        List<CmsItem> items = new ArrayList<>();
        for (CmsThemeWrapper wrapper : themes) {
            switch (wrapper.getType()) {
                case HeaderA:
                    CmsHeaderA headerAModel = (CmsHeaderA) wrapper.getData();
                    items.add(new HeaderAItem(headerAModel));

                    break;
                case HeaderB:
                    CmsHeaderB headerBModel = (CmsHeaderB) wrapper.getData();
                    items.add(new HeaderBItem(headerBModel));

                    break;
                case BannerA:
                    CmsBanner bannerAModel = (CmsBanner) wrapper.getData();
                    addTitle(bannerAModel.getCmsTitle(), items);
                    items.add(new Banner2Item(bannerAModel));

                    break;
                case BannerB:
                    CmsBanner bannerBModel = (CmsBanner) wrapper.getData();
                    addTitle(bannerBModel.getCmsTitle(), items);
                    items.add(new Banner3Item(bannerBModel));

                    break;
                case BannerC:
                    CmsBanner bannerCModel = (CmsBanner) wrapper.getData();
                    addTitle(bannerCModel.getCmsTitle(), items);
                    items.add(new Banner4Item(bannerCModel));

                    break;
                case BannerD:
                    CmsBanner bannerDModel = (CmsBanner) wrapper.getData();
                    addTitle(bannerDModel.getCmsTitle(), items);
                    items.add(new Banner5Item(bannerDModel));

                    break;
                case ProductA:
                    CmsProductA productAModel = (CmsProductA) wrapper.getData();
                    addTitle(productAModel.getTitle(), items);
                    List<CmsProduct> productModels = productAModel.getProduct();
                    for (CmsProduct product : productModels) {
                        items.add(new ProductItem(product, productAModel.getProductAInfo()));
                    }

                    break;
                case BlogA:
                    CmsBlogList blogListModel = (CmsBlogList) wrapper.getData();
                    addTitle(blogListModel.getCmsTitle(), items);
                    List<CmsBlogItem> blogModels = blogListModel.getBlogList();
                    for (CmsBlogItem blog : blogModels) {
                        items.add(new BlogItem(blog));
                    }

                    break;
                default:
                    break;
            }
        }

        // The adapter's list is replaced rather than merged, then fully refreshed.
        adapter.items = items;
        adapter.notifyDataSetChanged();

        // Runs after the adapter refresh; a render before the listener is set fails here.
        refreshListener.onRefreshed();
    }

    /**
     * Adds the title only when its turn-on flag is set; data must not be null.
     */
    private static void addTitle(CmsTitle data, List<CmsItem> items) {
        if (data.isTurnOn()) {
            items.add(new TitleItem(data));
        }
    }

    public final void setOnCmsViewRefreshedListener(OnCmsViewRefreshedListener listener) {
        this.refreshListener = listener;
    }

    private OnCmsViewRefreshedListener refreshListener;

    public interface OnCmsViewRefreshedListener {
        void onRefreshed();
    }

    /**
     * Implemented by pageListener above, which the adapter receives to request a module's products
     * by key.
     */
    public interface PageLoadListener {
        void onPageRequested(String moduleKey);
    }
}
