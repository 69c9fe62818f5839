/*
 * Represents a cart tag with a colour, a type code, a type description and a match flag,
 * serialised to a Parcel; with only a protected constructor, new instances come from CREATOR, from
 * package code or from a subclass.
 */
package com.torlanix.data.model.shoppingcart;

import android.os.Parcel;
import android.os.Parcelable;

public class ShoppingCartTag implements Parcelable {

    public String Color;
    public String TypeDef;
    public String TypeDefDesc;
    public boolean IsMatchCondition;

    protected ShoppingCartTag(Parcel in) {
        this.Color = in.readString();
        this.TypeDef = in.readString();
        this.TypeDefDesc = in.readString();
        this.IsMatchCondition = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Color);
        dest.writeString(this.TypeDef);
        dest.writeString(this.TypeDefDesc);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte((byte) (this.IsMatchCondition ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShoppingCartTag> CREATOR = new Creator<ShoppingCartTag>() {
        @Override
        public ShoppingCartTag createFromParcel(Parcel in) {
            return new ShoppingCartTag(in);
        }

        @Override
        public ShoppingCartTag[] newArray(int size) {
            return new ShoppingCartTag[size];
        }
    };
}
