/*
 * Loads a coupon's detail together with the member's status for it, turns them into a Coupon
 * model, and tells the view what to show and which action to offer. buildDetailSingle zips the two
 * requests. DetailObserver handles the result: it stores it in detailData and sets the action
 * button and share menu by coupon status and origin. collectCoupon reuses detailData, so it only
 * works after a detail has loaded. If the user is not logged in, it sets collecting and opens
 * login; the next loadDetail, run on resume, sees the flag and retries the collect.
 */
package com.torlanix.module.coupon.ui.detail;

import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.module.base.navigation.MemberAccessor;
import com.torlanix.module.base.retrofit.DisposableHolder;
import com.torlanix.module.coupon.CouponResourceIds;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.service.CollectCouponException;
import com.torlanix.module.coupon.service.CouponService;
import com.torlanix.module.coupon.service.CouponDetailMapper;
import com.torlanix.module.coupon.service.MemberStatusMapper;
import com.torlanix.module.coupon.service.ECouponStatusRepository;
import com.torlanix.module.coupon.service.GetCouponDetailException;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.Date;

public final class DetailPresenter implements DetailContract.Presenter {

    private final DisposableHolder apiClient;
    final DetailContract.View view;
    final CouponService couponService;
    private final int couponId;
    final String from;
    private final MemberAccessor memberManager;

    public DetailPresenter(DetailContract.View view, DisposableHolder apiClient, CouponService couponService,
                    int couponId, String from, MemberAccessor memberManager) {
        this.view = view;
        this.apiClient = apiClient;
        this.couponService = couponService;
        this.couponId = couponId;
        this.from = from;
        this.memberManager = memberManager;
    }

    /**
     * Set when a collect was cut short by the login screen; cleared by loadDetail when it retries
     * and by either outcome of a collect request.
     */
    boolean collecting;
    /**
     * The last successful result; null until the first load succeeds, and while null,
     * collectCoupon does nothing.
     */
    DetailData detailData;

    @Override
    public void loadDetail() {
        // The retry path needs both the flag and a login; a user who returns from login without
        // signing in falls through to a plain reload with the flag still set.
        if (collecting && memberManager.isLoggedIn()) {
            // Cleared before the request so that another loadDetail call does not take this branch
            // and start a second collect.
            collecting = false;

            apiClient.add(buildDetailSingle()
                .subscribeWith(new DetailObserver() {
                    @Override
                    public void showDetail(DetailData data) {
                        // super.showDetail must run first, because it stores detailData, which
                        // collectCoupon needs, and draws the screen.
                        super.showDetail(data);

                        Coupon coupon = couponService
                            .buildCouponModel(data.detail, data.memberStatusList, new Date(), from);


                        // Collectable, unavailable and invalidated statuses retry the collect, and
                        // collected states only inform the user; any other status, such as out of
                        // stock, leaves the screen as drawn.
                        switch (coupon.status) {
                            case Coupon.CouponStatusFlags.COLLECTABLE:
                            case Coupon.CouponStatusFlags.UNAVAILABLE:
                            case Coupon.CouponStatusFlags.INVALIDATED:
                                collectCoupon();
                                break;
                            case Coupon.CouponStatusFlags.COLLECTED_BEFORE_USE_TIME:
                            case Coupon.CouponStatusFlags.COLLECTED_AFTER_USE_TIME:
                            case Coupon.CouponStatusFlags.COLLECTED:
                                view.showInfoDialog(CouponResourceIds.CouponStringIds.coupon_detail_has_collected);
                                break;
                            case Coupon.CouponStatusFlags.USED:
                                view.showInfoDialog(CouponResourceIds.CouponStringIds.coupon_detail_has_collected_and_used);
                                break;
                        }
                    }
                }));
            return;
        }
        // Only the plain load shows the progress indicator; the retry path above does not.
        view.showProgress();
        apiClient.add(buildDetailSingle()
            .subscribeWith(new DetailObserver()));
    }

    private Single<DetailData> buildDetailSingle() {
        CouponService detailService = couponService;
        int detailCouponId = couponId;
        ECouponStatusRepository statusRepository = detailService.statusRepository;
        // Errors of the detail request go to the status repository's error consumer before
        // reaching the zip; if the request completes without an item, a newly created
        // ECouponDetail is emitted instead.
        final Single<ECouponDetail> detailSingle = TorlaNixApiClient.getECouponDetail(detailCouponId)
            .doOnError(statusRepository.errorConsumer)
            .map(new CouponDetailMapper(detailService))
            .single(new ECouponDetail());

        // The member status is fetched for the coupon id as a string; an empty result yields
        // CouponService.emptyMemberStatus.
        final Single<ECouponMemberECouponStatusList> memberStatusSingle = couponService.statusRepository
            .fetchStatus(String.valueOf(couponId), "0")
            .map(new MemberStatusMapper(couponService))
            .single(CouponService.emptyMemberStatus);

        // Zip waits for both results; if either request fails, the combined Single fails and
        // DetailObserver.onError receives that error.
        return Single.zip(detailSingle, memberStatusSingle, new BiFunction<ECouponDetail,
            ECouponMemberECouponStatusList, DetailData>() {
            @Override
            public DetailData apply(@NonNull ECouponDetail cd,
                                    @NonNull ECouponMemberECouponStatusList ms) throws Exception {
                return new DetailData(cd, ms);
            }
        });
    }

    class DetailObserver extends DisposableSingleObserver<DetailData> {
        @Override
        public void onSuccess(DetailData data) {
            showDetail(data);
        }

        @Override
        public void onError(Throwable e) {
            // Any failure hides the share menu; only a GetCouponDetailException with code EMPTY
            // shows the empty state, and every other error shows the generic error.
            view.setMenuVisible(false);

            if (e instanceof GetCouponDetailException
                && ((GetCouponDetailException) e).errorCode == GetCouponDetailException.ErrorCode.EMPTY) {
                view.showEmpty();
                return;
            }

            view.showError();
        }

        public void showDetail(DetailData data) {
            // Stored before anything else so that collectCoupon, called by subclasses after this
            // method, works on the data just loaded.
            detailData = data;

            // The model below is built against the current time, so the shown status depends on
            // when this runs; both end times go to scheduleRefresh as moments when that status may
            // change.
            view.scheduleRefresh(data.detail.UsingEndDateTime.getTimeLong());
            view.scheduleRefresh(data.detail.EndDateTime.getTimeLong());

            Coupon coupon = couponService.buildCouponModel(detailData.detail, detailData.memberStatusList,
                new Date(), from);

            // a missing status is treated as unknown
            int status = coupon.status == 0
                ? Coupon.CouponStatusFlags.UNKNOWN : coupon.status;

            view.showCoupon(coupon);

            // Screens opened from the shopping cart or from point exchange get no action buttons
            // at all, while the share menu below is hidden only for the shopping cart origin.
            if ("arg_from_shopping_cart".equals(from)
                || "arg_from_point_exchange".equals(from)) {
                view.hideButtons();
            } else {
                // Disabled states show a reason text; any status not listed here reaches default,
                // which shows an error and finishes the screen.
                switch (status) {
                    case Coupon.CouponStatusFlags.USED:
                        view.setAction(DetailContract.ActionTag.DISABLED, CouponResourceIds.CouponStringIds.detail_action_used);
                        break;
                    case Coupon.CouponStatusFlags.COLLECTED:
                    case Coupon.CouponStatusFlags.EXCHANGED:
                        // A coupon neither used in store nor a code coupon gets no action text
                        // change here.
                        if (coupon.isMember) {
                            view.setActionTextRes(DetailContract.ActionTag.USE_OFFLINE);
                        } else if (coupon.isCode) {
                            view.setActionTextRes(DetailContract.ActionTag.USE_ONLINE);
                        }
                        break;
                    case Coupon.CouponStatusFlags.COLLECTABLE:
                        view.setActionTextRes(DetailContract.ActionTag.COLLECT);
                        break;
                    case Coupon.CouponStatusFlags.UNAVAILABLE:
                    case Coupon.CouponStatusFlags.INVALIDATED:
                        view.setAction(DetailContract.ActionTag.DISABLED, CouponResourceIds.CouponStringIds.coupon_list_item_status_invalidate);
                        break;
                    case Coupon.CouponStatusFlags.OUT_OF_STOCK:
                        view.setAction(DetailContract.ActionTag.DISABLED, CouponResourceIds.CouponStringIds.coupon_list_item_status_out_of_stock);
                        break;
                    case Coupon.CouponStatusFlags.COLLECTED_BEFORE_USE_TIME:
                    case Coupon.CouponStatusFlags.BEFORE_COLLECT_TIME:
                        view.setAction(DetailContract.ActionTag.DISABLED, CouponResourceIds.CouponStringIds.coupon_detail_no_action_reason_before_time);
                        break;
                    case Coupon.CouponStatusFlags.COLLECTED_AFTER_USE_TIME:
                    case Coupon.CouponStatusFlags.AFTER_COLLECT_TIME:
                        view.setAction(DetailContract.ActionTag.DISABLED, CouponResourceIds.CouponStringIds.coupon_detail_no_action_reason_after_time);
                        break;
                    default:
                        view.showErrorAndFinish();
                        break;
                }
            }

            // Example: a member, code or general type hides the share item; any other type shows
            // it unless the origin is the shopping cart.
            boolean shareMenuVisible = !CouponService.isMemberType(coupon.type)
                && !CouponService.isCodeType(coupon.type)
                && !CouponService.isGeneralType(coupon.type)
                && !"arg_from_shopping_cart".equals(from);

            view.setMenuVisible(shareMenuVisible);
        }
    }

    @Override
    public boolean isLoggedIn() {
        return memberManager.isLoggedIn();
    }

    @Override
    public void onActionClick(int tag) {
        // DISABLED and any other tag do nothing; COLLECT goes through collectCoupon and its login
        // check.
        switch (tag) {
            case DetailContract.ActionTag.COLLECT:
                collectCoupon();
                break;
            case DetailContract.ActionTag.USE_OFFLINE:
                view.showOfflineUseConfirm();
                break;
            case DetailContract.ActionTag.USE_ONLINE:
                view.openHome();
                break;
        }
    }

    void collectCoupon() {
        // There is nothing to collect before a detail has loaded.
        if (detailData == null) {
            return;
        }

        // The model is rebuilt from the stored data with the current time rather than reused from
        // the last draw.
        final Coupon coupon = couponService
            .buildCouponModel(detailData.detail, detailData.memberStatusList, new Date(), from);

        if (memberManager.isLoggedIn()) {
            view.startLoading();
            // andThen makes the detail fetch wait until the collect request completes, so the
            // screen redraws with the status after collecting; the first-download flag follows
            // from the coupon type.
            apiClient.add(couponService.collectCoupon(coupon.id, CouponService.isFirstDownloadType(coupon.type))
                .andThen(buildDetailSingle())
                .subscribeWith(new DetailObserver() {
                    @Override
                    public void showDetail(DetailData data) {
                        // Clears the flag whichever path started the collect, then tells the
                        // service to refresh before redrawing.
                        collecting = false;
                        view.showCollectSuccess();
                        couponService.refresh();

                        super.showDetail(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        collecting = false;
                        // Collect failures for first-download coupons that are already collected
                        // or invalid show a fixed message with an empty detail and refresh the
                        // service. Other collect failures show the server's message. Any other
                        // error falls back to the shared handling, which hides the menu and shows
                        // the empty or error state.
                        if (e instanceof CollectCouponException) {
                            CollectCouponException ce = (CollectCouponException) e;
                            switch (ce.errorType) {
                                case FIRST_DOWNLOAD_ALREADY_COLLECTED:
                                case FIRST_DOWNLOAD_INVALID:
                                    view.showAlert(CouponResourceIds.CouponStringIds.coupon_collect_error_first_download_invalid, "");
                                    couponService.refresh();
                                    break;
                                default:
                                    view.showAlert(CouponResourceIds.CouponStringIds.ecoupon_get_fail_title, ce.serverMessage);
                            }

                        } else {
                            super.onError(e);
                        }
                    }
                }));

            return;
        }

        // Remembers the wish to collect and sends the user to login; the loadDetail that follows
        // on return performs the collect.
        collecting = true;
        view.openLogin();
    }

    /**
     * Pairs the detail with the member status list, exactly as produced by the zip in
     * buildDetailSingle.
     */
    final class DetailData {
        ECouponDetail detail;
        ECouponMemberECouponStatusList memberStatusList;

        public DetailData(ECouponDetail detail, ECouponMemberECouponStatusList memberStatusList) {
            this.detail = detail;
            this.memberStatusList = memberStatusList;
        }
    }
}
