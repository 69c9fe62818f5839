/*
 * Models a shop category node with its parent id and name, level, sort order, item count and
 * parent flag, plus nested ShopCategory children. Nodes are parceled field by field, and children
 * are written and restored recursively through the same CREATOR.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ShopCategory implements Parcelable {

    public int ShopCategory_Id;
    public int ShopCategory_ParentId;
    public String ShopCategory_ParentName;
    public String ShopCategory_Name;
    public int ShopCategory_Sort;
    public boolean ShopCategory_IsParent;
    public int ShopCategory_Level;
    public int Count;
    public ArrayList<ShopCategory> ChildList;

    public ShopCategory() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ShopCategory_Id);
        dest.writeInt(this.ShopCategory_ParentId);
        dest.writeString(this.ShopCategory_ParentName);
        dest.writeString(this.ShopCategory_Name);
        dest.writeInt(this.ShopCategory_Sort);
        // The parent flag is stored as int 1 or 0; the constructor treats only 1 as true.
        dest.writeInt(this.ShopCategory_IsParent ? 1 : 0);
        dest.writeInt(this.ShopCategory_Level);
        dest.writeInt(this.Count);
        dest.writeTypedList(this.ChildList);

    }

    /**
     * Private, so code outside this class rebuilds instances from a Parcel through CREATOR; the
     * reads mirror writeToParcel in order, and a null ChildList stays null.
     */
    private ShopCategory(Parcel in) {
        this.ShopCategory_Id = in.readInt();
        this.ShopCategory_ParentId = in.readInt();
        this.ShopCategory_ParentName = in.readString();
        this.ShopCategory_Name = in.readString();
        this.ShopCategory_Sort = in.readInt();
        this.ShopCategory_IsParent = in.readInt() == 1;
        this.ShopCategory_Level = in.readInt();
        this.Count = in.readInt();
        this.ChildList = in.createTypedArrayList(CREATOR);
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel ShopCategory objects.
     */
    public static final Creator<ShopCategory> CREATOR = new Creator<ShopCategory>() {
        @Override
        public ShopCategory createFromParcel(Parcel source) {
            return new ShopCategory(source);
        }

        @Override
        public ShopCategory[] newArray(int size) {
            return new ShopCategory[size];
        }
    };
 }
