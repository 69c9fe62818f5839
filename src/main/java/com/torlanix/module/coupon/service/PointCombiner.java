/*
 * Combines a point balance response and a point-exchange coupon list response, as an RxJava
 * BiFunction, into a PointListResult of the balance data and the built coupons. The list response
 * is validated first and the balance second, so the first failure decides which exception the
 * stream sees. buildPointCoupons copies each list item into a Coupon.Builder and sets its exchange
 * cost through setRate. For point-exchange types it also computes a status with
 * CouponService.getPointExchangeStatus from the item dates, remaining count, cost, the member's
 * total points and one shared time.
 */
package com.torlanix.module.coupon.service;

import android.support.annotation.NonNull;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.ecoupon.ECouponPointListItem;
import com.torlanix.data.model.ecoupon.ECouponPointListResponse;
import com.torlanix.data.model.memberzone.TotalBalancePointData;
import com.torlanix.data.model.memberzone.TotalBalancePointReturnCode;
import com.torlanix.module.coupon.model.Coupon;
import com.torlanix.module.coupon.model.Coupon.CouponStatusFlags;
import com.torlanix.module.coupon.ui.point.PointListResult;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Combines the point balance response with the point-exchange coupon list into one
 * PointListResult.
 */
public final class PointCombiner implements BiFunction {

    public PointCombiner(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object a, Object b) throws Exception {
        TotalBalancePointReturnCode balancePointCode = (TotalBalancePointReturnCode) a;
        ECouponPointListResponse pointListResponse = (ECouponPointListResponse) b;

        // Equals runs on the constant's string, so a null ReturnCode fails here too; when both
        // responses fail, the list error is the one thrown.
        if (!ApiCode.API0001.toString().equals(pointListResponse.ReturnCode)) {
            throw new GetCouponPointListException(GetCouponPointListException.ErrorCode.UNKNOWN);
        }

        // A null coupon list is reported as EMPTY. An empty but non-null list passes and gives no
        // coupons.
        if (pointListResponse.getShopECouponList() == null) {
            throw new GetCouponPointListException(GetCouponPointListException.ErrorCode.EMPTY);
        }

        // A failed balance is raised as a plain RuntimeException carrying the server message, not
        // as a typed exception.
        if (!ApiCode.API0001.toString().equals(balancePointCode.getReturnCode())) {
            throw new RuntimeException(balancePointCode.getMessage());
        }

        List<Coupon> coupons = buildPointCoupons(
                pointListResponse.getShopECouponList(), balancePointCode.getData());

        // The same balance data object is used for the status checks and is handed to the result.
        return new PointListResult(balancePointCode.getData(), coupons);
    }

    @NonNull
    private List<Coupon> buildPointCoupons(List<ECouponPointListItem> shopECouponList, TotalBalancePointData balancePointData) {
        List<Coupon> coupons = new ArrayList<>();
        // A single timestamp is shared by the whole list so every item is judged against the same
        // moment.
        Date now = new Date();

        for (ECouponPointListItem item : shopECouponList) {
            // The balance is read inside the loop, so null balance data fails only when the list
            // has at least one item.
            double totalBalancePoint = balancePointData.getTotalBalancePoint();
            Coupon.Builder itemBuilder = new Coupon.Builder();
            itemBuilder.id = item.Id;
            itemBuilder.type = item.TypeDef;
            itemBuilder.eCouponTypeDef = item.TypeDef;
            itemBuilder.discountPrice = item.DiscountPrice;
            itemBuilder.startDateTime = item.StartDateTime;
            itemBuilder.endDateTime = item.EndDateTime;
            itemBuilder.usingStartDateTime = item.UsingStartDateTime;
            itemBuilder.usingEndDateTime = item.UsingEndDateTime;
            itemBuilder.isOffline = item.IsOffline;
            // The remaining fields are set on the builder that setRate returns, not on
            // itemBuilder, and that builder is the one built.
            Coupon.Builder builder = itemBuilder.setRate(item.ExchangePointCost);
            builder.eCouponUsingMinPrice = item.ECouponUsingMinPrice;
            builder.eCouponCountWarningText = item.ECouponCountWarningText;
            builder.hasECouponUsingMinPrice = item.HasECouponUsingMinPrice;
            builder.couponTotalCount = item.CouponTotalCount;
            // Only point-exchange items get a computed status; every other type shows NONE.
            builder.status = CouponService.isPointExchange(item.TypeDef)
                    ? CouponService.getPointExchangeStatus(item.StartDateTime.getTimeLong(),
                    item.EndDateTime.getTimeLong(), item.CouponTotalCount, item.ExchangePointCost,
                    totalBalancePoint, now)
                    : CouponStatusFlags.NONE;
            // Coupons keep the order of the response list.
            coupons.add(builder.build());
        }

        return coupons;
    }
}
