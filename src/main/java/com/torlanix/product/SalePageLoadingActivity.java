/*
 * Base activity that loads a sale page in two stages and hands the result to subclass callbacks.
 * loadSalePage first fetches the V2 info. If its return code is API0001, it then fetches
 * additional info, real-time data, category layout templates and a hot list together and collects
 * all five into a PageBundle. The shared EMPTY bundle marks a failed return code at either stage
 * and leads to onLoadFailed; any other bundle goes to onSalePageLoaded. Each request is held in
 * disposables, which onStop clears.
 */
package com.torlanix.product;

import android.os.Bundle;

import com.torlanix.category.SortOrder;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepagev2info.SalePageAdditionalInfo;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.cart.CartCountUpdater;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.module.base.screen.BaseActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public abstract class SalePageLoadingActivity extends BaseActivity {

    CartCountUpdater loadingDialog;

    DisposableHolder disposables = new DisposableHolder();

    @Override
    public void onStop() {
        super.onStop();
        // Disposing on stop ends pending requests, so their results are not delivered after the
        // activity stops.
        disposables.disposables.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.loadingDialog = new CartCountUpdater(this);
    }

    protected abstract void onSalePageLoaded(SalePageWrapper wrapper, ArrayList<LayoutTemplateData> layoutTemplateDatas, SalePageHotList others);
    protected abstract void onLoadFailed();

    String pageCode;
    String pageSource;
    int pageId;

    private static final class PageBundle {
        /**
         * Sentinel that is compared by identity; its fields are never filled.
         */
        static final PageBundle EMPTY = new PageBundle();
        SalePageV2Info info;
        SalePageAdditionalInfo additionalInfo;
        SalePageRealTimeData realTimeData;
        ArrayList<LayoutTemplateData> layoutTemplates;
        SalePageHotList hotList;
    }

    public final void loadSalePage(int shopId, String salePageId) {
        // requests are sent with the shop id passed in
        final int requestShopId = shopId;

        // just emits one item, so the zip yields at most one bundle, paired with the first info
        // response.
        Disposable salePageRequest = Flowable.zip(
                        Flowable.just(new PageBundle()),
                        TorlaNixApiClient.fetchSalePageV2Info(requestShopId, salePageId),
                        (bundle, info) -> {
                            // Only a return code equal to API0001's name counts as success; any
                            // other code yields the sentinel.
                            if (info.getReturnCode().equals(ApiCode.API0001.name())) {
                                bundle.info = info;
                                return bundle;
                            } else {
                                return PageBundle.EMPTY;
                            }
                        })
                .flatMap(bundle -> {
                    // A failed first stage skips all four follow-up requests and passes the
                    // sentinel straight through.
                    if (bundle == PageBundle.EMPTY) {
                        return Flowable.just(PageBundle.EMPTY);
                    }

                    int pageId = bundle.info.getData().getId();
                    // The layout template key embeds this category id; for example, category 12
                    // gives "SpItemAd_ShopCategory_12".
                    int shopCategoryId = bundle.info.getData().getCategoryId();
                    // zip waits for one item from each of the four requests. An error from any of
                    // them goes to the subscriber's onError, and onNext is not called.
                    return Flowable.zip(
                            TorlaNixApiClient.fetchSalePageAdditionalInfo(requestShopId, pageId),
                            TorlaNixApiClient.fetchSalePageRealTimeData(pageId),
                            TorlaNixApiClient.fetchLayoutTemplateData(requestShopId, "SpItemAd_ShopCategory_" + shopCategoryId),
                            TorlaNixApiClient.fetchSalePageHotListByShopCategoryId(shopCategoryId, SortOrder.c.toString(), pageId),
                            (info, realTime, adData, others) -> {
                                PageBundle newBundle = new PageBundle();
                                newBundle.info = bundle.info;

                                // Only the additional-info return code is checked here; real-time
                                // data, templates and hot list are stored as received.
                                if (!info.getReturnCode().equals(ApiCode.API0001.name())) {
                                    return PageBundle.EMPTY;
                                }
                                newBundle.additionalInfo = info;
                                newBundle.realTimeData = realTime;

                                newBundle.layoutTemplates = adData;
                                newBundle.hotList = others;
                                return newBundle;
                            });
                })
                .subscribeWith(new ErrorSubscriber() {
                    @Override
                    public void onNext(Object value) {
                        PageBundle bundle = (PageBundle) value;
                        // Identity check against the shared sentinel; any other bundle has every
                        // field set by the second stage.
                        if (bundle == PageBundle.EMPTY) {
                            onLoadFailed();
                        } else {
                            onSalePageLoaded(new SalePageWrapper(
                                    bundle.info,
                                    bundle.additionalInfo,
                                    bundle.realTimeData
                            ), bundle.layoutTemplates, bundle.hotList);
                        }
                    }
                });

        // Kept so that onStop can dispose it.
        disposables.add(salePageRequest);
    }
}
