/*
 * Presenter for the coupon list. It fetches e-coupons through TorlaNixApiClient and the
 * CouponService mapping steps, groups them by status into sections, builds header, coupon and
 * footer items, and pushes them to the View2. Constructing it registers it as the view's presenter
 * and subscribes to couponService, so every service emission triggers a refetch through onDetach.
 * A coupon click either collects the coupon at once when logged in, or stores it as pending in
 * PendingCouponStore's preferences for loadCoupons to collect later. While a collect runs, the
 * service subscription is taken out of the composite, and it is re-subscribed afterwards;
 * couponItems is the shared list that fetches replace and collects update.
 */
package com.torlanix.module.coupon.ui.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;

import com.torlanix.module.base.navigation.MemberAccessor;
import com.torlanix.module.coupon.CouponResourceIds.CouponStringIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CollectCouponException;
import com.torlanix.module.coupon.service.CouponFlatMapCombiner;
import com.torlanix.module.coupon.service.CouponFlatMapper;
import com.torlanix.module.coupon.service.CouponMapper;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.service.ECouponStatusRepository;
import com.torlanix.module.coupon.service.GetCouponListException;
import com.torlanix.module.coupon.service.PendingCouponStore;
import com.torlanix.module.coupon.ui.list.item.CouponItem;
import com.torlanix.module.coupon.ui.list.item.FooterItem;
import com.torlanix.module.coupon.ui.list.item.HeaderItem;
import com.torlanix.module.coupon.ui.list.item.ListItem;
import com.torlanix.module.coupon.ui.list.item.SelectableCouponItem;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CouponListModel implements CouponListContract.Presenter {
    /**
     * CompositeDisposable
     */
    final CompositeDisposable compositeDisposable;

    /**
     * Coupon list view
     */
    final CouponListContract.View2 view;

    /**
     * Coupon list items
     */
    List<ListItem> couponItems = new ArrayList<>();

    /**
     * CouponService manages the API requests and retrieves e-coupons information.
     */
    final CouponService couponService;

    /**
     * Application context
     */
    final Context context;

    /**
     * Accessor for the member login state
     */
    private final MemberAccessor memberAccessor;

    /**
     * Stores the pending coupon
     */
    private final PendingCouponStore pendingCouponStore;

    /**
     * Subscription to the coupon service updates.
     */
    private Disposable subscription;

    /**
     * Constructor
     *
     * @param context        Application context
     * @param compositeDisposable CompositeDisposable
     * @param view           UI interface
     * @param couponService  CouponService
     */
    public CouponListModel(final Context context,
                           final CouponService couponService,
                           final CouponListContract.View2 view,
                           final CompositeDisposable compositeDisposable,
                           final MemberAccessor memberAccessor,
                           final PendingCouponStore pendingCouponStore) {
        this.context = context;
        this.couponService = couponService;
        this.view = view;
        this.compositeDisposable = compositeDisposable;
        this.memberAccessor = memberAccessor;
        this.pendingCouponStore = pendingCouponStore;

        // Registering first matters: CouponListRefresher creates its adapter in setPresenter, and
        // setCouponList writes into that adapter, so the adapter must exist before any service
        // emission can start a fetch.
        this.view.setPresenter(this);
        this.subscribeCouponService();
    }

    void subscribeCouponService() {
        // Every emission, whatever its value, starts onDetach, which shows the progress view and
        // refetches. The Disposable is kept in subscription so collectCoupon can take it out of
        // the composite; a null result is simply not tracked.
        subscription = couponService.subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                CouponListModel.this.onDetach();
            }
        });
        if (subscription != null) {
            compositeDisposable.add(subscription);
        }
    }

    /**
     * Fetches coupons from the Torlanix Web API and then notifies the UI to update its data.
     */
    public final void fetchCoupons() {
        // Pipeline: the raw list for service.shopId is fetched, errors are first passed to the
        // status repository's errorConsumer, then the result is mapped and flat-mapped into
        // coupons. single(new ArrayList) turns a stream with no emission into an empty list, so
        // onSuccess also runs then, while more than one emission ends in onError.
        final CouponService service = couponService;
        final ECouponStatusRepository statusRepository = service.statusRepository;
        // subscribeWith returns the observer itself, which is a Disposable, so adding it to the
        // composite lets disposing the composite cancel an in-flight fetch.
        compositeDisposable.add((Disposable) TorlaNixApiClient.fetchECouponList(service.shopId)
                .doOnError(statusRepository.errorConsumer)
                .map(new CouponMapper(service))
                .flatMap(new CouponFlatMapper(service), new CouponFlatMapCombiner(service))
                .single(new ArrayList<>())
                .subscribeWith(new DisposableSingleObserver<List<Coupon>>() {
                    @Override
                    public void onSuccess(@NonNull List<Coupon> coupons) {
                        List<ListItem> items = new ArrayList<>();
                        // With no coupons at all, items stays empty and the view receives an empty
                        // list; in CouponListRefresher showLoading then shows emptyView.
                        if (!coupons.isEmpty()) {
                            Map<CouponSection, List<Coupon>> groups =
                                    CouponListModel.this.groupCouponsByStatus(coupons);
                            List<Coupon> availableCoupons = groups.get(CouponSection.AVAILABLE);
                            List<Coupon> collectedCoupons = groups.get(CouponSection.COLLECTED);
                            // With neither available nor collected coupons, only the available
                            // header and a footer are added. For example, a list holding only
                            // expired coupons yields that header, the footer, then the invalid
                            // header and its rows.
                            if (availableCoupons.isEmpty() && collectedCoupons.isEmpty()) {
                                items.add(new HeaderItem(CouponListModel.this.context.getString(
                                        CouponStringIds.coupon_list_item_separator_title_available)));
                                items.add(new FooterItem());
                            } else {
                                items.add(new HeaderItem(CouponListModel.this.context.getString(
                                        CouponStringIds.coupon_list_item_separator_title_available)));
                                if (!availableCoupons.isEmpty()) {
                                    // Sorted in place inside the grouped map by ascending
                                    // startDateTime, so the earliest-starting coupon is listed
                                    // first.
                                    Collections.sort(availableCoupons, new AvailableCouponComparator());
                                    for (Coupon coupon : availableCoupons) {
                                        // Only available coupons become SelectableCouponItem,
                                        // which is the type collectCoupon casts to when it looks
                                        // an id up.
                                        items.add(new SelectableCouponItem(1, coupon));
                                    }
                                }
                                if (!collectedCoupons.isEmpty()) {
                                    // Collected coupons are sorted by ascending usingEndDateTime,
                                    // so the one whose usage period ends soonest comes first.
                                    Collections.sort(collectedCoupons, new CollectedCouponComparator());
                                    for (Coupon coupon : collectedCoupons) {
                                        items.add(new CouponItem(2, coupon));
                                    }
                                }
                            }
                            // HIDDEN coupons are never turned into items. Invalid ones keep their
                            // server order, and their header appears only when at least one
                            // exists.
                            List<Coupon> invalidCoupons = groups.get(CouponSection.INVALID);
                            if (!invalidCoupons.isEmpty()) {
                                items.add(new HeaderItem(CouponListModel.this.context.getString(
                                        CouponStringIds.coupon_list_item_separator_title_invalid)));
                                for (Coupon coupon : invalidCoupons) {
                                    items.add(new CouponItem(3, coupon));
                                }
                            }
                        }
                        // The list is replaced, not mutated, so later lookups in findCouponItem
                        // search this new list.
                        CouponListModel.this.couponItems = items;
                        CouponListModel.this.view.setCouponList(CouponListModel.this.couponItems);
                        // In CouponListRefresher showLoading chooses the list or the empty view,
                        // notifies the adapter and fires the refreshed listener.
                        CouponListModel.this.view.showLoading();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A GetCouponListException with errorCode EMPTY calls hideEmptyView; every
                        // other error, including other error codes, calls showEmptyView.
                        // couponItems is left unchanged in both cases.
                        if (throwable instanceof GetCouponListException) {
                            GetCouponListException getCouponListException
                                    = (GetCouponListException) throwable;
                            if (getCouponListException.errorCode
                                    == GetCouponListException.ErrorCode.EMPTY) {
                                CouponListModel.this.view.hideEmptyView();
                                return;
                            }
                        }

                        // In CouponListRefresher this shows the error view, whose action button
                        // calls onDetach to retry.
                        CouponListModel.this.view.showEmptyView();
                    }
                })
        );
    }

    /**
     * Collects a pending coupon if there is one, otherwise reloads the coupon list.
     */
    @Override
    public final void loadCoupons() {
        // Any stored id other than -1 counts as a pending coupon.
        boolean existPendingCoupon = pendingCouponStore.getPendingCouponId() != -1;

        /*
            if there is a pending coupon
              if (not login) clear pending coupon
              else (login) collect pending coupon -> clear pending coupon
            else (!existPendingCoupon) fetch coupon list data
         */
        if (existPendingCoupon) {
            if (memberAccessor.isLoggedIn()) {
                // The first-download flag comes from the same key onCouponClicked writes,
                // defaulting to false. The pending entry is cleared as soon as collectCoupon
                // returns, whatever the collect's outcome, so a pending coupon is attempted only
                // once.
                collectCoupon(pendingCouponStore.getPendingCouponId(),
                        pendingCouponStore.preferences.getBoolean(
                                "com.torlanix.module.coupon.pending_coupon_is_first_download", false));
                clearPendingCoupon();
            } else {
                // Logged out: the pending coupon is dropped without a collect and without
                // reloading the list.
                clearPendingCoupon();
            }
        } else {
            // No pending coupon: falls through to a normal reload.
            this.onDetach();
        }
    }

    /**
     * Shows the progress view and fetches the coupon list from the server.
     */
    @Override
    public final void onDetach() {
        // Also called by the service subscription, the retry button and the dialog OK button. In
        // CouponListRefresher hideLoading shows the progress bar, which the fetch callbacks later
        // swap for the list, empty or error view.
        view.hideLoading();
        this.fetchCoupons();
    }

    /**
     * Groups e-coupon list by the status.
     *
     * @param coupons e-coupons
     * @return The grouped e-coupon list map.
     */
    Map<CouponSection, List<Coupon>> groupCouponsByStatus(final List<Coupon> coupons) {
        // All four sections are filled with empty lists first, so groups.get(...) in fetchCoupons
        // never returns null and the later isEmpty checks need no null test.
        final Map<CouponSection, List<Coupon>> result = new HashMap<>();

        result.put(CouponSection.COLLECTED, new ArrayList<Coupon>());
        result.put(CouponSection.AVAILABLE, new ArrayList<Coupon>());
        result.put(CouponSection.INVALID, new ArrayList<Coupon>());
        result.put(CouponSection.HIDDEN, new ArrayList<Coupon>());

        // Group e-coupons by their status
        for (Coupon coupon : coupons) {
            CouponSection section;
            // TAKEN and COLLECTED share a section. Any status not listed here, such as an unknown
            // value, goes to HIDDEN, which fetchCoupons never displays.
            switch (coupon.status) {
                case Coupon.CouponStatusFlags.TAKEN:
                case Coupon.CouponStatusFlags.COLLECTED:
                    section = CouponSection.COLLECTED;
                    break;
                case Coupon.CouponStatusFlags.AVAILABLE:
                    section = CouponSection.AVAILABLE;
                    break;
                case Coupon.CouponStatusFlags.EXPIRED:
                case Coupon.CouponStatusFlags.USED:
                case Coupon.CouponStatusFlags.SOLD_OUT:
                    section = CouponSection.INVALID;
                    break;
                default:
                    section = CouponSection.HIDDEN;
            }
            result.get(section).add(coupon);
        }

        return result;
    }

    /**
     * OnCouponClick listener of item view
     */
    @Override
    public final void onCouponClicked(final Coupon coupon) {
        // Logged in: collect at once. Otherwise the coupon id and its first-download flag are
        // saved under the keys that loadCoupons and clearPendingCoupon use, so a later loadCoupons
        // after login can collect it.
        if (memberAccessor.isLoggedIn()) {
            collectCoupon(coupon.id, CouponService.isFirstDownloadType(coupon.type));
        } else {
            SharedPreferences.Editor idEditor = pendingCouponStore.preferences.edit();
            idEditor.putInt("com.torlanix.module.coupon.pending_coupon_id", coupon.id);
            idEditor.apply();
            boolean isFirstDownloadType = CouponService.isFirstDownloadType(coupon.type);
            SharedPreferences.Editor typeEditor = pendingCouponStore.preferences.edit();
            typeEditor.putBoolean("com.torlanix.module.coupon.pending_coupon_is_first_download",
                    isFirstDownloadType);
            typeEditor.apply();
            // In CouponListRefresher this opens the login navigation through NavigatorHelper.
            view.notifyDataChanged();
        }
    }

    private void clearPendingCoupon() {
        // Removes both pending keys that onCouponClicked writes, so the next loadCoupons sees no
        // pending coupon and just reloads.
        SharedPreferences.Editor idEditor = pendingCouponStore.preferences.edit();
        idEditor.remove("com.torlanix.module.coupon.pending_coupon_id");
        idEditor.apply();
        SharedPreferences.Editor typeEditor = pendingCouponStore.preferences.edit();
        typeEditor.remove("com.torlanix.module.coupon.pending_coupon_is_first_download");
        typeEditor.apply();
    }

    private void collectCoupon(final int couponId,
                               final boolean isFirstDownloadTypeCoupon) {
        // The id must belong to an available coupon or be absent: fetchCoupons builds only
        // available coupons as SelectableCouponItem, and a match of any other CouponItem type
        // fails this cast.
        SelectableCouponItem item = (SelectableCouponItem) findCouponItem(couponId);

        if (item != null) {
            // Sets the in-progress state before redrawing; onComplete reverses both flags.
            item.expanded = true;
            item.selected = false;
        }

        // 開始takeCoupon動畫
        view.setCouponList(couponItems);
        view.showLoading();

        // 動畫開始時，解除訂閱couponService
        if (subscription != null) {
            // CompositeDisposable.remove also disposes the subscription, so service emissions
            // cannot start a refetch that would replace couponItems during the collect; a new
            // subscription is created afterwards.
            compositeDisposable.remove(subscription);
        }
        compositeDisposable.add(couponService.collectCoupon(couponId,
                isFirstDownloadTypeCoupon)
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // Looked up again by id in the current couponItems instead of reusing the
                        // earlier reference, so it matches whatever list is set at completion
                        // time.
                        SelectableCouponItem item = (SelectableCouponItem) findCouponItem(couponId);

                        if (item != null) {
                            item.expanded = false;
                            item.selected = true;
                        }

                        CouponListModel.this.view.setCouponList(couponItems);
                        // In CouponListRefresher showError plays the slide-out animation on the
                        // collected coupon's row.
                        CouponListModel.this.view.showError(couponId);

                        // 領完優惠券要重新整理服務端的優惠券資料
                        couponService.refresh();

                        // 重新訂閱couponService
                        subscribeCouponService();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A CollectCouponException maps its errorType to a dialog: the two
                        // first-download cases use their own titles, and any other type shows the
                        // generic failure title with the server message. Only the
                        // non-CollectCouponException branch calls subscribeCouponService again;
                        // the OK button of each dialog calls onDetach in CouponListRefresher.
                        if (e instanceof CollectCouponException) {
                            final CollectCouponException exception = (CollectCouponException) e;
                            switch (exception.errorType) {
                                case FIRST_DOWNLOAD_INVALID:
                                    CouponListModel.this.view.removeCoupon(CouponStringIds.coupon_collect_error_first_download_invalid);
                                    break;
                                case FIRST_DOWNLOAD_ALREADY_COLLECTED:
                                    CouponListModel.this.view.removeCoupon(CouponStringIds.coupon_collect_error_first_download_already_collected);
                                    break;
                                default:
                                    CouponListModel.this.view.showDialog(CouponStringIds.ecoupon_get_fail_title, exception.serverMessage);
                                    break;
                            }
                        } else {
                            CouponListModel.this.view.removeCoupon(CouponStringIds.ecoupon_get_fail_title);
                            subscribeCouponService();
                        }
                    }
                }));
    }

    /**
     * Linear scan that returns the first CouponItem, subclasses included, whose coupon id matches.
     * It returns null when couponItems is null or nothing matches; header and footer items are
     * skipped.
     */
    CouponItem findCouponItem(final int couponId) {
        CouponItem foundItem = null;

        if (couponItems != null) {
            for (int index = 0; index < couponItems.size(); index++) {
                ListItem item = couponItems.get(index);
                if (item instanceof CouponItem) {
                    final CouponItem couponItem = (CouponItem) item;

                    if (couponItem.coupon.id == couponId) {
                        foundItem = couponItem;
                        break;
                    }
                }
            }
        }

        return foundItem;
    }

    @Override
    public final boolean isRefreshing() {
        // Returns the member login state, not whether a fetch is in progress.
        return memberAccessor.isLoggedIn();
    }

    /**
     * Module internal e-coupon section
     */
    enum CouponSection {
        /**
         * HIDDEN gathers statuses that groupCouponsByStatus does not list, and fetchCoupons never
         * renders it.
         */
        COLLECTED, AVAILABLE, INVALID, HIDDEN
    }

    /**
     * Comparator of available coupon
     */
    @VisibleForTesting
    static final class AvailableCouponComparator implements Comparator<Coupon> {
        @Override
        public int compare(Coupon lhs, Coupon rhs) {
            // Ascending order by startDateTime millis: for example 1000 against 2000 returns -1.
            // Explicit comparisons avoid the overflow that casting a long difference to int could
            // cause.
            long lhsTime = lhs.startDateTime.getTimeLong();
            long rhsTime = rhs.startDateTime.getTimeLong();

            if (lhsTime < rhsTime) {
                return -1;
            } else if (lhsTime == rhsTime) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    /**
     * Comparator of collected coupon
     */
    @VisibleForTesting
    static final class CollectedCouponComparator implements Comparator<Coupon> {
        @Override
        public int compare(Coupon lhs, Coupon rhs) {
            // Same three-way comparison, keyed on usingEndDateTime instead.
            long lhsTime = lhs.usingEndDateTime.getTimeLong();
            long rhsTime = rhs.usingEndDateTime.getTimeLong();

            if (lhsTime < rhsTime) {
                return -1;
            } else if (lhsTime == rhsTime) {
                return 0;
            } else {
                return 1;
            }
        }
    }
}
