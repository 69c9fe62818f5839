/*
 * One gift that can be taken for reward points: id, name, image url, a point value, a barcode
 * string and a barcode type string. Gson fills it from JSON. It is parceled as string, string,
 * int, int, string, string, and the Parcel constructor reads the values back in that order.
 */
package com.torlanix.data.model.reward;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RewardPointGiftList implements Parcelable {

    @SerializedName("ImageUrl")
    private String mImageUrl;
    @SerializedName("BarCodeTypeDef")
    private String mBarCodeTypeDef;
    @SerializedName("Point")
    private int mPoint;
    @SerializedName("Id")
    private int mId;
    @SerializedName("BarCode")
    private String mBarCode;
    @SerializedName("Name")
    private String mName;

    public RewardPointGiftList() {
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getBarCodeTypeDef() {
        return mBarCodeTypeDef;
    }

    public int getPoint() {
        return mPoint;
    }

    public String getBarCode() {
        return mBarCode;
    }

    public String getName() {
        return mName;
    }

    /**
     * Reads must follow writeToParcel exactly: image url, barcode type, point, id, barcode, name.
     */
    public RewardPointGiftList(Parcel in) {
        this.mImageUrl = in.readString();
        this.mBarCodeTypeDef = in.readString();
        // The point and id reads are both ints. Swapping these two lines would still run without
        // error but exchange the values, so order matters even where the types match.
        this.mPoint = in.readInt();
        this.mId = in.readInt();
        // The barcode string and the name are read after the two ints, matching their place in
        // writeToParcel.
        this.mBarCode = in.readString();
        this.mName = in.readString();
    }

    public static final Creator<RewardPointGiftList> CREATOR = new Creator<RewardPointGiftList>() {
        @Override
        public RewardPointGiftList createFromParcel(Parcel in) {
            return new RewardPointGiftList(in);
        }

        @Override
        public RewardPointGiftList[] newArray(int size) {
            return new RewardPointGiftList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mImageUrl);
        dest.writeString(this.mBarCodeTypeDef);
        // These two ints are written point first and then id, and the constructor depends on that
        // order.
        dest.writeInt(this.mPoint);
        dest.writeInt(this.mId);
        dest.writeString(this.mBarCode);
        dest.writeString(this.mName);
    }
}
