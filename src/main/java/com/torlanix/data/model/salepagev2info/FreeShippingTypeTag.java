/*
 * Holds whether a free shipping tag applies and the text of the best such tag, mapped from JSON by
 * Gson and passed across Android components as a Parcelable. The Parcel constructor reads the flag
 * byte and then the string, in the same order writeToParcel writes them.
 */
package com.torlanix.data.model.salepagev2info;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreeShippingTypeTag implements Parcelable {

    @SerializedName("HasFreeShippingTypeTag")
    @Expose
    private Boolean hasFreeShippingTypeTag;
    @SerializedName("BestFreeShippingTypeTag")
    @Expose
    private String bestFreeShippingTypeTag;

    public final static Parcelable.Creator<FreeShippingTypeTag> CREATOR = new Creator<FreeShippingTypeTag>() {

        @SuppressWarnings({
                "unchecked"
        })
        public FreeShippingTypeTag createFromParcel(Parcel in) {
            return new FreeShippingTypeTag(in);
        }

        public FreeShippingTypeTag[] newArray(int size) {
            return (new FreeShippingTypeTag[size]);
        }

    };

    protected FreeShippingTypeTag(Parcel in) {
        // 2 marks a null value, otherwise 0/1 for false/true
        byte hasFreeShippingTypeTagByte = in.readByte();
        // Any byte other than 2 and 0 reads as true, so a written 1 gives true and a written 0
        // gives false.
        this.hasFreeShippingTypeTag = (hasFreeShippingTypeTagByte == 2) ? null : hasFreeShippingTypeTagByte != 0;
        this.bestFreeShippingTypeTag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (hasFreeShippingTypeTag == null) {
            dest.writeByte((byte) 2);
        } else {
            dest.writeByte((byte) (hasFreeShippingTypeTag ? 1 : 0));
        }
        dest.writeString(this.bestFreeShippingTypeTag);
    }

    public String getBestFreeShippingTypeTag() {
        return bestFreeShippingTypeTag;
    }

    /**
     * May return null when the key was absent, and unboxing it straight into a boolean would
     * throw.
     */
    public Boolean getHasFreeShippingTypeTag() {
        return hasFreeShippingTypeTag;
    }
}
