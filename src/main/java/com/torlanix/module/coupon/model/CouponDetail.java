package com.torlanix.module.coupon.model;

import com.torlanix.data.model.gson.TorlanixDate;

public final class CouponDetail {
    public int status;
    public String code;
    public String title;
    public TorlanixDate usedDate;
    public TorlanixDate expireDate;
    public boolean used;
    public String description;
    public int couponId;

    // The byte parameter only tells this constructor apart from the private one.
    public CouponDetail(CouponDetailBuilder builder, byte ignored) {
        this(builder);
    }

    private CouponDetail(CouponDetailBuilder builder) {
        couponId = builder.couponId;
        title = builder.title;
        expireDate = builder.expireDate;
        description = builder.description;
        code = builder.code;
        used = builder.used;
        usedDate = builder.usedDate;
        status = builder.status;
    }

    public static final class CouponDetailBuilder {
        public int status;
        public String code;
        public String title;
        public TorlanixDate usedDate;
        public TorlanixDate expireDate;
        public boolean used;
        public String description;
        public int couponId;
    }
}
