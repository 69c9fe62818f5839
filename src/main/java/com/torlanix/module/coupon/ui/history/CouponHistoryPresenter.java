/*
 * Loads the coupon history and drives the view: loadHistory shows the loading state, requests the
 * shop's coupon usage list, and turns the result into list items or into an error or empty state.
 * The request's Disposable goes into the shared DisposableHolder, so clearing that holder cancels
 * a load that is still pending.
 */
package com.torlanix.module.coupon.ui.history;

import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.model.CouponDetail;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.service.CouponHistoryMapper;
import com.torlanix.module.coupon.service.GetCouponHistoryException;
import com.torlanix.module.coupon.ui.history.c.HistoryCouponItem;
import com.torlanix.module.coupon.ui.history.c.DateItem;
import com.torlanix.module.coupon.ui.history.c.FooterItem;
import com.torlanix.module.coupon.ui.history.c.HistoryItem;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class CouponHistoryPresenter implements CouponHistoryContract.Presenter {

    CouponHistoryContract.View2 view;
    private CouponService service;
    private DisposableHolder disposables;

    public CouponHistoryPresenter(CouponHistoryContract.View2 view, CouponService service, DisposableHolder disposables) {
        this.view = view;
        this.service = service;
        this.disposables = disposables;
    }

    public final void loadHistory() {
        this.view.showLoading();

        // Errors reach the status repository's error consumer first; the response is then mapped
        // to coupon details, and single yields an empty list when nothing is emitted.
        this.disposables.add((Disposable) TorlaNixApiClient.fetchEcouponUsingList(this.service.shopId)
                .doOnError(this.service.statusRepository.errorConsumer)
                .map(new CouponHistoryMapper(this.service))
                .single(new ArrayList<CouponDetail>())
                .subscribeWith(new DisposableSingleObserver<List<CouponDetail>>() {
                    @Override
                    public final void onSuccess(List<CouponDetail> value) {
                        List<CouponDetail> coupons = value;
                        List<HistoryItem> items = new ArrayList<>();

                        // A FooterItem goes between coupons but not after the last one, and a
                        // DateItem always ends the list: three coupons give coupon, footer,
                        // coupon, footer, coupon, date, six items, while no coupons give only the
                        // date item.
                        for (int i = 0; i < coupons.size(); i++) {
                            items.add(new HistoryCouponItem(coupons.get(i)));

                            if (i < coupons.size() - 1) {
                                items.add(new FooterItem());
                            }
                        }
                        // The current time in milliseconds becomes the update time that the
                        // adapter prints in the footer row.
                        items.add(new DateItem(Calendar.getInstance().getTime().getTime()));
                        CouponHistoryPresenter.this.view.showItems(items);
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // GetCouponHistoryException is handled by its error code. Any other error
                        // is shown through showError with its own message.
                        if (e instanceof GetCouponHistoryException) {
                            GetCouponHistoryException mGetCouponHistoryException = (GetCouponHistoryException) e;
                            // UNKNOWN shows the exception's own message in a dialog, while EMPTY
                            // switches the view to its empty state instead.
                            switch (mGetCouponHistoryException.errorCode) {
                                case UNKNOWN:
                                    CouponHistoryPresenter.this.view.showError(mGetCouponHistoryException.message);
                                    break;
                                case EMPTY:
                                    CouponHistoryPresenter.this.view.showEmpty();
                                    break;
                            }
                        } else {
                            CouponHistoryPresenter.this.view.showError(e.getMessage());
                        }
                    }

                })
        );
    }
}
