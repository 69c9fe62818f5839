/*
 * Describes a mall category node with parent id, level, note, highlight flag and PUrl, carrying
 * nested subcategories in Data. It is parceled field by field in a fixed order and rebuilt
 * recursively.
 */
package com.torlanix.data.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MallCategory implements Parcelable {

    public int Id;
    public int ParentId;
    public String Name;
    public int Sort;
    public int Level;
    public String Note;
    public boolean HighLight;
    public String PUrl;
    public ArrayList<MallCategory> Data;

    public MallCategory() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeInt(this.ParentId);
        dest.writeString(this.Name);
        dest.writeInt(this.Sort);
        dest.writeInt(this.Level);
        dest.writeString(this.Note);
        // The boolean goes out as 1 or 0 and is read back as true only for 1.
        dest.writeInt(this.HighLight ? 1 : 0);
        dest.writeString(this.PUrl);
        dest.writeTypedList(this.Data);
    }

    /**
     * Reads must follow the exact order of writeToParcel; entries in Data are rebuilt by this same
     * class's CREATOR, so the whole subtree is restored.
     */
    protected MallCategory(Parcel in) {
        this.Id = in.readInt();
        this.ParentId = in.readInt();
        this.Name = in.readString();
        this.Sort = in.readInt();
        this.Level = in.readInt();
        this.Note = in.readString();
        this.HighLight = in.readInt() == 1;
        this.PUrl = in.readString();
        this.Data = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<MallCategory> CREATOR = new Creator<MallCategory>() {
        @Override
        public MallCategory createFromParcel(Parcel source) {
            return new MallCategory(source);
        }

        @Override
        public MallCategory[] newArray(int size) {
            return new MallCategory[size];
        }
    };


}
