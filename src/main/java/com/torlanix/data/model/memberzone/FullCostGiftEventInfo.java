/*
 * One gift event in a FullCostGiftData list, with an id, a name and a discount price. Only the
 * price has a getter, and getGiftCount in FullCostGiftData sums it. It parcels id, name and price
 * in that order, and the protected constructor reads them back the same way for CREATOR and
 * createTypedArrayList.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

public class FullCostGiftEventInfo implements Parcelable {

    private int Id;
    private String Name;
    private int DiscountPrice;

    public int getDiscountPrice() {
        return DiscountPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        dest.writeInt(this.DiscountPrice);
    }

    public FullCostGiftEventInfo() {
        // Default
    }

    protected FullCostGiftEventInfo(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.DiscountPrice = in.readInt();
    }

    public static final Creator<FullCostGiftEventInfo> CREATOR = new Creator<FullCostGiftEventInfo>() {
        @Override
        public FullCostGiftEventInfo createFromParcel(Parcel source) {
            return new FullCostGiftEventInfo(source);
        }

        @Override
        public FullCostGiftEventInfo[] newArray(int size) {
            return new FullCostGiftEventInfo[size];
        }
    };
}
