package com.torlanix.module.coupon.model;

import com.torlanix.data.model.gson.TorlanixDate;

public final class CouponSummary {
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
    private String code;
    private int remaining;
    private String title;
    private TorlanixDate endDate;

    // The byte parameter only tells this constructor apart from the private one.
    public CouponSummary(CouponSummaryBuilder builder, byte ignored) {
        this(builder);
    }

    private CouponSummary(CouponSummaryBuilder builder) {
        code = builder.code;
        discountRate = builder.discountRate;
        title = builder.title;
        startDate = builder.startDate;
        endDate = builder.endDate;
        quantity = builder.quantity;
        remaining = builder.remaining;
        status = builder.status;
        minAmount = builder.minAmount;
        maxAmount = builder.maxAmount;
        collected = builder.collected;
        usable = builder.usable;
        expired = builder.expired;
        featured = builder.featured;
        imageUrl = builder.imageUrl;
    }

    public static final class CouponSummaryBuilder {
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

        public String code;
        public int remaining;
        public TorlanixDate startDate;
        public String title;
        public TorlanixDate endDate;
    }
}
