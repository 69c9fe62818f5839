/*
 * Holds a column's display settings, which Gson fills from the ColumnName, DropDownEntities and
 * Note keys, and carries them across Android Parcels. Only the drop-down list has accessors; the
 * note and column name pass through parcelling but are otherwise private.
 */
package com.torlanix.data.model.memberzone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VipKeyInDisplay implements Parcelable {

    public static final Parcelable.Creator<VipKeyInDisplay> CREATOR = new Parcelable.Creator<VipKeyInDisplay>() {
        public VipKeyInDisplay createFromParcel(Parcel source) {
            return new VipKeyInDisplay(source);
        }

        public VipKeyInDisplay[] newArray(int size) {
            return new VipKeyInDisplay[size];
        }
    };
    @SerializedName("ColumnName")
    private String mColumnName;
    @SerializedName("DropDownEntities")
    private List<VipKeyInDropDownEntity> mDropDownEntities;
    @SerializedName("Note")
    private String mNote;

    public void setDropDownEntities(List<VipKeyInDropDownEntity> dropDownEntities) {
        mDropDownEntities = dropDownEntities;
    }

    public List<VipKeyInDropDownEntity> getDropDownEntities() {
        return mDropDownEntities;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is list, note, column name. The Parcel constructor must read in exactly
        // this order, because Parcel values are positional and carry no names.
        dest.writeTypedList(this.mDropDownEntities);
        dest.writeString(this.mNote);
        dest.writeString(this.mColumnName);
    }

    public VipKeyInDisplay() {
    }

    public VipKeyInDisplay(Parcel in) {
        // The list is created first because readTypedList fills an existing list rather than
        // returning a new one.
        this.mDropDownEntities = new ArrayList<VipKeyInDropDownEntity>();
        in.readTypedList(mDropDownEntities, VipKeyInDropDownEntity.CREATOR);
        this.mNote = in.readString();
        this.mColumnName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
