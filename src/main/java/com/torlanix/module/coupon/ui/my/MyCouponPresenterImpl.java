/*
 * Loads the user's coupons from CouponService and turns them into list entries for the my-coupons
 * view. The constructor registers itself with the view and subscribes to service updates, so each
 * update triggers a reload. onRetry and the activity's onResume reload the same way. All
 * subscriptions go into the shared CompositeDisposable, which the owner must clear to stop them.
 */
package com.torlanix.module.coupon.ui.my;

import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.ui.list.item.CouponItem;
import com.torlanix.module.coupon.ui.list.item.ListItem;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

public final class MyCouponPresenterImpl implements MyCouponContract.MyCouponPresenter {

    private final CouponService service;
    final MyCouponContract.MyCouponView view;

    final CompositeDisposable disposables;

    public MyCouponPresenterImpl(CouponService service, MyCouponContract.MyCouponView view, CompositeDisposable disposables) {
        this.service = service;
        this.view = view;
        this.disposables = disposables;

        // Registering here lets the view create its adapter before any load result can arrive.
        this.view.setPresenter(this);

        // 更新相關訊息
        Disposable subReceive = service.subscribe(new Consumer() {

            @Override
            public void accept(Object o) throws Exception {
                loadCoupons();
            }
        });

        // A null result from subscribe is skipped because CompositeDisposable.add throws on null.
        if (subReceive != null) {
            disposables.add(subReceive);
        }
    }

    @Override
    public void onRetry() {
        loadCoupons();
    }

    void loadCoupons() {
        // single() emits the only list from getAllCoupons, or an empty list if none arrives. More
        // than one emission signals onError, so onSuccess also has to handle an empty result.
        disposables.add(service.getAllCoupons().single(new ArrayList<Coupon>())
                .subscribeWith(new DisposableSingleObserver<List<Coupon>>() {

                    @Override
                    public void onSuccess(List<Coupon> coupons) {
                        List<ListItem> items = new ArrayList<>();
                        // An empty result goes straight to showEmpty, so no MoreItem is added. For
                        // example, two coupons produce three entries: two CouponItems of type 1
                        // followed by one MoreItem.
                        if (coupons.isEmpty()) {
                            view.showEmpty();
                            return;
                        }

                        for (Coupon coupon : coupons) {
                            items.add(new CouponItem(1, coupon));
                        }

                        items.add(new MoreItem());

                        view.showCoupons(items);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including more than one emission, shows the error state,
                        // and its retry button calls loadCoupons again.
                        view.showError();
                    }
                }));
    }
}
