/*
 * Holds one used-coupon record, filled from a Builder whose public fields the caller sets and then
 * passes to the public constructor. Builder has no build() of its own.
 */
package com.torlanix.module.coupon.model;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * One entry of the coupon use history.
 */
public final class CouponDetail {
    public int status;
    public String code;
    public String title;
    public TorlanixDate usedDate;
    public TorlanixDate expireDate;
    public boolean used;
    public String description;
    public int couponId;
    public String name;
    public TorlanixDate usedDateTime;
    public String useSource;
    public String useType;
    public boolean isExpired;
    public TorlanixDate endDateTime;
    /** The member's own coupon (slave) id. */
    public int subCode;

    /**
     * Several names change on the way in: id becomes couponId, useTime becomes usedDateTime,
     * expireTime becomes endDateTime and slaveId becomes subCode. usedDate and expireDate are
     * separate fields copied from their own builder fields, so both date pairs can disagree.
     */
    public CouponDetail(Builder builder) {
        couponId = builder.id;
        name = builder.name;
        usedDateTime = builder.useTime;
        useSource = builder.useSource;
        useType = builder.useType;
        isExpired = builder.isExpired;
        endDateTime = builder.expireTime;
        subCode = builder.slaveId;
        title = builder.title;
        expireDate = builder.expireDate;
        description = builder.description;
        code = builder.code;
        used = builder.used;
        usedDate = builder.usedDate;
        status = builder.status;
    }

    /**
     * Nothing is checked, so an untouched field reaches CouponDetail as 0, false or null.
     */
    public static final class Builder {
        public int id;
        public String name;
        public TorlanixDate useTime;
        public String useSource;
        public String useType;
        public boolean isExpired;
        public TorlanixDate expireTime;
        public int slaveId;
        public int status;
        public String code;
        public String title;
        public TorlanixDate usedDate;
        public TorlanixDate expireDate;
        public boolean used;
        public String description;
    }
}
