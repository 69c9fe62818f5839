/*
 * Flat record of one promoted app entry with public fields: shop and category ids, app and
 * category names, icon URL, OS type, package name and app id. The private Parcel constructor reads
 * the eight fields in exactly the order writeToParcel writes them, so adding or reordering a field
 * means changing both in step.
 */
package com.torlanix.data.model.mallapp;

import android.os.Parcel;
import android.os.Parcelable;

public final class PromoteApp implements Parcelable {

    public int ShopId;
    public String AppName;
    public int CategoryId;
    public String CategoryName;
    public String IconURL;
    public String OSType;
    public String PackageName;
    public String APPId;

    public PromoteApp() {
        //Default Constructor
    }

    /**
     * Private, so outside code rebuilds instances through CREATOR rather than calling this
     * directly.
     */
    private PromoteApp(Parcel in) {
        ShopId = in.readInt();
        AppName = in.readString();
        CategoryId = in.readInt();
        CategoryName = in.readString();
        IconURL = in.readString();
        OSType = in.readString();
        PackageName = in.readString();
        APPId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ShopId);
        dest.writeString(AppName);
        dest.writeInt(CategoryId);
        dest.writeString(CategoryName);
        dest.writeString(IconURL);
        dest.writeString(OSType);
        dest.writeString(PackageName);
        dest.writeString(APPId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PromoteApp> CREATOR = new Creator<PromoteApp>() {
        @Override
        public PromoteApp createFromParcel(Parcel in) {
            return new PromoteApp(in);
        }

        @Override
        public PromoteApp[] newArray(int size) {
            return new PromoteApp[size];
        }
    };
}
