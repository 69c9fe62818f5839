/*
 * Pairs a code string with a list of LayoutTemplateData items and moves both through a Parcel. The
 * code goes first, then the list, which is written with writeTypedList and rebuilt with
 * createTypedArrayList and LayoutTemplateData.CREATOR.
 */
package com.torlanix.data.model.layout;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class LayoutTemplateCodeAndData implements Parcelable {
    public String Code;

    public ArrayList<LayoutTemplateData> Data;

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Code);
        // Each item's writeToParcel runs here, so an item whose PicturePath is null makes this
        // call throw; a null Data list is written as a -1 count and read back as null.
        dest.writeTypedList(this.Data);
    }

    public final int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LayoutTemplateCodeAndData> CREATOR = new Parcelable.Creator<LayoutTemplateCodeAndData>() {
        public final LayoutTemplateCodeAndData createFromParcel(Parcel source) {
            return new LayoutTemplateCodeAndData(source);
        }

        public final LayoutTemplateCodeAndData[] newArray(int size) {
            return new LayoutTemplateCodeAndData[size];
        }
    };

    public LayoutTemplateCodeAndData() {
    }

    private LayoutTemplateCodeAndData(Parcel in) {
        this.Code = in.readString();
        this.Data = in.createTypedArrayList(LayoutTemplateData.CREATOR);
    }
}
