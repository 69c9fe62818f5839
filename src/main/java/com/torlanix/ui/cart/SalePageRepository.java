/*
 * Runs the network calls behind the add-to-cart flow as RxJava chains and reports results through
 * two small listener interfaces. fetchSalePage combines the base page info with real-time data
 * into one SalePageWrapper, using SalePageWrapper.EMPTY as a sentinel for a failed lookup.
 * addToShoppingCart posts the first SKU of a page. Each subscription is added to client.
 */
package com.torlanix.ui.cart;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepagev2info.SalePageV2Info;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.base.retrofit.ErrorSubscriber;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class SalePageRepository {

    public DisposableHolder client = new DisposableHolder();
    /**
     * Read by AddCartPresenter when no SKU selection is needed; nothing in this class assigns it.
     */
    public SalePageWrapper salePage;

    public interface SalePageListener {

        void onSalePage(SalePageWrapper page);

        void onEmpty();
    }

    public interface SalePageCallback {

        void onSalePage(SalePageWrapper page);

        void onMessage(String msg);

        void onReturnCode(ReturnCode returnCode);
    }

    void fetchSalePage(final SalePageListener listener, String salePageCode) {
        client.add(TorlaNixApiClient.fetchSalePageV2Info(23556, salePageCode)
                .map(new Function<SalePageV2Info, SalePageWrapper>() {
                    @Override
                    public SalePageWrapper apply(SalePageV2Info info) throws Exception {
                        // Only a return code equal to API0001's name yields a real wrapper; any
                        // other code maps to the EMPTY sentinel.
                        if (ApiCode.API0001.name().equals(info.getReturnCode())) {
                            return new SalePageWrapper(info);
                        }
                        return SalePageWrapper.EMPTY;
                    }
                })
                .flatMap(new Function<SalePageWrapper, Flowable<SalePageRealTimeData>>() {
                    @Override
                    public Flowable<SalePageRealTimeData> apply(SalePageWrapper wrapper) throws Exception {
                        // EMPTY short-circuits with an empty real-time result instead of a second
                        // request, so a failed lookup never calls fetchSalePageRealTimeData.
                        if (wrapper == SalePageWrapper.EMPTY) {
                            return Flowable.just(SalePageRealTimeData.EMPTY);
                        }
                        return TorlaNixApiClient.fetchSalePageRealTimeData(wrapper.getSalePageId());
                    }
                }, new BiFunction<SalePageWrapper, SalePageRealTimeData, SalePageWrapper>() {
                    // Merges each wrapper with its real-time data. EMPTY stays EMPTY, and an EMPTY
                    // real-time result keeps the info-only wrapper. Otherwise a new wrapper
                    // carries the info, a null second value and the data.
                    @Override
                    public SalePageWrapper apply(SalePageWrapper wrapper, SalePageRealTimeData data) throws Exception {
                        if (wrapper == SalePageWrapper.EMPTY) {
                            return SalePageWrapper.EMPTY;
                        }
                        if (data == SalePageRealTimeData.EMPTY) {
                            return wrapper;
                        }
                        return new SalePageWrapper(wrapper.getSalePageInfo(), null, data);
                    }
                })
                .subscribeWith(new ErrorSubscriber<SalePageWrapper>() {
                    @Override
                    public void onNext(SalePageWrapper wrapper) {
                        // EMPTY is compared by reference, so only the shared sentinel reaches
                        // onEmpty; stream errors never reach onNext and are left to
                        // ErrorSubscriber.
                        if (wrapper == SalePageWrapper.EMPTY) {
                            listener.onEmpty();
                            return;
                        }
                        listener.onSalePage(wrapper);
                    }
                }));
    }

    /**
     * Requires getSKUPropertySetList() to have at least one entry, since the first entry's
     * SaleProductSKUId is sent; get(0) throws on an empty list.
     */
    void addToShoppingCart(final SalePageCallback callback, final SalePageWrapper wrapper) {
        client.add(TorlaNixApiClient.addToShoppingCart(wrapper.getShopId(),
                wrapper.getSKUPropertySetList().get(0).SaleProductSKUId, wrapper.getSalePageId(), 1)
                .subscribeWith(new ErrorSubscriber<ReturnCode>() {
                    @Override
                    public void onNext(ReturnCode code) {
                        // API5101 counts as success and receives the wrapper; any other code
                        // passes its Message to onMessage, and onReturnCode then runs in both
                        // cases.
                        if (code != null && code.ReturnCode.equals(ApiCode.API5101.toString())) {
                            callback.onSalePage(wrapper);
                        } else {
                            callback.onMessage(code.Message);
                        }
                        callback.onReturnCode(code);
                    }
                }));
    }

}
