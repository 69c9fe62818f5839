/*
 * Store record that Gson fills from JSON and that moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must move the same fields in the same order
 * with the same types. CREATOR routes unparcelling to that constructor, and newArray only sizes an
 * array. mType is transient and never parcelled, so it is 0 both after JSON parsing and after
 * unparcelling, and a value set through setType does not survive a round trip.
 */
package com.torlanix.data.model.newo2o;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Store location record; the parcel carries every field in one fixed order.
 */
public class LocationListDataList implements Parcelable{

    /**
     * Declaration order here is not the parcel order; only writeToParcel and the Parcel
     * constructor fix that order. Status, Sequence, Uuid, the start and end times and the ids have
     * no getters, yet they are still parcelled, so a round trip keeps them.
     */
    @SerializedName("WeekendTime")
    private String mWeekendTime;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("GalleryList")
    private ArrayList<String> mGalleryLists;
    @SerializedName("ZipCode")
    private int mZipCode;
    /**
     * Wifi, Parking, CreditCard and Domestic arrive as ints rather than booleans, and the getters
     * hand them out unchanged.
     */
    @SerializedName("Wifi")
    private int mWifi;
    @SerializedName("StartDateTime")
    private String mStartDateTime;
    @SerializedName("Latitude")
    private String mLatitude;
    @SerializedName("Mobile")
    private String mMobile;
    @SerializedName("Parking")
    private int mParking;
    @SerializedName("Tel")
    private String mTel;
    @SerializedName("ImageUrl")
    private String mImageUrl;
    @SerializedName("Sequence")
    private int mSequence;
    @SerializedName("Uuid")
    private String mUuid;
    @SerializedName("CityName")
    private String mCityName;
    @SerializedName("Longitude")
    private String mLongitude;
    @SerializedName("Domestic")
    private int mDomestic;
    @SerializedName("CityId")
    private int mCityId;
    @SerializedName("ShopId")
    private int mShopId;
    @SerializedName("Id")
    private int mId;
    @SerializedName("AreaName")
    private String mAreaName;
    @SerializedName("EndDateTime")
    private String mEndDateTime;
    @SerializedName("OperationTime")
    private String mOperationTime;
    @SerializedName("CreditCard")
    private int mCreditCard;
    @SerializedName("TelPrepend")
    private String mTelPrepend;
    @SerializedName("Address")
    private String mAddress;
    @SerializedName("NormalTime")
    private String mNormalTime;
    @SerializedName("Remark")
    private String mRemark;
    @SerializedName("Name")
    private String mName;
    @SerializedName("AreaId")
    private int mAreaId;
    @SerializedName("Introduction")
    private String mIntroduction;
    /**
     * A string as sent; nothing here computes a distance from the coordinates.
     */
    @SerializedName("Distance")
    private String mDistance;
    /**
     * The only boolean field. It crosses the parcel as an int: 1 for true, 0 for false.
     */
    @SerializedName("IsAvailableLocationPickup")
    private boolean mIsAvailableLocationPickup;
    /**
     * Row kind in the location list, set by the list itself: 0 a store, 1 the show-all row.
     */
    private transient int mType;

    /**
     * Leaves every field at its default, null, 0 or false, until it is filled.
     */
    public LocationListDataList() {
    }


    /**
     * Read order must match writeToParcel exactly. mGalleryLists is read late in the sequence,
     * after mNormalTime, not in declaration order; moving it only on one side corrupts every later
     * field.
     */
    public LocationListDataList(Parcel in) {

        // Each read pairs with the write at the same position, including its type, e.g. mZipCode
        // is written with writeInt and read with readInt. Nothing checks these pairs, so a
        // mismatched type at any step shifts every later read.
        this.mWeekendTime = in.readString();
        this.mStatus = in.readString();
        this.mZipCode = in.readInt();
        this.mWifi = in.readInt();
        this.mStartDateTime = in.readString();
        // Latitude and longitude are kept as strings, the same as in the JSON, and are not parsed
        // here.
        this.mLatitude = in.readString();
        this.mMobile = in.readString();
        this.mParking = in.readInt();
        this.mTel = in.readString();
        this.mImageUrl = in.readString();
        this.mSequence = in.readInt();
        this.mUuid = in.readString();
        this.mCityName = in.readString();
        this.mLongitude = in.readString();
        this.mDomestic = in.readInt();
        this.mCityId = in.readInt();
        this.mShopId = in.readInt();
        this.mId = in.readInt();
        this.mAreaName = in.readString();
        this.mEndDateTime = in.readString();
        this.mOperationTime = in.readString();
        this.mCreditCard = in.readInt();
        this.mTelPrepend = in.readString();
        this.mAddress = in.readString();
        this.mNormalTime = in.readString();
        // readArrayList reads values tagged by writeList; the class loader is used only to load
        // element classes, and Strings need no custom loader.
        this.mGalleryLists = in.readArrayList(String.class.getClassLoader());
        this.mRemark = in.readString();
        this.mName = in.readString();
        this.mAreaId = in.readInt();
        this.mIntroduction = in.readString();
        this.mDistance = in.readString();
        // Only the value 1 gives true, so any other int gives false. A written true becomes 1,
        // which reads back as true. mType is never read, so it stays 0, the store row, after
        // unparcelling.
        this.mIsAvailableLocationPickup = in.readInt() == 1;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public String getCityName() {
        return mCityName;
    }

    public int getCreditCard() {
        return mCreditCard;
    }

    public String getDistance() {
        return mDistance;
    }

    public int getDomestic() {
        return mDomestic;
    }

    /**
     * Returns the list itself; after unparcelling it is a new list built by readArrayList, not the
     * list parsed from JSON.
     */
    public ArrayList<String> getGalleryLists() {
        return mGalleryLists;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public String getLatitude() {
        return mLatitude;
    }

    public String getLongitude() {
        return mLongitude;
    }

    public String getMobile() {
        return mMobile;
    }

    public String getName() {
        return mName;
    }

    public String getNormalTime() {
        return mNormalTime;
    }

    public String getOperationTime() {
        return mOperationTime;
    }

    public int getParking() {
        return mParking;
    }

    public String getRemark() {
        return mRemark;
    }

    public String getTel() {
        return mTel;
    }

    public String getTelPrepend() {
        return mTelPrepend;
    }

    public String getWeekendTime() {
        return mWeekendTime;
    }

    public int getWifi() {
        return mWifi;
    }

    public int getType() {
        return mType;
    }

    public boolean getIsAvailableLocationPickup() {
        return mIsAvailableLocationPickup;
    }

    /**
     * Sets only the in-memory row kind; the value is written neither to the parcel nor to JSON.
     */
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Each field is written in the order the Parcel constructor reads it, from
     * mWeekendTime through to the pickup flag.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.mWeekendTime);
        dest.writeString(this.mStatus);
        dest.writeInt(this.mZipCode);
        dest.writeInt(this.mWifi);
        dest.writeString(this.mStartDateTime);
        dest.writeString(this.mLatitude);
        dest.writeString(this.mMobile);
        dest.writeInt(this.mParking);
        dest.writeString(this.mTel);
        dest.writeString(this.mImageUrl);
        dest.writeInt(this.mSequence);
        dest.writeString(this.mUuid);
        dest.writeString(this.mCityName);
        dest.writeString(this.mLongitude);
        dest.writeInt(this.mDomestic);
        dest.writeInt(this.mCityId);
        dest.writeInt(this.mShopId);
        dest.writeInt(this.mId);
        dest.writeString(this.mAreaName);
        dest.writeString(this.mEndDateTime);
        dest.writeString(this.mOperationTime);
        dest.writeInt(this.mCreditCard);
        dest.writeString(this.mTelPrepend);
        dest.writeString(this.mAddress);
        dest.writeString(this.mNormalTime);
        // writeList tags each element with its type, so the list may hold nulls and a null list is
        // kept null.
        dest.writeList(this.mGalleryLists);
        dest.writeString(this.mRemark);
        dest.writeString(this.mName);
        dest.writeInt(this.mAreaId);
        dest.writeString(this.mIntroduction);
        dest.writeString(this.mDistance);
        // Writes 1 or 0 because the reading side turns only 1 back into true.
        dest.writeInt(this.mIsAvailableLocationPickup ? 1 : 0);
    }

    /**
     * Android looks this static field up by name to unparcel the class, so it must stay public
     * static final and keep the name CREATOR.
     */
    public static final Creator<LocationListDataList> CREATOR
            = new Creator<LocationListDataList>() {
        @Override
        public LocationListDataList createFromParcel(Parcel source) {
            return new LocationListDataList(source);
        }

        @Override
        public LocationListDataList[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new LocationListDataList[size];
        }
    };
}
