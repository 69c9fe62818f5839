/*
 * Loads product lists for CMS product modules through batched compose requests. buildBatches
 * groups the infos in productApiInfos, which this class only reads, into batches keyed by module.
 * loadProducts sends one request for a key's whole batch, builds a product list per module, marks
 * every module of the batch done and reports the results. The loading flag keeps one request in
 * flight, and keys requested meanwhile are queued and drained after a success. buildBatches must
 * run first, because keys missing from the map are ignored.
 */
package com.torlanix.cms;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.cms.CmsComposeRequestData;
import com.torlanix.data.model.cms.ProductApiData;
import com.torlanix.data.model.cms.ProductApiInfo;
import com.torlanix.data.model.cms.ShopCategories;
import com.torlanix.data.model.cms.compose.CmsComposeData;
import com.torlanix.data.model.cms.compose.SalePageList;
import com.torlanix.data.model.cms.model.data.CmsProduct;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

public final class ProductLoader {
    public List<ProductApiInfo> productApiInfos = new ArrayList<>();
    private CmsApi api;
    /**
     * Maps each module key to its batch in insertion order. Each key gets its own ProductApiData,
     * but keys of one batch share the same info list.
     */
    HashMap<String, ProductApiData> productDataByModule = new LinkedHashMap<>();
    /**
     * Keys requested while a request is in flight; each key is queued at most once.
     */
    Queue<String> pendingModuleKeys = new LinkedBlockingQueue<>();
    /**
     * True from sending a request until its result or error arrives.
     */
    boolean loading = false;

    public ProductLoader(CmsApi api) {
        this.api = api;
    }

    /**
     * Unknown keys are ignored. A key requested while loading is queued, and a key whose batch has
     * finished returns without calling back. Otherwise the request covers every info in the batch,
     * not just this module.
     */
    public final void loadProducts(final String moduleKey, final ProductCallback callback) {
        if (productDataByModule.containsKey(moduleKey)) {
            if (loading) {
                if (!pendingModuleKeys.contains(moduleKey)) {
                    pendingModuleKeys.add(moduleKey);
                }

                return;
            }

            ProductApiData apiData = productDataByModule.get(moduleKey);
            if (apiData.isApiDone()) {
                return;
            }

            // The order of this list fixes the category order in the request and the index
            // matching of the response below.
            final List<ProductApiInfo> infos = apiData.getList();

            final CmsComposeRequestData.Builder requestData = new CmsComposeRequestData.Builder().ShopId(23556);
            List<ShopCategories> shopCategorieses = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                shopCategorieses.add(new ShopCategories.Builder()
                        .ShopCategoryId(infos.get(i).getCategory())
                        .Order(infos.get(i).getOrderBy())
                        .MaxCount(infos.get(i).getMaxCount())
                        .build());
            }
            requestData.ShopCategories(shopCategorieses);

            // Set before subscribing, so calls made while waiting are queued instead of sending a
            // second request.
            loading = true;
            CmsApi cmsApi = api;
            CmsComposeRequestData requestBody = requestData.build();
            final CmsApi.ComposeCallback composeCallback = new CmsApi.ComposeCallback() {
                @Override
                public void onSuccess(CmsComposeData cmsComposeData) {
                    // Cleared first so that the drain loop below can start the next request.
                    loading = false;
                    // Only a return code equal to API0001's name counts as success. Any other code
                    // marks the batch done without calling back, so it isn't requested again.
                    if (cmsComposeData.getReturnCode().equals(ApiCode.API0001.name())) {
                        List<CmsProduct> products;
                        Map<String, List<CmsProduct>> results = new HashMap<>();
                        for (int i = 0; i < infos.size(); i++) {
                            products = new ArrayList<>();
                            // Response entries are matched to infos by position and kept only when
                            // the category ids agree. If info 1 asks for category 7 but entry 1
                            // holds category 9, that module is left out of results and keeps its
                            // old products, yet it is still marked done below.
                            if (i < cmsComposeData.getData().size()
                                    &&
                                    infos.get(i).getCategory() == cmsComposeData.getData().get(i).getCategoryId()) {
                                // Always produces the response entry's max count of items: a max
                                // count of 6 with 4 sale pages gives 4 products and 2
                                // placeholders.
                                for (int j = 0; j < cmsComposeData.getData().get(i).getMaxCount(); j++) {
                                    if (j < cmsComposeData.getData().get(i).getSalePageList().size()) {
                                        SalePageList salePageData = cmsComposeData.getData().get(i).getSalePageList().get(j);
                                        // Uses the dynamic picture url when the sale page is
                                        // flagged dynamic, otherwise the regular one.
                                        products.add(new CmsProduct.Builder()
                                                .salePageId(salePageData.getId())
                                                .imgUrl(salePageData.getIsDynamicPic() ? salePageData.getDynamicPicUrl() : salePageData.getPicUrl())
                                                .price(salePageData.getPrice())
                                                .suggestPrice(salePageData.getSuggestPrice())
                                                .title(salePageData.getTitle())
                                                .sellingQty(salePageData.getSellingQty())
                                                .isSoldOut(salePageData.getIsSoldOut())
                                                .pictureList(salePageData.getPicList())
                                                .isApiDataBack(true)
                                                .build());
                                    } else {
                                        // placeholder for slots the server did not fill
                                        products.add(new CmsProduct.Builder()
                                                .salePageId(null)
                                                .imgUrl(null)
                                                .isApiDataBack(true)
                                                .build());
                                    }
                                }

                                // Keyed by module key, so two infos with the same key would keep
                                // only the later list.
                                results.put(infos.get(i).getModuleKey(), products);
                            }
                        }

                        // Marks each key individually, because each key has its own
                        // ProductApiData.
                        for (ProductApiInfo info : infos) {
                            productDataByModule.get(info.getModuleKey()).setApiDone(true);
                        }

                        if (null != callback) {
                            callback.onProductsLoaded(results);
                        }

                        // Each queued key is loaded with this callback, not the one it was queued
                        // with. The loop stops as soon as a call starts a new request, leaving the
                        // rest for that request's success. Keys that are unknown or already done
                        // return at once, and the loop moves on.
                        while (!loading && pendingModuleKeys.size() > 0) {
                            String nextKey = pendingModuleKeys.poll();
                            loadProducts(nextKey, callback);
                        }
                    } else {
                        for (ProductApiInfo info : infos) {
                            productDataByModule.get(info.getModuleKey()).setApiDone(true);
                        }
                    }
                }

                @Override
                public void onFailure() {
                    // Only the flag is cleared. The batch stays not done, so a later call can
                    // retry it, and queued keys wait for a later success to drain them.
                    loading = false;
                }
            };
            cmsApi.client.add(TorlaNixApiClient.fetchCmsCompose(requestBody, 23556).subscribeWith(new ErrorSubscriber() {
                @Override
                public final void onNext(Object o) {
                    CmsComposeData data = (CmsComposeData) o;
                    if (null != composeCallback) {
                        composeCallback.onSuccess(data);
                    }
                }

                @Override
                public final void onError(Throwable throwable) {
                    // ErrorSubscriber's own handling runs before the loader is unblocked.
                    super.onError(throwable);
                    if (null != composeCallback) {
                        composeCallback.onFailure();
                    }
                }
            }));
        }
    }

    // Groups the product requests into batches; a batch closes once its summed max count reaches 40
    public final void buildBatches() {
        // A fresh map drops every earlier batch along with its done flags.
        productDataByModule = new LinkedHashMap<>();

        int orderByTotal = 0;
        List<ProductApiInfo> productApiInfosBatch = new ArrayList<>();
        Set<String> moduleKeysBatch = new HashSet<>();
        // With max counts 20, 15, 10 and 8, the totals 20, 35 and 45 close a batch of the first
        // three, and the last info forms its own batch as the final item. A single info of 40 or
        // more becomes a one-item batch, and an empty list leaves the map empty.
        for (int i = 0; i < productApiInfos.size(); i++) {
            ProductApiInfo item = productApiInfos.get(i);
            orderByTotal += item.getMaxCount();
            productApiInfosBatch.add(item);
            moduleKeysBatch.add(item.getModuleKey());

            boolean doPutData = false;
            if (i == productApiInfos.size() - 1) {
                doPutData = true;
            } else if (orderByTotal >= 40) {
                doPutData = true;
            }
            if (doPutData) {
                for (String key : moduleKeysBatch) {
                    // Every key in the batch gets a new, not-done ProductApiData over the same
                    // batch list.
                    productDataByModule.put(key, new ProductApiData(productApiInfosBatch, false));
                }

                orderByTotal = 0;
                productApiInfosBatch = new ArrayList<>();
                moduleKeysBatch = new HashSet<>();
            }
        }
    }

    public interface ProductCallback {
        void onProductsLoaded(Map<String, List<CmsProduct>> products);
    }
}
