package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable template item that embeds LayoutPicturePath inline, with no null marker, and
 * LayoutTargetInfo inline after a null marker.
 */
public final class LayoutTemplateData implements Parcelable {
    public String Title;

    public String SlaveTitle;

    public String SalePageId;

    public String Link;

    public double Price;

    public double SuggestPrice;

    public LayoutPicturePath PicturePath;

    public LayoutTargetInfo TargetInfo;

    public String DisplayDef;

    public int Order;

    public String Act;

    public String Color;

    public int PicHeight;

    public int PicWidth;

    /**
     * PicturePath must be set before this is called, or it throws a NullPointerException; a null
     * TargetInfo survives the round trip.
     */
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Title);
        dest.writeString(this.SlaveTitle);
        dest.writeString(this.SalePageId);
        dest.writeString(this.Link);
        dest.writeDouble(this.Price);
        dest.writeDouble(this.SuggestPrice);
        // The nested objects are written inline and not through writeParcelable, so no class name
        // goes into the parcel; only TargetInfo is preceded by a null marker.
        this.PicturePath.writeToParcel(dest, flags);
        dest.writeInt(this.TargetInfo != null ? 1 : 0);
        if (this.TargetInfo != null) {
            this.TargetInfo.writeToParcel(dest, flags);
        }
        dest.writeString(this.DisplayDef);
        dest.writeInt(this.Order);
        dest.writeString(this.Act);
        dest.writeString(this.Color);
        dest.writeInt(this.PicHeight);
        dest.writeInt(this.PicWidth);
    }

    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LayoutTemplateData> CREATOR = new Parcelable.Creator<LayoutTemplateData>() {
        public final LayoutTemplateData createFromParcel(Parcel source) {
            return new LayoutTemplateData(source);
        }

        public final LayoutTemplateData[] newArray(int size) {
            return new LayoutTemplateData[size];
        }
    };

    public LayoutTemplateData() {
    }

    /**
     * Reads fields in write order; the nested objects are read straight from the stream through
     * their CREATORs, TargetInfo after its null marker.
     */
    private LayoutTemplateData(Parcel in) {
        this.Title = in.readString();
        this.SlaveTitle = in.readString();
        this.SalePageId = in.readString();
        this.Link = in.readString();
        this.Price = in.readDouble();
        this.SuggestPrice = in.readDouble();
        this.PicturePath = LayoutPicturePath.CREATOR.createFromParcel(in);
        this.TargetInfo = in.readInt() != 0 ? LayoutTargetInfo.CREATOR.createFromParcel(in) : null;
        this.DisplayDef = in.readString();
        this.Order = in.readInt();
        this.Act = in.readString();
        this.Color = in.readString();
        this.PicHeight = in.readInt();
        this.PicWidth = in.readInt();
    }
}
