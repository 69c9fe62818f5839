/*
 * Holds a titled group of short text lines, as in the example JSON below, and parcels the title
 * followed by the string array.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SalePageNotKeyProperty implements Parcelable {

    /* { "Title": "商品/付款安全", "ContentList": [ "7天鑑賞期", "100%安全確保", "12期無卡分期" ] } */

    public String Title;
    /**
     * ContentList maps to the JSON array, and its entries keep their order through the Parcel.
     */
    public String[] ContentList;

    public SalePageNotKeyProperty() {
    }

    private SalePageNotKeyProperty(Parcel in) {
        Title = in.readString();
        // createStringArray reads the length written by writeStringArray and then each string. A
        // null array comes back as null.
        ContentList = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Title);
        dest.writeStringArray(ContentList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SalePageNotKeyProperty> CREATOR = new Parcelable.Creator<SalePageNotKeyProperty>() {
        @Override
        public SalePageNotKeyProperty createFromParcel(Parcel in) {
            return new SalePageNotKeyProperty(in);
        }

        @Override
        public SalePageNotKeyProperty[] newArray(int size) {
            return new SalePageNotKeyProperty[size];
        }
    };
}
