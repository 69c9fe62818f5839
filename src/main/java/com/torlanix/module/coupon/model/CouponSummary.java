/*
 * Fills itself from a Builder passed to its public constructor. Builder has no build(), no
 * validation and no defaults beyond 0, false and null. Most fields are copied under new names, and
 * the coupon type is chosen from two builder fields.
 */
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
    public double discountRate;
    public int quantity;
    public TorlanixDate startDate;
    public double minAmount;
    public double maxAmount;
    public boolean collected;
    public boolean usable;
    public boolean expired;
    public boolean featured;
    public String imageUrl;
    public int status;
    private int remaining;
    private String title;
    private TorlanixDate endDate;

    public CouponSummary(Builder builder) {
        id = builder.id;
        couponId = builder.eCouponId;
        shopId = builder.shopId;
        code = builder.code;
        // eCouponTypeDef wins when non-null, otherwise typeDef is used. eCouponTypeDef "A" with
        // typeDef "B" gives "A", null with "B" gives "B", and both null gives null.
        couponType = builder.eCouponTypeDef != null ? builder.eCouponTypeDef : builder.typeDef;
        discountPrice = builder.discountPrice;
        // These dates are the use window (usingStartDateTime, usingEndDateTime), not startDate and
        // endDate, which are copied separately below.
        startDateTime = builder.usingStartDateTime;
        endDateTime = builder.usingEndDateTime;
        // Taken from maxDiscountLimit with no conversion.
        maxDiscountRate = builder.maxDiscountLimit;
        minPrice = builder.eCouponUsingMinPrice;
        hasMinPrice = builder.hasECouponUsingMinPrice;
        // Copied as given. Whether the cart reaches minPrice is decided by whoever fills the
        // builder and is not computed here.
        isAchieveUsingMinPrice = builder.isAchieveUsingMinPrice;
        // isOnline and isOffline become canUseOnline and canUseOffline.
        canUseOnline = builder.isOnline;
        canUseOffline = builder.isOffline;
        discountRate = builder.discountRate;
        // title, remaining and endDate land in private fields, reachable only inside
        // CouponSummary.
        title = builder.title;
        startDate = builder.startDate;
        endDate = builder.endDate;
        quantity = builder.quantity;
        remaining = builder.remaining;
        // status is copied unchecked, so any int is accepted.
        status = builder.status;
        minAmount = builder.minAmount;
        maxAmount = builder.maxAmount;
        collected = builder.collected;
        usable = builder.usable;
        expired = builder.expired;
        featured = builder.featured;
        imageUrl = builder.imageUrl;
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
        public double discountRate;
        public int quantity;
        public double minAmount;
        public double maxAmount;
        public boolean collected;
        public boolean usable;
        public boolean expired;
        public boolean featured;
        public String imageUrl;
        public int status;

        public int remaining;
        public TorlanixDate startDate;
        public String title;
        public TorlanixDate endDate;
    }
}
