/*
 * Carries a shop category path of three levels plus a separate display entry, each as an id and a
 * name, filled from JSON keys through Gson's SerializedName mapping and moved between Android
 * components as a Parcelable. The Parcel constructor must read fields in the exact order
 * writeToParcel writes them. For each of the four pairs that order is a presence byte, then the
 * int only when that byte is 1, then the name string.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryLevelName implements Parcelable {

    /**
     * Boxed Integer so a missing or null JSON id stays null instead of becoming 0; the parcel code
     * keeps that null through the presence byte.
     */
    @SerializedName("Level1_ShopCategory_Id")
    @Expose
    private Integer level1ShopCategoryId;
    @SerializedName("Level1_ShopCategory_Name")
    @Expose
    private String level1ShopCategoryName;
    @SerializedName("Level2_ShopCategory_Id")
    @Expose
    private Integer level2ShopCategoryId;
    @SerializedName("Level2_ShopCategory_Name")
    @Expose
    private String level2ShopCategoryName;
    @SerializedName("Level3_ShopCategory_Id")
    @Expose
    private Integer level3ShopCategoryId;
    @SerializedName("Level3_ShopCategory_Name")
    @Expose
    private String level3ShopCategoryName;
    @SerializedName("ShopCategory_ShowId")
    @Expose
    private Integer shopCategoryShowId;
    @SerializedName("ShopCategory_ShowName")
    @Expose
    private String shopCategoryShowName;

    /**
     * Android finds this public static field by name to rebuild instances, and newArray supplies
     * typed arrays for arrays of this type.
     */
    public final static Parcelable.Creator<CategoryLevelName> CREATOR = new Creator<CategoryLevelName>() {

        @SuppressWarnings({
                "unchecked"
        })
        public CategoryLevelName createFromParcel(Parcel in) {
            return new CategoryLevelName(in);
        }

        public CategoryLevelName[] newArray(int size) {
            return (new CategoryLevelName[size]);
        }

    };

    protected CategoryLevelName(Parcel in) {
        // A 0 byte means the id was null, so no int follows and readInt is skipped; reading it
        // anyway would shift every later field by four bytes.
        this.level1ShopCategoryId = (in.readByte() == 0) ? null : in.readInt();
        this.level1ShopCategoryName = in.readString();
        this.level2ShopCategoryId = (in.readByte() == 0) ? null : in.readInt();
        this.level2ShopCategoryName = in.readString();
        this.level3ShopCategoryId = (in.readByte() == 0) ? null : in.readInt();
        this.level3ShopCategoryName = in.readString();
        this.shopCategoryShowId = (in.readByte() == 0) ? null : in.readInt();
        this.shopCategoryShowName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an id of 5 writes byte 1 then int 5, while a null id writes only byte 0. Names
        // go through writeString, which also accepts null.
        if (level1ShopCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(level1ShopCategoryId);
        }
        dest.writeString(this.level1ShopCategoryName);

        if (level2ShopCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(level2ShopCategoryId);
        }
        dest.writeString(this.level2ShopCategoryName);

        if (level3ShopCategoryId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(level3ShopCategoryId);
        }
        dest.writeString(this.level3ShopCategoryName);

        if (shopCategoryShowId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(shopCategoryShowId);
        }
        dest.writeString(this.shopCategoryShowName);
    }
}
