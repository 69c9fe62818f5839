/*
 * A coloured label attached to a sale page, with a type code, its description and a match flag,
 * carried across Android Parcels in a fixed four-field order.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePageTag implements Parcelable {

    public static final Creator<SalePageTag> CREATOR = new Creator<SalePageTag>() {

        public final SalePageTag createFromParcel(Parcel parcel) {
            return new SalePageTag(parcel);
        }

        public final SalePageTag[] newArray(int i) {
            return new SalePageTag[i];
        }
    };
    public String Color;
    public String TypeDef;
    public String TypeDefDesc;
    public boolean IsMatchCondition;

    public SalePageTag () {
    }

    /**
     * Private, so Parcel rebuilding goes only through CREATOR, which SalePageShort and
     * SalePageShortBySearch use for their tag lists.
     */
    private SalePageTag (Parcel in) {
        this.Color = in.readString();
        this.TypeDef = in.readString();
        this.TypeDefDesc = in.readString();
        // The flag travels as an int; only 1 reads as true.
        this.IsMatchCondition = in.readInt() == 1;
    }

    public final int describeContents () {
        return 0;
    }

    public final void writeToParcel (Parcel dest, int flags) {
        dest.writeString(this.Color);
        dest.writeString(this.TypeDef);
        dest.writeString(this.TypeDefDesc);
        dest.writeInt(this.IsMatchCondition ? 1 : 0);
    }
}
