/*
 * Maps a coupon usage list response to CouponDetail objects, one for each data entry in the order
 * received, and throws GetCouponHistoryException for a failed or empty response. The return code
 * is checked first, so a failed response fails with UNKNOWN and the server's Message even when it
 * carries data.
 */
package com.torlanix.module.coupon.service;

import com.torlanix.data.ApiCode;
import com.torlanix.data.model.ecoupon.ECouponUsingList;
import com.torlanix.data.model.ecoupon.ECouponUsingListData;
import com.torlanix.module.coupon.model.CouponDetail;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the coupon usage history; an empty or missing data list fails with EMPTY instead of
 * returning an empty list.
 */
public final class CouponHistoryMapper implements Function {

    public CouponHistoryMapper(CouponService couponService) {
        this.couponService = couponService;
    }

    final CouponService couponService;

    @Override
    public final Object apply(Object o) throws Exception {
        ECouponUsingList result = (ECouponUsingList) o;

        // Equals runs on the constant's string, so a null ReturnCode is also a failure.
        if (!ApiCode.API0001.toString().equals(result.ReturnCode)) {
            throw new GetCouponHistoryException(GetCouponHistoryException.ErrorCode.UNKNOWN, result.Message);
        }

        List<CouponDetail> detailList = new ArrayList<>();
        if (result.Data != null && !result.Data.isEmpty()) {
            for (ECouponUsingListData data : result.Data) {
                // A new builder for each entry keeps fields from one entry from carrying over to
                // the next.
                CouponDetail.Builder builder = new CouponDetail.Builder();
                builder.id = data.ECouponId;
                builder.name = data.ECouponName;
                builder.useTime = data.UsingDateTime;
                builder.useSource = data.UsingSource;
                builder.useType = data.UsingChannelType;
                // IsUsing false is shown as expired.
                builder.isExpired = !data.IsUsing;
                builder.expireTime = data.UsingEndDateTime;
                builder.slaveId = data.ECouponSlaveId;

                detailList.add(new CouponDetail(builder));
            }
        } else {
            // EMPTY is thrown with an empty message, unlike the UNKNOWN case, which passes the
            // server's Message.
            throw new GetCouponHistoryException(GetCouponHistoryException.ErrorCode.EMPTY, "");
        }
        return detailList;
    }
}
