/*
 * One campaign mapped field by field from JSON through SerializedName, with getters only. Dates
 * and times stay raw strings, the day flags are plain ints, and any missing number reads as 0.
 * Nothing in this class parses, converts or range-checks a value; it hands each one out exactly as
 * received.
 */
package com.torlanix.data.model.newlbs;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One LBS campaign: what it is (a location or a coupon message), when it runs (dates, times and
 * week days, 1 for on), how its geofences behave, and the stores it covers.
 */
public class LBSDatum {
    @SerializedName("LbsId")
    private int mLbsId;
    @SerializedName("LbsName")
    private String mLbsName;
    @SerializedName("Type")
    private String mType;
    @SerializedName("Status")
    private String mStatus;
    /**
     * A raw int; nothing here limits it to a known set of values.
     */
    @SerializedName("TransitionType")
    private int mTransitionType;
    /**
     * A long copied as sent, with no unit conversion here.
     */
    @SerializedName("ExpirationDuration")
    private long mExpirationDuration;
    /**
     * An int as sent, and 0 when the key is missing.
     */
    @SerializedName("Radius")
    private int mRadius;
    @SerializedName("StartDate")
    private String mStartDate;
    @SerializedName("EndDate")
    private String mEndDate;
    @SerializedName("StartTime")
    private String mStartTime;
    @SerializedName("EndTime")
    private String mEndTime;
    @SerializedName("Delay")
    private int mDelay;
    /**
     * Each day flag is an int rather than a boolean, so a missing day reads as 0, which is not the
     * on value 1.
     */
    @SerializedName("Mon")
    private int mMon;
    @SerializedName("Tue")
    private int mTue;
    @SerializedName("Wed")
    private int mWed;
    @SerializedName("Thu")
    private int mThu;
    @SerializedName("Fri")
    private int mFri;
    @SerializedName("Sat")
    private int mSat;
    @SerializedName("Sun")
    private int mSun;
    /**
     * A primitive int, so an absent CouponId reads as 0 and cannot be told apart from a sent 0.
     */
    @SerializedName("CouponId")
    private int mCouponId;
    @SerializedName("GeoName")
    private String mGeoName;
    /**
     * Null when LocationList is absent; the getter returns the stored list itself.
     */
    @SerializedName("LocationList")
    private List<LocationList> mLocationLists;

    public int getLbsId() {
        return mLbsId;
    }

    public String getLbsName() {
        return mLbsName;
    }

    public String getType() {
        return mType;
    }

    public String getStatus() {
        return mStatus;
    }

    public int getTransitionType() {
        return mTransitionType;
    }

    public long getExpirationDuration() {
        return mExpirationDuration;
    }

    public int getRadius() {
        return mRadius;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public int getDelay() {
        return mDelay;
    }

    public int getMon() {
        return mMon;
    }

    public int getTue() {
        return mTue;
    }

    public int getWed() {
        return mWed;
    }

    public int getThu() {
        return mThu;
    }

    public int getFri() {
        return mFri;
    }

    public int getSat() {
        return mSat;
    }

    public int getSun() {
        return mSun;
    }

    public int getCouponId() {
        return mCouponId;
    }

    public String getGeoName() {
        return mGeoName;
    }

    public List<LocationList> getLocationLists() {
        return mLocationLists;
    }
}
