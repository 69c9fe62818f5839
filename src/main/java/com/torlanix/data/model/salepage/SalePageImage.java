/*
 * Describes one sale page image entry, with its index, type, ids, sequence, URLs and SKU property
 * name set, copied field by field through a Parcel.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePageImage implements Parcelable {

    public int Index;
    public String Type;
    public int Id;
    public int Seq;
    public String Url;
    public String PicUrl;
    public String SKUPropertyNameSet;

    public SalePageImage() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: Index, Type, Id, Seq, Url, PicUrl,
     * SKUPropertyNameSet. Values are read by position, so swapping two same-typed fields in only
     * one method would assign them to the wrong fields without any error.
     */
    private SalePageImage(Parcel in) {
        Index = in.readInt();
        Type = in.readString();
        Id = in.readInt();
        Seq = in.readInt();
        Url = in.readString();
        PicUrl = in.readString();
        SKUPropertyNameSet = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Index);
        dest.writeString(Type);
        dest.writeInt(Id);
        dest.writeInt(Seq);
        dest.writeString(Url);
        dest.writeString(PicUrl);
        dest.writeString(SKUPropertyNameSet);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePageImage> CREATOR = new Parcelable.Creator<SalePageImage>() {
        @Override
        public SalePageImage createFromParcel(Parcel in) {
            return new SalePageImage(in);
        }

        @Override
        public SalePageImage[] newArray(int size) {
            return new SalePageImage[size];
        }
    };
}
