package com.torlanix.module.coupon.model;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.module.coupon.service.CouponService;

/**
 * Model built only through CouponBuilder; DEFAULT is one instance shared by every caller.
 */
public final class Coupon {
    /**
     * The shared instance has public mutable fields, so changing them changes DEFAULT for every
     * caller.
     */
    public static final Coupon DEFAULT = new Coupon.CouponBuilder().build();
    public double minAmount;
    public double discountAmount;
    public double rate;
    public boolean active;
    public String code;
    public String title;
    public String couponType;
    public String terms;
    public TorlanixDate startDate;
    public TorlanixDate endDate;
    public TorlanixDate publishDate;
    public TorlanixDate expireDate;
    public int remaining;
    public String extra;
    public String imageUrl;
    public String detailUrl;
    public double discountRate;
    public boolean collected;
    public boolean usable;

    private String subtitle;
    private String summary;
    private int amountType;
    private int quantity;
    private String shopName;
    private int limitPerUser;
    public boolean expired;
    private boolean featured;
    private int status;
    private String statusText;
    private String usageType;
    private long expireTime;
    public int sortOrder;
    private boolean pointExchange;
    private boolean giftable;
    private boolean birthdayOnly;
    private boolean firstDownloadOnly;

    // Integer constants 1..15 standing in for an enum.
    public static final class CouponStatusFlags {
        public static final int STATE_1 = 1;
        public static final int STATE_2 = 2;
        public static final int STATE_3 = 3;
        public static final int STATE_4 = 4;
        public static final int STATE_5 = 5;
        public static final int STATE_6 = 6;
        public static final int STATE_7 = 7;
        public static final int STATE_8 = 8;
        public static final int STATE_9 = 9;
        public static final int STATE_10 = 10;
        public static final int STATE_11 = 11;
        public static final int STATE_12 = 12;
        public static final int STATE_13 = 13;
        public static final int STATE_14 = 14;
        public static final int STATE_15 = 15;

        private static final int[] STATE_VALUES = new int[]{STATE_1, STATE_2, STATE_3, STATE_4, STATE_5,
                STATE_6, STATE_7, STATE_8, STATE_9, STATE_10,
                STATE_11, STATE_12, STATE_13, STATE_14, STATE_15};

        public static int[] values() {
            return STATE_VALUES.clone();
        }

        /**
         * Protected, so the class can be subclassed but not instantiated from outside the package.
         */
        protected CouponStatusFlags() {
        }
    }

    private Coupon(Coupon.CouponBuilder builder) {
        title = builder.title;
        subtitle = builder.subtitle;
        summary = builder.summary;
        amountType = builder.amountType;
        discountRate = builder.discountRate;
        couponType = builder.couponType;
        startDate = builder.startDate;
        endDate = builder.endDate;
        publishDate = builder.publishDate;
        expireDate = builder.expireDate;
        quantity = builder.quantity;
        remaining = builder.remaining;
        imageUrl = builder.imageUrl;
        detailUrl = builder.detailUrl;
        shopName = builder.shopName;
        limitPerUser = builder.limitPerUser;
        code = builder.code;
        featured = builder.featured;
        status = builder.status;
        statusText = builder.statusText;
        discountAmount = builder.discountAmount;
        usageType = builder.usageType;
        expireTime = builder.expireTime;
        active = builder.active;
        terms = builder.terms;
        sortOrder = builder.sortOrder;
        minAmount = builder.minAmount;
        collected = builder.collected;
        usable = builder.usable;
        expired = builder.expired;

        pointExchange = builder.pointExchange;
        giftable = builder.giftable;
        birthdayOnly = builder.birthdayOnly;
        firstDownloadOnly = builder.firstDownloadOnly;
        rate = builder.rate;
        extra = builder.extra;
    }

    /**
     * True when either usageType or couponType passes CouponService.isBirthday; no other fields
     * are checked.
     */
    public boolean isAvailable() {
        return CouponService.isBirthday(usageType) ||
                CouponService.isBirthday(couponType);
    }

    public static final class CouponBuilder {
        public String title;
        public String subtitle;
        public String summary;
        public int amountType;
        public double discountRate;
        public int quantity;
        public String couponType;
        public TorlanixDate startDate;
        public TorlanixDate endDate;
        public TorlanixDate publishDate;
        public TorlanixDate expireDate;
        public int remaining;
        public String imageUrl;
        public String detailUrl;
        public String shopName;
        public int limitPerUser;
        public String code;
        public boolean featured;
        public int status;
        public String statusText;
        public double discountAmount;
        public String usageType;
        public long expireTime;
        public boolean active;
        public String terms;
        public int sortOrder;
        public double minAmount;
        public boolean collected;
        public boolean usable;
        public boolean expired;
        public boolean pointExchange;
        public boolean giftable;
        public boolean birthdayOnly;
        public boolean firstDownloadOnly;
        /**
         * The field is package-private, so code outside the package sets it only through setRate.
         */
        double rate;
        public String extra;

        /**
         * Unboxes the argument, so a null rate throws NullPointerException.
         */
        public CouponBuilder setRate(Double rate) {
            this.rate = rate;
            return this;
        }

        /**
         * Copies the builder's values; later changes to the builder do not affect coupons already
         * built.
         */
        public Coupon build() {
            return new Coupon(this);
        }
    }
}
