/*
 * Holds paging and filter values as public fields: a shop id, an order string, a start index, a
 * max count and a list of integer ids. The values are parcelled in the order shopId, orderby,
 * startIndex, maxCount, cidList, and the Parcel constructor reads them back in that same order.
 */
package com.torlanix.data.model.apirequest;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendSalePageListValue implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shopId);
        dest.writeString(this.orderby);
        dest.writeInt(this.startIndex);
        dest.writeInt(this.maxCount);
        // writeList writes a type tag before each Integer, so each element is restored by type and
        // not by a CREATOR.
        dest.writeList(this.cidList);
    }

    /**
     * Nothing here checks the ranges of these fields; the no-arg constructor leaves the ints at
     * zero and both references null.
     */
    public int shopId;
    public String orderby;
    public int startIndex;
    public int maxCount;
    public List<Integer> cidList;

    public RecommendSalePageListValue() {
    }

    protected RecommendSalePageListValue(Parcel in) {
        this.shopId = in.readInt();
        this.orderby = in.readString();
        this.startIndex = in.readInt();
        this.maxCount = in.readInt();
        this.cidList = new ArrayList<>();
        // readList needs an existing list, so a new ArrayList is made first; Integer's class
        // loader is passed so that the tagged values can be read back.
        in.readList(this.cidList, Integer.class.getClassLoader());
    }

    public static final Creator<RecommendSalePageListValue> CREATOR = new Creator<RecommendSalePageListValue>() {
        @Override
        public RecommendSalePageListValue createFromParcel(Parcel source) {
            return new RecommendSalePageListValue(source);
        }

        @Override
        public RecommendSalePageListValue[] newArray(int size) {
            return new RecommendSalePageListValue[size];
        }
    };
}
