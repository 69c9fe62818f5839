package com.torlanix.module.coupon.model;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * A coupon of the cart as the online-use screen shows it.
 */
public final class CouponSummary {
    /** The member's own coupon (slave) id, which the cart selects. */
    public int id;
    /** The e-coupon's id, which its detail screen opens. */
    public int couponId;
    public int shopId;
    public String code;
    public String couponType;
    public double discountPrice;
    public TorlanixDate startDateTime;
    public TorlanixDate endDateTime;
    /** Largest discount as a fraction of the price. */
    public double maxDiscountRate;
    public double minPrice;
    public boolean hasMinPrice;
    public boolean isAchieveUsingMinPrice;
    public boolean canUseOnline;
    public boolean canUseOffline;

    public CouponSummary(Builder builder) {
        id = builder.id;
        couponId = builder.eCouponId;
        shopId = builder.shopId;
        code = builder.code;
        couponType = builder.eCouponTypeDef != null ? builder.eCouponTypeDef : builder.typeDef;
        discountPrice = builder.discountPrice;
        startDateTime = builder.usingStartDateTime;
        endDateTime = builder.usingEndDateTime;
        maxDiscountRate = builder.maxDiscountLimit;
        minPrice = builder.eCouponUsingMinPrice;
        hasMinPrice = builder.hasECouponUsingMinPrice;
        isAchieveUsingMinPrice = builder.isAchieveUsingMinPrice;
        canUseOnline = builder.isOnline;
        canUseOffline = builder.isOffline;
    }

    public static final class Builder {
        public String code;
        public double discountPrice;
        public String typeDef;
        public TorlanixDate usingEndDateTime;
        public TorlanixDate usingStartDateTime;
        public int id;
        public int shopId;
        public int eCouponId;
        public double maxDiscountLimit;
        public double eCouponUsingMinPrice;
        public boolean hasECouponUsingMinPrice;
        public boolean isAchieveUsingMinPrice;
        public boolean isOnline;
        public boolean isOffline;
        public String eCouponTypeDef;
    }
}
