/*
 * Builds coupon models from shop e-coupon API responses and works out each coupon's display status
 * from its type, its collect and use time windows, remaining stock and the member's own holding.
 * Network calls go through TorlaNixApiClient: each pipeline passes errors to the status
 * repository's errorConsumer, then maps or converts results, often with a mapper that receives
 * this service. A PublishSubject carries refresh events to subscribers. Status resolution reads
 * the first-download flag in SharePrefs and the app register time, and collecting a first-download
 * coupon sets that flag on some return codes.
 */
package com.torlanix.module.coupon.service;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.torlanix.AppMigration;
import com.torlanix.AppSettings;
import com.torlanix.data.ApiCode;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.ecoupon.SharePrefs;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.model.Coupon.CouponStatusFlags;
import com.torlanix.module.coupon.model.CouponOffline;
import com.torlanix.module.coupon.model.CouponSummary;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CouponService {

    /**
     * Shared sentinel compared by reference in CouponFlatMapCombiner, so an empty status list built
     * elsewhere will not match it.
     */
    static final ECouponStatusList emptyStatusList = new ECouponStatusList();

    /**
     * Shop sent with the list, exchange, verify and barcode calls; collectCoupon does not send it.
     */
    public final int shopId;

    /**
     * Sentinel compared by reference in buildCouponModel, where it is treated like null: the
     * coupon counts as not collected.
     */
    public static final ECouponMemberECouponStatusList emptyMemberStatus = new ECouponMemberECouponStatusList();

    /**
     * A PublishSubject has no replay, so a refresh emitted before a consumer subscribes never
     * reaches that consumer.
     */
    private final Subject<RefreshEvent> eventSubject = PublishSubject.create();

    /**
     * Holds the first-download picked flag, which collectCoupon sets and resolveCouponStatus
     * reads.
     */
    private final SharePrefs couponStore;
    /**
     * Holds the repository; its errorConsumer is attached to collect calls and its
     * fetchStatus is used by CouponFlatMapper.
     */
    public final ECouponStatusRepository statusRepository;
    /**
     * Supplies the name sent with both kinds of collect request.
     */
    public final AppSettings accountProvider;
    /**
     * Supplies the app register time that decides whether a first-download coupon is in range.
     */
    private final AppMigration timeProvider;
    /**
     * Used only to look up the app's version name.
     */
    private final Context context;

    public CouponService(Context context, int shopId,
                         ECouponStatusRepository coupons,
                         AppSettings account,
                         AppMigration time,
                         SharePrefs couponStore) {
        this.context = context;
        this.shopId = shopId;
        this.statusRepository = coupons;
        this.timeProvider = time;
        this.accountProvider = account;
        this.couponStore = couponStore;
    }

    /**
     * The consumer keeps receiving refresh events until the returned Disposable is disposed.
     */
    public final Disposable subscribe(final Consumer<RefreshEvent> consumer) {
        return eventSubject.subscribe(consumer);
    }

    /**
     * PublishSubject delivers on the calling thread, so subscribers run inside this call.
     */
    public final void refresh() {
        eventSubject.onNext(new RefreshEvent());
    }

    /**
     * The member's own coupons (my coupons), without a status of their own.
     */
    public final Flowable<List<Coupon>> getAllCoupons() {
        // doOnError only observes the failure; the error still reaches the subscriber after
        // errorConsumer has seen it.
        return TorlaNixApiClient.fetchMemberECouponList(shopId)
                .doOnError(statusRepository.errorConsumer)
                .map(new MemberCouponMapper(this));
    }

    public final Completable collectCoupon(int couponId, boolean isFirstDownload) {
        // The first-download request maps several return codes to distinct error types; the
        // ordinary request accepts only API0001.
        if (isFirstDownload) {
            return TorlaNixApiClient.setMemberFirstDownloadECouponByECouponId(couponId, accountProvider.getName())
                    .doOnError(statusRepository.errorConsumer)
                    .flatMapCompletable(new Function<ReturnCode, CompletableSource>() {
                        @Override
                        public CompletableSource apply(@NonNull ReturnCode returnCode) throws Exception {
                            // With no return code there is no server message to carry, so the
                            // error has only the UNKNOWN type.
                            if (returnCode == null) {
                                throw new CollectCouponException(CollectCouponException.ErrorType.UNKNOWN);
                            } else if (ApiCode.API0001.toString().equals(returnCode.ReturnCode)) {
                                // The picked flag is set before completing, so a later status
                                // check reports FIRST_DOWNLOAD_PICKED instead of USABLE.
                                couponStore.markEcouponFirstDownloadPicked();
                                return Completable.complete();
                            } else if (ApiCode.API0002.toString().equals(returnCode.ReturnCode)) {
                                // API0002 leaves the picked flag unset, so the coupon can still
                                // show as usable and be tried again.
                                throw new CollectCouponException(
                                        CollectCouponException.ErrorType.FAIL,
                                        returnCode.Message);
                            } else if (ApiCode.API0003.toString().equals(returnCode.ReturnCode)) {
                                // API0003 and API2001 both set the picked flag before failing, so
                                // the first-download offer stops showing as usable even though
                                // this call errors.
                                couponStore.markEcouponFirstDownloadPicked();
                                throw new CollectCouponException(
                                        CollectCouponException.ErrorType.FIRST_DOWNLOAD_INVALID,
                                        returnCode.Message);
                            } else if (ApiCode.API2001.toString().equals(returnCode.ReturnCode)) {
                                couponStore.markEcouponFirstDownloadPicked();
                                throw new CollectCouponException(
                                        CollectCouponException.ErrorType.FIRST_DOWNLOAD_ALREADY_COLLECTED,
                                        returnCode.Message);
                            } else {
                                // Any other code fails with UNKNOWN but keeps the server message
                                // for display.
                                throw new CollectCouponException(
                                        CollectCouponException.ErrorType.UNKNOWN,
                                        returnCode.Message);
                            }
                        }
                    });
        } else {
            // Ordinary collection sends no shop id, only the coupon id and account name.
            return TorlaNixApiClient.setMemberECouponByECouponId(couponId, accountProvider.getName())
                    .doOnError(statusRepository.errorConsumer)
                    .flatMapCompletable(new Function<ReturnCode, CompletableSource>() {
                        @Override
                        public CompletableSource apply(@NonNull ReturnCode returnCode) throws Exception {
                            // Only API0001 completes; every other code fails with UNKNOWN carrying
                            // the server message.
                            if (returnCode == null || !ApiCode.API0001.toString().equals(returnCode.ReturnCode)) {
                                throw new CollectCouponException(
                                        CollectCouponException.ErrorType.UNKNOWN,
                                        returnCode.Message);
                            } else {
                                return Completable.complete();
                            }
                        }
                    });
        }
    }

    /**
     * Exchanges the member's points for a point-exchange coupon; completes only on API0001.
     */
    public final Completable exchangeCoupon(int couponId) {
        // The version name from appVersion is sent as returned, so it is null when the package
        // lookup fails.
        return TorlaNixApiClient.exchangePointCoupon(shopId, couponId, appVersion())
                .doOnError(statusRepository.errorConsumer)
                .flatMapCompletable(new ExchangeResultMapper(this));
    }

    /**
     * Uses the member's coupon at a store now: its code and barcode.
     */
    public final Flowable<CouponOffline> useCouponOffline(int couponId) {
        // The verify response becomes a CouponOffline through CouponVerifyMapper, which is given
        // this service.
        return TorlaNixApiClient.setECouponVerify(shopId, couponId, appVersion())
                .doOnError(statusRepository.errorConsumer)
                .map(new CouponVerifyMapper(this));
    }

    /**
     * The code and barcode of one of the member's coupons (slaveId) shown again.
     */
    public final Flowable<CouponOffline> getCouponBarcode(int couponId, int slaveId) {
        // Unlike useCouponOffline, this sends the slave id and no app version.
        return TorlaNixApiClient.fetchECouponUsingBarcode(shopId, couponId, slaveId)
                .doOnError(statusRepository.errorConsumer)
                .map(new CouponBarcodeMapper(this));
    }

    /**
     * Produces one CouponSummary per cart coupon detail, in the same order; an empty detail list
     * gives an empty result. The cart must return a non-null list, as it is iterated directly.
     */
    public static List<CouponSummary> toCouponModels(ShoppingCartData shoppingCartData) {
        List<ECouponCouponDetail> eCouponCouponDetails = shoppingCartData
                .getECouponCouponDetailList();

        List<CouponSummary> couponSummaryList = new ArrayList<>();
        for (ECouponCouponDetail eCouponCouponDetail : eCouponCouponDetails) {
            CouponSummary.Builder builder = new CouponSummary.Builder();
            builder.code = eCouponCouponDetail.Code;
            builder.discountPrice = eCouponCouponDetail.DiscountPrice;
            builder.typeDef = eCouponCouponDetail.TypeDef;
            builder.usingEndDateTime = eCouponCouponDetail.UsingEndDateTime;
            builder.usingStartDateTime = eCouponCouponDetail.UsingStartDateTime;
            builder.id = eCouponCouponDetail.Id;
            builder.shopId = eCouponCouponDetail.ShopId;
            builder.eCouponId = eCouponCouponDetail.ECouponId;
            builder.maxDiscountLimit = eCouponCouponDetail.ECouponMaxDiscountLimit;
            builder.eCouponUsingMinPrice = eCouponCouponDetail.ECouponUsingMinPrice;
            builder.hasECouponUsingMinPrice = eCouponCouponDetail.HasECouponUsingMinPrice;
            builder.isAchieveUsingMinPrice = eCouponCouponDetail.IsAchieveUsingMinPrice;
            builder.isOnline = eCouponCouponDetail.IsOnline;
            builder.isOffline = eCouponCouponDetail.IsOffline;
            builder.eCouponTypeDef = eCouponCouponDetail.ECouponTypeDef;

            CouponSummary couponSummary = new CouponSummary(builder);
            couponSummaryList.add(couponSummary);
        }

        return couponSummaryList;
    }
    
    /**
     * Copies the catalogue fields from the detail, takes the member's identity fields from the
     * status when there is one, then resolves the status, passing where on as
     * resolveCouponStatus's from argument.
     */
    public final Coupon buildCouponModel(
            @NonNull ECouponDetail eCouponDetail,
            @Nullable ECouponMemberECouponStatusList memberECouponStatus,
            @NonNull Date now,
            @NonNull String where) {

        Coupon.Builder detailBuilder = new Coupon.Builder();
        detailBuilder.code = eCouponDetail.Code;
        detailBuilder.imageUrl = eCouponDetail.ImgUrl;
        detailBuilder.totalGiftLimit = eCouponDetail.TotalGiftLimit;
        detailBuilder.qtyLimit = eCouponDetail.QtyLimit;
        detailBuilder.discountPrice = eCouponDetail.DiscountPrice;
        detailBuilder.type = eCouponDetail.TypeDef;
        detailBuilder.startDateTime = eCouponDetail.StartDateTime;
        detailBuilder.endDateTime = eCouponDetail.EndDateTime;
        detailBuilder.usingEndDateTime = eCouponDetail.UsingEndDateTime;
        detailBuilder.usingStartDateTime = eCouponDetail.UsingStartDateTime;
        detailBuilder.totalQty = eCouponDetail.TotalQty;
        detailBuilder.id = eCouponDetail.Id;
        detailBuilder.name = eCouponDetail.Name;
        detailBuilder.description = eCouponDetail.Description;
        detailBuilder.ecouponWording = eCouponDetail.EcouponWording;
        detailBuilder.shopId = eCouponDetail.ShopId;
        detailBuilder.shopName = eCouponDetail.ShopName;
        detailBuilder.isSingleCode = eCouponDetail.IsSingleCode;
        detailBuilder.couponTotalCount = eCouponDetail.CouponTotalCount;
        detailBuilder.takeEndTimeWarningText = eCouponDetail.TakeEndTimeWarningText;
        detailBuilder.maxDiscountLimit = eCouponDetail.ECouponMaxDiscountLimit;
        detailBuilder.eCouponUsingMinPrice = eCouponDetail.ECouponUsingMinPrice;
        detailBuilder.hasECouponUsingMinPrice = eCouponDetail.HasECouponUsingMinPrice;
        detailBuilder.isOnline = eCouponDetail.IsOnline;
        detailBuilder.isOffline = eCouponDetail.IsOffline;
        detailBuilder.isMember = eCouponDetail.IsOffline;
        // The check lowercases TypeDef, so "Code" and "CODE" both give true.
        detailBuilder.isCode = isCodeType(eCouponDetail.TypeDef);
        // The remaining fields are set on the builder that setRate returns, and that builder is
        // the one built.
        Coupon.Builder builder = detailBuilder.setRate(eCouponDetail.ExchangePointCost);

        // An absent or sentinel status means the member holds nothing: the detail's own Id and
        // Code are used and the coupon is neither collected nor in use.
        if (memberECouponStatus == null || memberECouponStatus == CouponService.emptyMemberStatus) {
            builder.eCouponId = eCouponDetail.Id;
            builder.isCollected = false;
            builder.couponCode = eCouponDetail.Code;
            builder.isUsing = false;
        } else {
            // The member record's ECouponId is narrowed to int by the cast.
            builder.eCouponId = (int) memberECouponStatus.ECouponId;
            builder.isCollected = memberECouponStatus.HasNormalCoupon;
            builder.couponCode = memberECouponStatus.CouponCode;
            builder.isUsing = memberECouponStatus.IsUsing;
        }

        // Stock counts as remaining only when CouponTotalCount is above zero; with 0, a coupon
        // inside its collect window resolves to SOLD_OUT.
        builder.status = resolveCouponStatus(
                eCouponDetail.TypeDef,
                eCouponDetail.StartDateTime.getTimeLong(),
                eCouponDetail.EndDateTime.getTimeLong(),
                eCouponDetail.UsingStartDateTime.getTimeLong(),
                eCouponDetail.UsingEndDateTime.getTimeLong(),
                (eCouponDetail.CouponTotalCount > 0),
                memberECouponStatus, now,
                eCouponDetail.CouponTotalCount,
                where);

        return builder.build();
    }

    /**
     * Type checks run in a fixed order: member, gift or code, point exchange, first download, else
     * NONE. Opencard and birthday also pass isGiftType, but the member branch comes first, so
     * those types never reach the collect-window checks.
     */
    @VisibleForTesting
    final int resolveCouponStatus(
            final String type,
            final long startTime,
            final long endTime,
            final long usingStartTime,
            final long usingEndTime,
            final boolean hasRemainedECoupon,
            final ECouponMemberECouponStatusList memberECouponStatus,
            final Date now,
            final int totalCount,
            final String from) {
        final int NOT_FOUND = CouponStatusFlags.NONE;

        // A member-type coupon the member does not hold gets NONE rather than a collect status.
        if (isMemberType(type)) {
            final int normalStatus
                    = getNormalCouponStatus(usingStartTime, usingEndTime, memberECouponStatus, now);
            if (normalStatus != NOT_FOUND) {
                return normalStatus;
            }

            return CouponStatusFlags.NONE;
        }

        // A held coupon's use-window status wins; otherwise the collect window and stock decide,
        // e.g. now before startTime gives COLLECT_NOT_STARTED.
        if (isGiftType(type) || isCodeType(type)) {
            final int normalStatus =
                    getNormalCouponStatus(usingStartTime, usingEndTime, memberECouponStatus, now);
            if (normalStatus != NOT_FOUND) {
                return normalStatus;
            }

            return getUsableStatus(startTime, endTime, hasRemainedECoupon, now);
        }

        if (isPointExchange(type)) {
            // From the point-exchange screen the member's holding is ignored and no cost or
            // balance is passed, so inside the window with stock the result is POINT_NO_PRICE.
            if ("arg_from_point_exchange".equals(from)) {
                return getPointExchangeStatus(startTime, endTime, totalCount, null, null, now);
            }

            // Same steps as getNormalCouponStatus, except a held coupon inside its use window
            // reports EXCHANGED instead of ACTIVE.
            int normalStatus;
            if (memberECouponStatus == null
                    || !memberECouponStatus.HasNormalCoupon) {
                normalStatus = NOT_FOUND;
            } else if (memberECouponStatus.IsUsing) {
                normalStatus = CouponStatusFlags.USED;
            } else {
                if (now.getTime() < usingStartTime) {
                    normalStatus = CouponStatusFlags.NOT_STARTED;
                } else if (now.getTime() > usingEndTime) {
                    normalStatus = CouponStatusFlags.EXPIRED;
                } else {
                    normalStatus = CouponStatusFlags.EXCHANGED;
                }
            }

            if (normalStatus != NOT_FOUND) {
                return normalStatus;
            }

            return getUsableStatus(startTime, endTime, hasRemainedECoupon, now);
        }

        // Order matters: the held status comes first, then the collect window and stock, then the
        // picked flag, and only then the register-time check.
        if (isFirstDownloadType(type)) {
            int normalStatus =
                    getNormalCouponStatus(usingStartTime, usingEndTime, memberECouponStatus, now);
            if (normalStatus != NOT_FOUND) {
                return normalStatus;
            }

            int usableStatus = getUsableStatus(startTime, endTime, hasRemainedECoupon, now);
            if (usableStatus != CouponStatusFlags.USABLE) {
                return usableStatus;
            }

            if (couponStore.isEcouponFirstDownloadPicked()) {
                return CouponStatusFlags.FIRST_DOWNLOAD_PICKED;
            }

            // Both bounds are inclusive: with start 1000 and end 2000, a register time of 2000 is
            // USABLE and 2500 gives FIRST_DOWNLOAD_OUT_OF_RANGE.
            long registerTime = timeProvider.getAppRegisterTime();
            if (registerTime >= startTime && registerTime <= endTime) {
                usableStatus = CouponStatusFlags.USABLE;
            } else {
                usableStatus = CouponStatusFlags.FIRST_DOWNLOAD_OUT_OF_RANGE;
            }
            return usableStatus;
        }

        // Any type that matches none of the checks, such as an unrecognised value, gets NONE.
        return CouponStatusFlags.NONE;
    }

    /**
     * The window checks are strict comparisons, so now equal to startTime or endTime counts as
     * inside. totalCount is unboxed and must be non-null. With stock 5, cost 100 and balance 80
     * the result is POINT_NOT_ENOUGH, and with a balance of 100 it is POINT_ENOUGH.
     */
    @VisibleForTesting
    public static int getPointExchangeStatus(
            final long startTime,
            final long endTime,
            final Integer totalCount,
            final Double pointCost,
            final Double balancePoint,
            final Date now) {

        if (now.getTime() < startTime) {
            return CouponStatusFlags.COLLECT_NOT_STARTED;

        } else if (now.getTime() > endTime) {
            return CouponStatusFlags.COLLECT_EXPIRED;
        }

        // Stock is checked before points, so a sold-out coupon reports SOLD_OUT whatever the
        // balance.
        if (totalCount > 0) {
            if (pointCost != null && balancePoint != null) {
                if (balancePoint >= pointCost) {
                    return CouponStatusFlags.POINT_ENOUGH;

                } else {
                    return CouponStatusFlags.POINT_NOT_ENOUGH;
                }

            } else {
                return CouponStatusFlags.POINT_NO_PRICE;
            }
        } else {
            return CouponStatusFlags.SOLD_OUT;
        }
    }


    /**
     * The collect window is inclusive at both ends; stock is checked only after the window, so an
     * expired coupon reports COLLECT_EXPIRED even with stock left.
     */
    private static int getUsableStatus(final long startTime,
                                           final long endTime,
                                           final boolean hasRemainedECoupon,
                                           final Date now) {
        if (now.getTime() < startTime) {
            return CouponStatusFlags.COLLECT_NOT_STARTED;
        }

        if (now.getTime() > endTime) {
            return CouponStatusFlags.COLLECT_EXPIRED;
        }

        if (hasRemainedECoupon) {
            return CouponStatusFlags.USABLE;
        }

        return CouponStatusFlags.SOLD_OUT;
    }

    /**
     * NONE here means the member holds no normal coupon, and callers then fall back to other
     * checks. IsUsing is checked before the times, so a used coupon past its end reports USED, not
     * EXPIRED.
     */
    private static int getNormalCouponStatus(
            final long usingStartTime,
            final long usingEndTime,
            final ECouponMemberECouponStatusList urStatus,
            final Date now) {
        if (urStatus == null || !urStatus.HasNormalCoupon) {
            return CouponStatusFlags.NONE;
        }

        if (urStatus.IsUsing) {
            return CouponStatusFlags.USED;
        }

        if (now.getTime() < usingStartTime) {
            return CouponStatusFlags.NOT_STARTED;

        } else if (now.getTime() > usingEndTime) {
            return CouponStatusFlags.EXPIRED;

        } else {
            return CouponStatusFlags.ACTIVE;
        }
    }

    /**
     * Unlike the other type checks, this accepts null or empty input and returns false for it.
     */
    public static boolean isBirthday(String type) {
        return !TextUtils.isEmpty(type) && type.toLowerCase().equals("birthday");
    }

    /**
     * Matching is case-insensitive by lowercasing; type must be non-null because toLowerCase is
     * called on it directly.
     */
    private static boolean isGiftType(String type) {
        return type.toLowerCase().equals("drawout")
                || type.toLowerCase().equals("opencard")
                || type.toLowerCase().equals("birthday");
    }

    public static boolean isPointExchange(final String type) {
        return type.toLowerCase().equals("pointexchange");
    }

    /**
     * Point exchange and any unrecognised type count as general, e.g. "PointExchange" gives true.
     */
    public static boolean isGeneralType(final String type) {
        return !isGiftType(type) && !isCodeType(type) && !isFirstDownloadType(type);
    }

    /**
     * Every member type is also a gift type, which is why resolveCouponStatus tests this check
     * first.
     */
    public static boolean isMemberType(final String type) {
        return type.toLowerCase().equals("opencard")
                || type.toLowerCase().equals("birthday");
    }

    public static boolean isCodeType(String type) {
        return type.toLowerCase().equals("code");
    }

    public static boolean isFirstDownloadType(String type) {
        return type.toLowerCase().equals("firstdownload");
    }

    /** The app's version name, which the exchange and verify calls send. */
    private String appVersion() {
        // Flags of 0 ask for the basic package info only, which includes versionName.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            // the app's own package is always found
            return null;
        }
    }

    /**
     * Carries no data; subscribers react only to its arrival.
     */
    public static final class RefreshEvent { }
}
