/*
 * Carries an album list response body: the list of album entries and the shop they belong to. Gson
 * maps these from the List and Shop keys, and the Parcelable methods copy them through a Parcel.
 */
package com.torlanix.data.model.infomodule.albumlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlbumModuleData implements Parcelable {

	@Expose
	@SerializedName("List")
	private ArrayList<AlbumModuleDataList> list = new ArrayList<AlbumModuleDataList>();
	@Expose
	@SerializedName("Shop")
	private AlbumModuleDataShop shop;

	/**
	 * 
	 * @return
	 *     The list
	 */
	public ArrayList<AlbumModuleDataList> getList() {
		return list;
	}


	@Override
	public int describeContents() {
		return 0;
	}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each entry with writeValue, which records the entry's class name. The
        // reader therefore needs a class loader that can find AlbumModuleDataList.
        dest.writeList(this.list);
        dest.writeParcelable(this.shop, flags);
}

    public AlbumModuleData() {
}

    protected AlbumModuleData(Parcel in) {
        // readList fills an existing list instead of returning one, so the list is created first.
        this.list = new ArrayList<AlbumModuleDataList>();
        in.readList(this.list, AlbumModuleDataList.class.getClassLoader());
        this.shop = in.readParcelable(AlbumModuleDataShop.class.getClassLoader());
}

    public static final Parcelable.Creator<AlbumModuleData> CREATOR = new Parcelable.Creator<AlbumModuleData>() {
        public final AlbumModuleData createFromParcel(Parcel source) {
            return new AlbumModuleData(source);
        }

        public final AlbumModuleData[] newArray(int size) {
            return new AlbumModuleData[size];
        }
    };
}
