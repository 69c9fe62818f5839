/*
 * Holds one coupon's data. A Coupon is filled from a Builder whose public fields are set one by
 * one and then copied across by the private constructor, several of them under new names. status
 * takes one of the CouponStatusFlags numbers, whose many aliases collapse onto fifteen values.
 * Once built, most fields stay public and writable, so a coupon can still change after build().
 */
package com.torlanix.module.coupon.model;

import com.torlanix.data.model.gson.TorlanixDate;
import com.torlanix.module.coupon.service.CouponService;

/**
 * Model built only through Coupon.Builder; DEFAULT is one instance shared by every caller.
 */
public final class Coupon {
    /**
     * Every field here is at its default: numbers 0, booleans false, references null, status 0.
     * Its fields stay public and writable, so an assignment to DEFAULT changes it for every
     * holder.
     */
    public static final Coupon DEFAULT = new Coupon.Builder().build();
    public int id;
    public int eCouponId;
    public int shopId;
    public String shopName;
    public String name;
    public String description;
    public String code;
    public String couponCode;
    public String imageUrl;
    public String type;
    public String eCouponTypeDef;
    public double discountPrice;
    public TorlanixDate startDateTime;
    /** End of the take (collect) window: the coupon's EndDateTime. */
    public TorlanixDate takeEndDateTime;
    public TorlanixDate usingStartDateTime;
    public TorlanixDate usingEndDateTime;
    public double minimumPrice;
    public boolean hasMinimumPrice;
    public double maxDiscountLimit;
    public boolean isOfflineUse;
    public boolean onlineUsable;
    /** Used in store: the member shows it at a store (its IsOffline). */
    public boolean isMember;
    /** A code coupon, entered with an online order. */
    public boolean isCode;
    /** Points the coupon costs in the point exchange (ExchangePointCost). */
    public double exchangePoint;
    public String exchangeButtonText;
    public int couponTotalCount;
    public boolean hasRemainedECoupon;
    public boolean isAppDrawOut;
    public boolean isWebDrawOut;
    public boolean isCollected;
    public boolean isUsing;
    /**
     * Copied unchecked from Builder.status. A builder left untouched gives 0, which matches none
     * of the CouponStatusFlags constants, since they run from 1 to 15.
     */
    public int status;
    public String totalGiftLimit;
    public int qtyLimit;
    public int totalQty;
    public String ecouponWording;
    public boolean isSingleCode;
    public String takeEndTimeWarningText;
    /**
     * Never set by the constructor, so every built coupon starts with false here; only a direct
     * assignment changes it.
     */
    public boolean noticeRead;
    public double minAmount;
    public double discountAmount;
    public double rate;
    public boolean active;
    public String title;
    public String couponType;
    public String terms;
    public TorlanixDate startDate;
    public TorlanixDate endDate;
    public TorlanixDate publishDate;
    public TorlanixDate expireDate;
    public int remaining;
    public String extra;
    public String detailUrl;
    public double discountRate;
    public boolean collected;
    public boolean usable;

    /**
     * The private fields below are filled by the constructor like the public ones but are
     * reachable only from inside Coupon.
     */
    private String subtitle;
    private String summary;
    private int amountType;
    private int quantity;
    private int limitPerUser;
    public boolean expired;
    private boolean featured;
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

        /**
         * Each state name maps onto one STATE_n, whose value is n. NONE is 1, and the list runs up
         * to FIRST_DOWNLOAD_OUT_OF_RANGE at 15.
         */
        public static final int NONE = STATE_1;
        public static final int USED = STATE_2;
        /** Collected, its use window not started yet. */
        public static final int NOT_STARTED = STATE_3;
        /** Collected, its use window over. */
        public static final int EXPIRED = STATE_4;
        /** Collected and inside its use window. */
        public static final int ACTIVE = STATE_5;
        /** Exchanged for points and inside its use window. */
        public static final int EXCHANGED = STATE_6;
        /**
         * 7 and 8 carry the aliases BEFORE_COLLECT_TIME and AFTER_COLLECT_TIME below, the
         * collect-window counterparts of 3 and 4.
         */
        public static final int COLLECT_NOT_STARTED = STATE_7;
        public static final int COLLECT_EXPIRED = STATE_8;
        /** Can be collected now. */
        public static final int USABLE = STATE_9;
        public static final int SOLD_OUT = STATE_10;
        public static final int POINT_ENOUGH = STATE_11;
        public static final int POINT_NOT_ENOUGH = STATE_12;
        public static final int POINT_NO_PRICE = STATE_13;
        public static final int FIRST_DOWNLOAD_PICKED = STATE_14;
        public static final int FIRST_DOWNLOAD_OUT_OF_RANGE = STATE_15;

        // The screens name the same states under their own words.
        public static final int UNKNOWN = NONE;
        /**
         * Two aliases share one number here: COLLECTED_NOT_STARTED and COLLECTED_BEFORE_USE_TIME
         * are both 3, so a test against either matches the same coupons.
         */
        public static final int COLLECTED_NOT_STARTED = NOT_STARTED;
        public static final int COLLECTED_BEFORE_USE_TIME = NOT_STARTED;
        public static final int COLLECTED_AFTER_USE_TIME = EXPIRED;
        public static final int USE_EXPIRED = EXPIRED;
        public static final int COLLECTED = ACTIVE;
        public static final int TAKEN = EXCHANGED;
        public static final int AVAILABLE_NOT_STARTED = COLLECT_NOT_STARTED;
        public static final int BEFORE_COLLECT_TIME = COLLECT_NOT_STARTED;
        public static final int CLOSED = COLLECT_EXPIRED;
        public static final int AFTER_COLLECT_TIME = COLLECT_EXPIRED;
        public static final int AVAILABLE = USABLE;
        public static final int COLLECTABLE = USABLE;
        public static final int OUT_OF_STOCK = SOLD_OUT;
        /**
         * OUT_OF_STOCK and INVALID both equal SOLD_OUT, which is 10. A switch on status therefore
         * cannot list both as case labels, because Java rejects the duplicate constant at compile
         * time.
         */
        public static final int INVALID = SOLD_OUT;
        public static final int POINT_EXCHANGEABLE = POINT_ENOUGH;
        /**
         * INVALIDATED is 14 and UNAVAILABLE is 15, the two first-download states.
         */
        public static final int INVALIDATED = FIRST_DOWNLOAD_PICKED;
        public static final int UNAVAILABLE = FIRST_DOWNLOAD_OUT_OF_RANGE;

        /**
         * Ascending, so index i holds i + 1. A new state has to be added here as well as above, or
         * values() will not report it.
         */
        private static final int[] STATE_VALUES = new int[]{STATE_1, STATE_2, STATE_3, STATE_4, STATE_5,
                STATE_6, STATE_7, STATE_8, STATE_9, STATE_10,
                STATE_11, STATE_12, STATE_13, STATE_14, STATE_15};

        /**
         * Returns a copy on each call, so a caller writing into the 15-element result cannot alter
         * STATE_VALUES or what the next caller gets.
         */
        public static int[] values() {
            return STATE_VALUES.clone();
        }

        /**
         * Only static constants live here; the constructor keeps code outside this package from
         * making instances.
         */
        protected CouponStatusFlags() {
        }
    }

    /**
     * Reached only through Builder.build(). It copies each builder field across once, so a field
     * added to Builder but not copied here stays at its default on every Coupon.
     */
    private Coupon(Coupon.Builder builder) {
        id = builder.id;
        eCouponId = builder.eCouponId;
        shopId = builder.shopId;
        shopName = builder.shopName;
        name = builder.name;
        description = builder.description;
        code = builder.code;
        couponCode = builder.couponCode;
        imageUrl = builder.imageUrl;
        type = builder.type;
        eCouponTypeDef = builder.eCouponTypeDef;
        discountPrice = builder.discountPrice;
        startDateTime = builder.startDateTime;
        // Renamed on the way in: Builder.endDateTime becomes takeEndDateTime. Below,
        // eCouponUsingMinPrice becomes minimumPrice, isOffline becomes isOfflineUse, isOnline
        // becomes onlineUsable and eCouponCountWarningText becomes exchangeButtonText.
        takeEndDateTime = builder.endDateTime;
        usingStartDateTime = builder.usingStartDateTime;
        usingEndDateTime = builder.usingEndDateTime;
        minimumPrice = builder.eCouponUsingMinPrice;
        hasMinimumPrice = builder.hasECouponUsingMinPrice;
        maxDiscountLimit = builder.maxDiscountLimit;
        isOfflineUse = builder.isOffline;
        onlineUsable = builder.isOnline;
        isMember = builder.isMember;
        isCode = builder.isCode;
        // exchangePoint and rate are both copied from Builder.rate, so they match on every built
        // coupon. For example, setRate(150.0) leaves 150.0 in each.
        exchangePoint = builder.rate;
        exchangeButtonText = builder.eCouponCountWarningText;
        couponTotalCount = builder.couponTotalCount;
        hasRemainedECoupon = builder.hasRemainedECoupon;
        isAppDrawOut = builder.isAppDrawOut;
        isWebDrawOut = builder.isWebDrawOut;
        isCollected = builder.isCollected;
        isUsing = builder.isUsing;
        status = builder.status;
        totalGiftLimit = builder.totalGiftLimit;
        qtyLimit = builder.qtyLimit;
        totalQty = builder.totalQty;
        ecouponWording = builder.ecouponWording;
        isSingleCode = builder.isSingleCode;
        takeEndTimeWarningText = builder.takeEndTimeWarningText;
        title = builder.title;
        subtitle = builder.subtitle;
        summary = builder.summary;
        amountType = builder.amountType;
        discountRate = builder.discountRate;
        couponType = builder.couponType;
        // References are assigned, not cloned, so these TorlanixDate objects are shared between
        // the builder and every coupon built from it.
        startDate = builder.startDate;
        endDate = builder.endDate;
        publishDate = builder.publishDate;
        expireDate = builder.expireDate;
        quantity = builder.quantity;
        remaining = builder.remaining;
        detailUrl = builder.detailUrl;
        limitPerUser = builder.limitPerUser;
        featured = builder.featured;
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
     * True when either type or eCouponTypeDef passes CouponService.isBirthday; no other fields
     * are checked.
     */
    public boolean isAvailable() {
        // Short-circuits: eCouponTypeDef is checked only when type fails CouponService.isBirthday.
        return CouponService.isBirthday(type) ||
                CouponService.isBirthday(eCouponTypeDef);
    }

    /**
     * Has no validation and no required fields, so whatever is left unset reaches the coupon as 0,
     * false or null. The builder can be reused, and each build() snapshots its current values into
     * a new Coupon.
     */
    public static final class Builder {
        public int id;
        public int eCouponId;
        public int shopId;
        public String shopName;
        public String name;
        public String description;
        public String code;
        public String couponCode;
        public String imageUrl;
        public String type;
        public String eCouponTypeDef;
        public double discountPrice;
        public TorlanixDate startDateTime;
        public TorlanixDate endDateTime;
        public TorlanixDate usingStartDateTime;
        public TorlanixDate usingEndDateTime;
        public double eCouponUsingMinPrice;
        public boolean hasECouponUsingMinPrice;
        public double maxDiscountLimit;
        public boolean isOffline;
        public boolean isOnline;
        public boolean isMember;
        public boolean isCode;
        public String eCouponCountWarningText;
        public int couponTotalCount;
        public boolean hasRemainedECoupon;
        public boolean isAppDrawOut;
        public boolean isWebDrawOut;
        public boolean isCollected;
        public boolean isUsing;
        public int status;
        public String totalGiftLimit;
        public int qtyLimit;
        public int totalQty;
        public String ecouponWording;
        public boolean isSingleCode;
        public String takeEndTimeWarningText;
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
        public String detailUrl;
        public int limitPerUser;
        public boolean featured;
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
         * Package-private, so code outside this package sets it only through setRate.
         */
        double rate;
        public String extra;

        /**
         * Unboxes its argument, so a null Double throws NullPointerException. Returns this for
         * chaining.
         */
        public Builder setRate(Double rate) {
            this.rate = rate;
            return this;
        }

        /**
         * Each call creates a new Coupon, never DEFAULT, even for an untouched builder.
         */
        public Coupon build() {
            return new Coupon(this);
        }
    }
}
