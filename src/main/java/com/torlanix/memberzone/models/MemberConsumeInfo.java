/*
 * Carries one consume record row between screens through a Parcel. The parcel constructor reads
 * fields in exactly the order writeToParcel writes them, and the boolean travels as a single byte.
 */
package com.torlanix.memberzone.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the member's consume records: its name, its amount as shown, and its ConsumeCategory
 * name; valueGreaterThan0 marks a store row that opens the other-records page.
 */
public class MemberConsumeInfo implements Parcelable {

    public String itemName;
    public String price;
    public String itemType;
    public boolean valueGreaterThan0;

    public MemberConsumeInfo() {
    }

    /**
     * The order is three strings, then a byte; changing it here without changing writeToParcel
     * shifts every field.
     */
    protected MemberConsumeInfo(Parcel in) {
        itemName = in.readString();
        price = in.readString();
        itemType = in.readString();
        valueGreaterThan0 = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemName);
        dest.writeString(price);
        dest.writeString(itemType);
        // 1 means true and 0 means false; the reader treats any non-zero byte as true.
        dest.writeByte((byte) (valueGreaterThan0 ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the field the Parcelable machinery looks up to rebuild single instances and
     * arrays.
     */
    public static final Creator<MemberConsumeInfo> CREATOR = new Creator<MemberConsumeInfo>() {
        @Override
        public MemberConsumeInfo createFromParcel(Parcel in) {
            return new MemberConsumeInfo(in);
        }

        @Override
        public MemberConsumeInfo[] newArray(int size) {
            return new MemberConsumeInfo[size];
        }
    };
}
