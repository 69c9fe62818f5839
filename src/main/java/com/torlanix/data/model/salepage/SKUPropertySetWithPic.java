/*
 * Extends SKUPropertySet with a picture URL, using a Parcel layout of the base fields first and
 * PicUrl after them.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;
import android.os.Parcelable;

public final class SKUPropertySetWithPic extends SKUPropertySet implements Parcelable {

    public String PicUrl;


    public SKUPropertySetWithPic() { }

    private SKUPropertySetWithPic(Parcel in) {
        // The base constructor must consume the base fields first, so the stream is positioned at
        // PicUrl. That matches writeToParcel, which calls super.writeToParcel before writing
        // PicUrl.
        super(in);
        PicUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(PicUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Its own CREATOR means unparceling yields a SKUPropertySetWithPic rather than the base type.
     */
    public static final Parcelable.Creator<SKUPropertySetWithPic> CREATOR =new Parcelable.Creator<SKUPropertySetWithPic>() {
        @Override
        public SKUPropertySetWithPic createFromParcel(Parcel in) {
            return new SKUPropertySetWithPic(in);
        }

        @Override
        public SKUPropertySetWithPic[] newArray(int size) {
            return new SKUPropertySetWithPic[size];
        }
    };
}
