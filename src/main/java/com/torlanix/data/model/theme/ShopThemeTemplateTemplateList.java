/*
 * Response wrapper for the template listing: a return code, a message and a
 * ShopThemeTemplateTemplateData payload, laid out the same way as ShopTheme but with a different
 * payload type.
 */
package com.torlanix.data.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopThemeTemplateTemplateList implements Parcelable {

    public String ReturnCode;

    public ShopThemeTemplateTemplateData Data;

    public String Message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ReturnCode);
        // The payload sits between the two strings and is written with flags 0, so the constructor
        // must read it between them as well.
        dest.writeParcelable(this.Data, 0);
        dest.writeString(this.Message);
    }

    public ShopThemeTemplateTemplateList() {
    }

    protected ShopThemeTemplateTemplateList(Parcel in) {
        this.ReturnCode = in.readString();
        // The payload's class loader lets readParcelable resolve
        // ShopThemeTemplateTemplateData.CREATOR; a null payload reads back as null.
        this.Data = in.readParcelable(ShopThemeTemplateTemplateData.class.getClassLoader());
        this.Message = in.readString();
    }

    public static final Creator<ShopThemeTemplateTemplateList> CREATOR = new Creator<ShopThemeTemplateTemplateList>() {
        public ShopThemeTemplateTemplateList createFromParcel(Parcel source) {
            return new ShopThemeTemplateTemplateList(source);
        }

        public ShopThemeTemplateTemplateList[] newArray(int size) {
            return new ShopThemeTemplateTemplateList[size];
        }
    };
}
